/*
 * Nested adapter listing the modules of one course section. Each row shows the module name, an
 * icon loaded from a vector image URL, an HTML description in a WebView, and a line naming the
 * module that must be completed first. Locked modules (uservisible not true) get a pink title.
 * Tapping a quiz, scorm or simplecertificate module writes its type, name and id into
 * PrePostAssigment_Activity's static fields and opens that activity, or shows a "not permitted"
 * toast when the module is locked.
 */
package com.academy.bajaj.LMS.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.academy.bajaj.LMS.Activity.CourseDetailsActivity.PrePostAssigment_Activity;
import com.academy.bajaj.LMS.Model.CourseDetails.CourseDetailsModelData;
import com.academy.bajaj.LMS.Preference.CommonSharedPreference;
import com.academy.bajaj.LMS.Preference.Prefs;
import com.academy.bajaj.R;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;

import java.util.List;

public class CourseDetailsContentAdapter extends RecyclerView.Adapter<CourseDetailsContentAdapter.ViewHolder>{

    CommonSharedPreference commonSharedPreference;
    Context context;
    List<CourseDetailsModelData> courseDetailsModelDataList;
    /**
     * moduleHeaderName is the previous section's name, used as the prerequisite for this section's
     * first module; wstoken is read from preferences again on every bind.
     */
    String moduleHeaderName="",headerHelperValue="",wstoken;
    /**
     * Position of this section in the outer list; 0 means the first section, whose rows hide the
     * unlock text.
     */
    int pos=0;

