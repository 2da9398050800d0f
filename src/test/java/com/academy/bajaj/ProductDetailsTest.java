/*
 * Tests the product details screen, reached from the sales home, and the video player it opens.
 * details() logs in to Sales, clicks View details on the first product row and returns the details
 * screen that click started; both tests build on it. Colour swatches, specifications, features and
 * videos are child views of their container layouts, so child() indexes into those containers.
 * VIDEO is the link that the first video entry must pass on: the first test checks it on a static
 * field and the second in the player.
 */
package com.academy.bajaj;

import static com.academy.bajaj.Screens.home;
import static com.academy.bajaj.Screens.next;
import static com.academy.bajaj.Screens.row;
import static com.academy.bajaj.Screens.started;
import static com.academy.bajaj.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.academy.bajaj.SALES.ProductDetails.ProductDetails_Activity;
import com.academy.bajaj.SALES.ProductDetails.VideoViewActivity;
import com.academy.bajaj.SALES.Sales_HomeActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailsTest {

    private static final String VIDEO = "https://www.sales-portal.example/App/uploads/videos/velora150.mp4";

    @Before
    public void online() {
        Screens.online();
    }

    // Velora 150's "View details" on the sales home
    private static ProductDetails_Activity details() {
        Sales_HomeActivity home = home("sales.mc1", "Sales@123", "Sales", Sales_HomeActivity.class);
        row(home.findViewById(R.id.reccyle_productList), 0).findViewById(R.id.tv_viewDetails).performClick();
        return next(ProductDetails_Activity.class);
    }

    /**
     * Returns the k-th view inside the container with the given id. That container must be a
     * ViewGroup, or the cast throws.
     */
    private static View child(ProductDetails_Activity d, int id, int k) {
        return ((ViewGroup) d.findViewById(id)).getChildAt(k);
    }

    @Test
    public void detailsShowTextsColoursSpecificationsFeaturesAndVideos() {
        ProductDetails_Activity d = details();
        assertEquals("Velora 150", text(d, R.id.productName));
        assertEquals("A light sport motorcycle for city and highway.", text(d, R.id.showmMore_aboutProduct));
        assertEquals("Quick off the line, easy on fuel.", text(d, R.id.showmMore_quickProduct));
        // Two colour swatches. The second swatch's background must be a ColorDrawable whose packed
        // ARGB int is compared exactly.
        assertEquals(2, ((ViewGroup) d.findViewById(R.id.lnBikeColor)).getChildCount());
        assertEquals(0xFF1565C0, ((ColorDrawable) child(d, R.id.lnBikeColor, 1)
                .findViewById(R.id.boxClickImages).getBackground()).getColor());

        // Each specification row starts with its value hidden. The show icon reveals the value and
        // the hide icon hides it again.
        View engine = child(d, R.id.lnSpecification, 0);
        View value = engine.findViewById(R.id.specification_Value);
        assertEquals("Engine", text(engine, R.id.specification_Type));
        assertEquals(View.GONE, value.getVisibility());
        engine.findViewById(R.id.imv_showValues).performClick();
        assertEquals(View.VISIBLE, value.getVisibility());
        assertEquals("149.5 cc", text(engine, R.id.specification_Value));
        engine.findViewById(R.id.imv_hideValues).performClick();
        assertEquals(View.GONE, value.getVisibility());
        assertEquals(3, ((ViewGroup) d.findViewById(R.id.lnSpecification)).getChildCount());

        assertEquals("Digital console", text(child(d, R.id.lnFeatures, 0), R.id.features_tittle));
        // After the click, the static VideoViewActivity.videoUrl must hold the first video's URL.
        child(d, R.id.lnVideo, 0).findViewById(R.id.playVideo).performClick();
        started(VideoViewActivity.class);
        assertEquals(VIDEO, VideoViewActivity.videoUrl);
    }

    @Test
    public void videoViewPlaysTheChosenVideoAndCloses() {
        // findViewById on the whole screen returns the first playVideo view, which belongs to the
        // first video entry.
        details().findViewById(R.id.playVideo).performClick();
        VideoViewActivity video = next(VideoViewActivity.class);
        // The PlayerView's player must hold that URL as its current item and be set to play when
        // ready. The close button finishes the screen.
        Player player = ((PlayerView) video.findViewById(R.id.video_view)).getPlayer();
        assertEquals(VIDEO, player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(player.getPlayWhenReady());
        video.findViewById(R.id.close_player).performClick();
        assertTrue(video.isFinishing());
    }
}
