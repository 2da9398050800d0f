/*
 * Builds an ExoPlayer in onCreate, attaches it to the layout's PlayerView, loads the static
 * videoUrl, seeks to the static duration and starts playback. The close button finishes the
 * activity, and onDestroy releases the player. Because both inputs are static, the activity plays
 * whatever values a caller wrote last.
 */
package com.academy.bajaj.SALES.ProductDetails;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.academy.bajaj.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Plays videoUrl from the position duration (milliseconds); both are set before it is started.
 */
public class VideoViewActivity extends AppCompatActivity {

    public static String videoUrl;
    public static long duration;

    private SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);

        PlayerView playerView = findViewById(R.id.video_view);
        ImageView close_player = findViewById(R.id.close_player);

        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(videoUrl));
        player.prepare();
        // The offset is in milliseconds: for example, 30000 starts thirty seconds in, and 0 starts
        // at the beginning.
        player.seekTo(duration);
        player.play();

        close_player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Frees the player's decoders and other resources; without this, each opened video would
        // keep them after the screen closes.
        player.release();
        super.onDestroy();
    }
}
