/*
 * Shows one bike's product details. On creation it reads the static bikeID and, if the device is
 * connected, shows a progress dialog and sends a details request through CallApi, passing this
 * activity. productDetails takes a ProductDetails_Model and fills the name, two expandable text
 * blocks and the main image, then builds colour swatches, specification rows, feature cards and
 * video thumbnails by inflating one row layout per list item. Colour swatches swap the main image,
 * and video thumbnails open VideoViewActivity through its static videoUrl field. ViewDialog is an
 * inner helper that plays a URL in an ExoPlayer dialog and hands over to VideoViewActivity on
 * close.
 */
package com.academy.bajaj.SALES.ProductDetails;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.academy.bajaj.LMS.BroadcastReceiver.ConnectivityReceiver;
import com.academy.bajaj.LMS.Preference.DialogHelper;
import com.academy.bajaj.LMS.WebServices.CallApi;
import com.academy.bajaj.R;
import com.academy.bajaj.SALES.Models.ProductDetails_List.BikeFeature;
import com.academy.bajaj.SALES.Models.ProductDetails_List.BikeSpecification;
import com.academy.bajaj.SALES.Models.ProductDetails_List.BikeVideo;
import com.academy.bajaj.SALES.Models.ProductDetails_List.BikeWithColor;
import com.academy.bajaj.SALES.Models.ProductDetails_List.ProductDetails_Model;
import com.academy.bajaj.SALES.Sales_HomeActivity;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.skyhope.showmoretextview.ShowMoreTextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductDetails_Activity extends AppCompatActivity {

    /**
     * View references bound in Intialization; they are null until it has run.
     */
    ShowMoreTextView showmMore_aboutProduct,showmMore_quickProduct;
    TextView productName,quickPitch,playVideo;
    ImageView productImage;
    LinearLayout lnSpecification,lnBikeColor,lnFeatures,lnVideo;
    /**
     * Loaded from resources in Intialization and shown as a toast when the device is offline.
     */
    String checkInternetConnection="";
    TextView tv_specifecation,tv_featuress,tv_video;
    /**
     * Read when the activity is created, so it must hold the bike id before launch; being static,
     * it keeps its value across activity instances.
     */
    public static String bikeID="";

    /**
     * One CallApi instance per activity, used to send the details request.
     */
    CallApi callApi = new CallApi();
    /**
     * Replaced by the lists from the response in productDetails, so the empty initial lists are
     * only seen before a response arrives.
     */
    List<BikeSpecification> bikeSpecificationList = new ArrayList<>();
    List<BikeWithColor> bikeColorList=new ArrayList<>();
    List<BikeFeature> bikeFeaturesList=new ArrayList<>();
    List<BikeVideo> bikeVideo_List=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        // Intialization may finish this activity right away when no bike id is set.
        Intialization();
    }


    public void Intialization() {
        showmMore_quickProduct=findViewById(R.id.showmMore_quickProduct);
        productName=findViewById(R.id.productName);
        productImage=findViewById(R.id.productImage);
        lnSpecification=findViewById(R.id.lnSpecification);
        lnBikeColor=findViewById(R.id.lnBikeColor);
        lnFeatures=findViewById(R.id.lnFeatures);
        lnVideo=findViewById(R.id.lnVideo);
        tv_video=findViewById(R.id.tv_video);
        tv_featuress=findViewById(R.id.tv_featuress);
        tv_specifecation=findViewById(R.id.tv_specifecation);
        showmMore_aboutProduct=findViewById(R.id.showmMore_aboutProduct);
        checkInternetConnection = getResources().getString(R.string.check_your_connection);
        // A null id or one made of a single space sends the user to Sales_HomeActivity and ends
        // this screen; the return keeps initview from sending a request without an id.
        if (bikeID==null || bikeID.equals(" ")){
           startActivity(new Intent(getApplicationContext(), Sales_HomeActivity.class));
           finish();
           return;
        }
        initview();
    }

    public void initview() {
        // When offline, only a toast is shown and no request is made or retried.
        if (ConnectivityReceiver.isConnected()) {
            // Shows the helper's progress dialog before the request is sent.
            DialogHelper.getInstance().dialogShow(ProductDetails_Activity.this);
            getProduct_Details();
        } else {
            Toast.makeText(getApplicationContext(), checkInternetConnection, Toast.LENGTH_SHORT).show();
        }
        // These colour settings run whether or not the request was sent, so the text views are
        // styled even when offline.
        showmMore_aboutProduct.setShowMoreColor(Color.BLUE);
        showmMore_aboutProduct.setShowLessTextColor(Color.RED);
        showmMore_quickProduct.setShowMoreColor(Color.BLUE);
        showmMore_quickProduct.setShowLessTextColor(Color.RED);

    }

    private void getProduct_Details() {
        // The request carries a single bike_id entry taken from the static bikeID.
        HashMap<String, String> req = new HashMap<>();
        req.put("bike_id",bikeID);
        // Any exception thrown while sending is swallowed here, so a failed send produces neither
        // a toast nor a log entry.
        try{
            callApi.requestSales_productDetails(ProductDetails_Activity.this,req);
        }
        catch (Exception e){

        }
    }
    /**
     * Fills the screen from a details response. A status other than the string "true" only shows a
     * toast. Otherwise all rendering runs inside one outer try, so the first exception, such as a
     * missing list or an unparsable colour, is logged and every later section is left unbuilt.
     */
    public void productDetails(ProductDetails_Model response) {
        if (response.getStatus().equals("true"))
        {
            try {
                productName.setText(response.getData().getBikeDetails().getBikeName());
                // The two text blocks have their own try blocks, so a failure in either still lets
                // the image and the lists render.
                try {
                    showmMore_aboutProduct.setText(response.getData().getBikeDetails().getAboutPtoduct());
                    // Collapses each block to two lines, with "read more" and "read less" toggles.
                    showmMore_aboutProduct.setShowingLine(2);
                    showmMore_aboutProduct.addShowMoreText("read more");
                    showmMore_aboutProduct.addShowLessText("read less");
                }catch (Exception e){}
                try {
                    // The quick pitch is parsed as HTML before display, while the about text is
                    // set as plain text.
                    showmMore_quickProduct.setText(Html.fromHtml(response.getData().getBikeDetails().getQuickPitch()));
                    showmMore_quickProduct.setShowingLine(2);
                    showmMore_quickProduct.addShowMoreText("read more");
                    showmMore_quickProduct.addShowLessText("read less");
                }catch (Exception e){}

                // Image paths in the response are relative and are joined onto a fixed base URL;
                // the result is logged before loading.
                String filepath = "https://www.sales-portal.example/App/" + response.getData().getBikeDetails().getBikeImage();
                Log.d("@@@@","filepath--->"+filepath);
                // Picasso loads asynchronously and resizes the bitmap to 640 by 330 pixels before
                // putting it into productImage.
                Picasso.with(getApplicationContext())
                        .load(filepath)
                        .resize(640, 330)
                        .into(productImage);
                // Replacing the field with the response list means a null list throws on isEmpty
                // and ends rendering through the outer catch.
                bikeColorList=response.getData().getBikeWithColor();
                if(!bikeColorList.isEmpty()){
                    // Existing children are removed first so that a second response does not
                    // duplicate the swatches.
                    lnBikeColor.removeAllViews();
                    for (int i = 0; i < bikeColorList.size(); i++) {
                        final BikeWithColor color = bikeColorList.get(i);
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // Inflated with a null parent, so the layout parameters of the row's root
                        // are not applied when it is added to lnBikeColor.
                        View row = inflater.inflate(R.layout.activity_bikecolor_adapter, null);
                        TextView clickImage = row.findViewById(R.id.boxClickImages);
                        // The variant image path is stored as the view tag so the click listener
                        // can read it back from the clicked view.
                        clickImage.setTag(color.getBikeImageWithColor());
                        // Color.parseColor throws on a string it cannot parse, which stops all
                        // later rendering through the outer catch.
                        clickImage.setBackgroundColor(Color.parseColor(color.getBikeFrontColor()));
                        lnBikeColor.addView(row);

                        // Clicking a swatch reloads the main image with that variant at 600 by
                        // 300, replacing whatever productImage showed.
                        clickImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String filepath = "https://www.sales-portal.example/App/" + v.getTag().toString();
                                Log.d("@@@@","filepath--->"+filepath);
                            Picasso.with(getApplicationContext())
                                    .load(filepath)
                                    .resize(600, 300)
                                    .into(productImage);
                            }
                        });
                    }
                }
                bikeSpecificationList=response.getData().getBikeSpecification();
                // An empty specification list hides only its heading. Features and videos are
                // built solely in the else branch, so they render only when there is at least one
                // specification.
                if (bikeSpecificationList.size()==0)
                {
                    tv_specifecation.setVisibility(View.GONE);
                }
                else
                {
                    lnSpecification.removeAllViews();
                    for (int i = 0; i < bikeSpecificationList.size(); i++) {
                        final BikeSpecification specification = bikeSpecificationList.get(i);
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View row = inflater.inflate(R.layout.activity_product_details_adapter, null);
                        TextView specification_Type = row.findViewById(R.id.specification_Type);
                        final TextView specification_Value = row.findViewById(R.id.specification_Value);
                        ImageView imv_showValues = row.findViewById(R.id.imv_showValues);
                        final ImageView imv_hideValues = row.findViewById(R.id.imv_hideValues);

                        // Type and value are set on every row; whether the value starts out
                        // visible depends on the row layout.
                        specification_Type.setText(specification.getType());
                        specification_Value.setText(specification.getValue());
                        // Showing the value also swaps the show icon for the hide icon, and the
                        // hide listener below reverses all three visibilities, so each row toggles
                        // on its own.
                        imv_showValues.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                specification_Value.setVisibility(View.VISIBLE);
                                imv_hideValues.setVisibility(View.VISIBLE);
                                imv_showValues.setVisibility(View.GONE);


                            }
                        });
                        imv_hideValues.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                specification_Value.setVisibility(View.GONE);
                                imv_hideValues.setVisibility(View.GONE);
                                imv_showValues.setVisibility(View.VISIBLE);

                            }
                        });

                        lnSpecification.addView(row);
                    }
                    // A null features list throws on isEmpty, which also skips the video section.
                    bikeFeaturesList=response.getData().getBikeFeature();
                    if(bikeFeaturesList.isEmpty())
                    {
                        tv_featuress.setVisibility(View.GONE);
                    }
                    else
                    {
                        lnFeatures.removeAllViews();
                        for (int i = 0; i < bikeFeaturesList.size(); i++) {
                            final BikeFeature feature = bikeFeaturesList.get(i);
                            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            // Each feature row gets a title, a heading and an image loaded at 640
                            // by 330 from the base URL plus the feature's relative path.
                            View row = inflater.inflate(R.layout.activity_product_feature_layout, null);
                            TextView features_tittle = row.findViewById(R.id.features_tittle);
                            TextView features_heading = row.findViewById(R.id.features_heading);
                            ImageView imv_features = row.findViewById(R.id.imv_features);

                            features_tittle.setText(feature.getTitle());
                            features_heading.setText(feature.getHeading());
                            String featurePath = "https://www.sales-portal.example/App/" + feature.getImage();
                            Log.d("@@@@","filepath--->"+featurePath);
                            Picasso.with(getApplicationContext())
                                    .load(featurePath)
                                    .resize(640, 330)
                                    .into(imv_features);
                            lnFeatures.addView(row);
                        }

                    }



                    // Videos follow the same pattern: an empty list hides the heading, otherwise
                    // one thumbnail row is added per video.
                    bikeVideo_List=response.getData().getBikeVideo();
                    if(bikeVideo_List.isEmpty())
                    {
                        tv_video.setVisibility(View.GONE);
                    }
                    else
                    {
                        lnVideo.removeAllViews();
                        for (int i = 0; i < bikeVideo_List.size(); i++) {
                            final BikeVideo video = bikeVideo_List.get(i);
                            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View row = inflater.inflate(R.layout.activity_video_adapter, null);
                            ImageView playVideo = row.findViewById(R.id.playVideo);
                            // The relative video path goes into the tag so the click listener can
                            // read it back.
                            playVideo.setTag(video.getBikeVideo());
                            // Glide loads the full video URL as a bitmap into the play image,
                            // which serves as the row's thumbnail.
                            Glide.with(getApplicationContext()).asBitmap()
                                    .load("https://www.sales-portal.example/App/" + video.getBikeVideo())
                                    .into(playVideo);
                            lnVideo.addView(row);
                            playVideo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // VideoViewActivity reads its URL from a static field, so the
                                    // field is set before the activity is started.
                                    String filepath = "https://www.sales-portal.example/App/" + v.getTag().toString();
                                   VideoViewActivity.videoUrl=filepath;
                                   Intent intent=new Intent(getApplicationContext(), VideoViewActivity.class);
                                   startActivity(intent);
                                }
                            });

                        }
                    }

                }
        }catch (Exception e){
            // Any failure in the block lands here and is only logged; views already filled stay as
            // they are.
            Log.d("ProductDetails_Activity","error"+e.getMessage());
        }
        }
        else
        {
            Toast.makeText(getApplicationContext(),"No Data ",Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Plays a video URL in a full-window dialog with ExoPlayer and, when it is closed, hands the
     * same URL and the media duration to VideoViewActivity. Each showDialog call creates a new
     * dialog and player and overwrites the player and playerView fields.
     */
    public class ViewDialog {

        private SimpleExoPlayer player;
        private PlayerView playerView;
        String videoUrl;
        ImageView close_player;
        /**
         * Wraps the URI in a progressive media source backed by a default data source factory with
         * the given user-agent string, which suits single-file media rather than adaptive streams.
         */
        MediaSource buildMediaSource(Uri uri) {
            DefaultDataSourceFactory dataSourceFactory =
                    new DefaultDataSourceFactory(ProductDetails_Activity.this, "exoplayer-codelab");
            return new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(uri);
        }
        public void showDialog(final String full_Imageurl, Activity activity) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so back presses and outside taps do not dismiss it; the close icon
            // is the only way out, and its handler is the only place the player is released.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.activity_video_view);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            playerView = dialog.findViewById(R.id.video_view);
            close_player=dialog.findViewById(R.id.close_player);
            player = ExoPlayerFactory.newSimpleInstance(ProductDetails_Activity.this);
            playerView.setPlayer(player);
            final MediaSource mediaSource =
                    buildMediaSource(Uri.parse(full_Imageurl));
            // Play-when-ready is set before prepare so playback starts as soon as the media has
            // buffered; prepare resets both position and state.
            player.setPlayWhenReady(true);
            player.prepare(mediaSource, true, true);
            // Fill mode stretches the video to the view, ignoring its aspect ratio.
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            close_player.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // The duration is read before stop and release, since a released player no
                    // longer reports the media.
                    VideoViewActivity.duration=player.getDuration();
                    player.stop();
                    player.release();
                    VideoViewActivity.videoUrl=full_Imageurl;
                    Intent intent=new Intent(getApplicationContext(),VideoViewActivity.class);
                    startActivity(intent);
                }
            });
            dialog.show();

        }
    }
    /**
     * Its View parameter matches the signature used by layout onClick handlers; it only closes the
     * activity.
     */
    public void finish(View view) {
        finish();
    }

}