    public CourseDetailsContentAdapter(Context context, List<CourseDetailsModelData> courseDetailsModelDataList, String moduleHeaderName, int pos) {
        this.context=context;
        this.courseDetailsModelDataList=courseDetailsModelDataList;
        this.moduleHeaderName=moduleHeaderName;
        this.pos=pos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.item_course_details_content, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Prefix for the unlock line, read from string resources on each bind.
        headerHelperValue=context.getResources().getString(R.string.module_header);

        holder.tv_courseHeader.setText(courseDetailsModelDataList.get(position).getName());
        try {
            // A null icon URL makes Uri.parse throw; that exception and an out-of-range index are
            // caught here, so the row still binds without an icon load.
            GlideToVectorYou.init().with(context).load(Uri.parse(courseDetailsModelDataList.get(position).getModicon()), holder.iv_courseHeaderImage);

        }catch (NullPointerException ne){}
        catch (IndexOutOfBoundsException ie){}

        // getUservisible() must not be null, since equals is called on it outside any try.
        if(!courseDetailsModelDataList.get(position).getUservisible().equals(true))
        {
            holder.tv_courseHeader.setTextColor(Color.parseColor("#FFB6C1"));

        }
        else
        {
            // A recycled row gets back the default colour, which the unlocker text keeps.
            holder.tv_courseHeader.setTextColor(holder.tv_courseUnlocker.getTextColors());
        }

        // The listener captures the position from bind time, so a tap acts on the module shown
        // when this row was last bound.
        holder.layoutclick_modulename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three type checks are separate ifs with the same flow, and a module whose
                // type matches none does nothing on tap. getModname() must not be null.
                if (courseDetailsModelDataList.get(position).getModname().equals("quiz"))
                {
                    if (courseDetailsModelDataList.get(position).getUservisible().equals(true))
                    {
                        // The static fields are written before the activity starts, so it can read
                        // which module was chosen.
                        PrePostAssigment_Activity.commingFrom="quiz";
                        PrePostAssigment_Activity.PageName=courseDetailsModelDataList.get(position).getName();
                        PrePostAssigment_Activity.comming_ID=courseDetailsModelDataList.get(position).getId();

                        Intent intent= new Intent(context.getApplicationContext(),PrePostAssigment_Activity.class);
                        // NEW_TASK is needed because the start goes through the application
                        // context, not an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.getApplicationContext().startActivity(intent);
                    }
                    else
                    {
                        Toast.makeText(context, "not permitted",Toast.LENGTH_SHORT).show();
                    }
                }
                if (courseDetailsModelDataList.get(position).getModname().equals("scorm"))
                {
                    if (courseDetailsModelDataList.get(position).getUservisible().equals(true))
                    {
                        PrePostAssigment_Activity.commingFrom="scorm";
                        PrePostAssigment_Activity.PageName=courseDetailsModelDataList.get(position).getName();
                        PrePostAssigment_Activity.comming_ID=courseDetailsModelDataList.get(position).getId();

                        Intent intent= new Intent(context.getApplicationContext(), PrePostAssigment_Activity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.getApplicationContext().startActivity(intent);
                    }
                    else
                    {
                        Toast.makeText(context, "not permitted",Toast.LENGTH_SHORT).show();
                    }
                }
                if (courseDetailsModelDataList.get(position).getModname().equals("simplecertificate"))
                {
                    if (courseDetailsModelDataList.get(position).getUservisible().equals(true))
                    {
                        PrePostAssigment_Activity.comming_ID=courseDetailsModelDataList.get(position).getId();
                        PrePostAssigment_Activity.commingFrom="simplecertificate";
                        PrePostAssigment_Activity.PageName=courseDetailsModelDataList.get(position).getName();

                        Intent intent= new Intent(context.getApplicationContext(),PrePostAssigment_Activity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.getApplicationContext().startActivity(intent);
                    }
                    else
                    {
                        Toast.makeText(context, "not permitted",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        try {

            // If no token is stored this yields null, and string concatenation then appends
            // "?token=null" to matched image links.
            wstoken = Prefs.getString(context, "wsToken", null);

            // Rewrite the learning site's image links in the description so they load through the webservice with the token
           String viewData= courseDetailsModelDataList.get(position).getDescription().toString().replace("\\","").replace(".org",".org/webservice/").
                    replaceAll("(https?://www\\.lms-portal\\.example/[^\"'\\s]*\\.(jpg|JPG|PNG|png))", "$1?token="+wstoken);

            // The WebView is made visible on every bind, because an earlier failed bind on this
            // recycled row may have hidden it.
            holder.webView.setVisibility(View.VISIBLE);
            holder.webView.setWebViewClient(new WebViewClient());
            holder.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            holder.webView.getSettings().setJavaScriptEnabled(false);
            holder.webView.getSettings().setLoadsImagesAutomatically(true);
            holder.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // The injected style keeps description images inline, with auto height and at most 65%
            // of the width. JavaScript stays off, so only static HTML is rendered.
            holder.webView.loadDataWithBaseURL(null, "<style>img{display: inline; height: auto; max-width: 65%;}</style>" + viewData, "text/html", "UTF-8", null);


            // The first section has no earlier module to unlock, so its rows hide the unlock text;
            // the text below is still set.
            if(pos==0)
            {
                holder.tv_courseUnlocker.setVisibility(View.GONE);
            }
            // Row 0 names the previous section as its prerequisite; row 3, for example, names this
            // section's module at index 2.
            if(position==0)
                holder.tv_courseUnlocker.setText(headerHelperValue+"  "+moduleHeaderName);
            else
                holder.tv_courseUnlocker.setText(headerHelperValue+"  "+courseDetailsModelDataList.get(position-1).getName());

        }
        catch (NullPointerException e){
            // Any failure while building or loading the description hides the WebView. The
            // unlock-text steps that follow in the same try are then skipped for this row.
            holder.webView.setVisibility(View.GONE);
        }
        catch (Exception e){
            holder.webView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return courseDetailsModelDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_courseHeader,tv_courseUnlocker,tv_webview;
        ImageView iv_courseHeaderImage;
        WebView webView;
        LinearLayout layoutclick_modulename;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_courseHeader =itemView.findViewById(R.id.tv_courseHeader);
            tv_courseUnlocker =itemView.findViewById(R.id.tv_courseUnlocker);
            iv_courseHeaderImage =itemView.findViewById(R.id.iv_courseHeaderImage);
            webView =itemView.findViewById(R.id.webView);
            layoutclick_modulename=itemView.findViewById(R.id.layoutclick_modulename);
        }
    }
}
