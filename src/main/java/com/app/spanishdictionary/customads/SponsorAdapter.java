/*
 * RecyclerView adapter that shows a list of sponsor apps and reports clicks on them. bindView
 * fills the title and description, loads the icon with Glide from ApiClient.baseUrl joined to the
 * item's icon path, and picks a button label from the CustomAds labels. The label also acts as
 * state: the click handler compares it with openAppLabel to choose between launching the installed
 * package and viewing the item's link. After either choice, reportClick posts the static appId and
 * the item's id to ApiClient's service, so setAppId should be called before any clicks happen.
 */
package com.app.spanishdictionary.customads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.translate.englishtospanishdictionary.R;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SponsorAdapter extends RecyclerView.Adapter<SponsorAdapter.SponsorViewHolder> {


    public static String appId;
    private List<AdResponse.CustomAdsAppListItem> sponsorList;
    private Context context;

    public static void setAppId(String appId) {
        SponsorAdapter.appId = appId;
    }

    SponsorAdapter(List<AdResponse.CustomAdsAppListItem> sponsorList, Context context) {
        this.sponsorList = sponsorList;
        this.context = context;
    }

    /**
     * Returns false when the package is not installed, because NameNotFoundException is swallowed.
     * Otherwise it returns the package's enabled flag.
     */
    public static boolean isAppEnabled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean app_enabled = false;
        try {
            ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
            app_enabled = ai.enabled;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return app_enabled;
    }

    /**
     * Builds a body such as {"app_id": appId, "request_id": "7"} for an item whose id is 7. With
     * org.json, putting a null value removes the key, so app_id is left out if setAppId was never
     * called.
     */
    private void reportClick(String reqId) {
        try {
            JSONObject adDetailObj = new JSONObject();
            adDetailObj.put("app_id", appId);
            adDetailObj.put("request_id", reqId);
            RequestBody requestBody =
                    RequestBody.create(
                            MediaType.parse("application/json; charset=utf-8"),
                            adDetailObj.toString());
            Call<JsonElement> reportCall = ApiClient.createService().incrementAppClick(requestBody);
            AdLogger.logRequest("request", adDetailObj.toString());


            // The call runs asynchronously, and on Android Retrofit delivers the callbacks on the
            // main thread. onResponse also fires for HTTP error codes, in which case body() is
            // null and "null" is logged.
            reportCall.enqueue(
                    new Callback<JsonElement>() {
                        @Override
                        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                            Log.d("response","" + response.body());
                        }

                        @Override
                        public void onFailure(Call<JsonElement> call, Throwable t) {
                            Log.d("response","" + t.getMessage());

                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor is used directly, so it must not be null.
        return sponsorList.size();
    }

    @Override
    public SponsorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SponsorViewHolder holder, final int position) {
        bindView(holder, position);
    }

    /**
     * The click listener keeps the position given at bind time, not a position looked up when the
     * click happens.
     */
    public void bindView(final SponsorViewHolder holder, int position) {

        holder.titleView.setText(sponsorList.get(position).getAppName());
        holder.descriptionView.setText(sponsorList.get(position).getAppDescription());
        holder.titleView.setSelected(true);
        holder.titleView.hasFocusable();
        holder.titleView.setSelected(true);
        // No separator is inserted, so the icon path must fit directly after ApiClient.baseUrl.
        String url = ApiClient.baseUrl + sponsorList.get(position).getAppIcon();
        Glide.with(context).load(url).into(holder.imageView);
        // Types equal to "web" in any letter case get the learn-more label and all others get
        // install-now. A null app type would throw here.
        if (sponsorList.get(position).getAppType().toLowerCase().equals("web")) {
            holder.installView.setText(CustomAds.learnMoreLabel);
        } else {
            holder.installView.setText(CustomAds.installNowLabel);
        }
        // This check runs last, so an installed and enabled package overrides either label with
        // open-app.
        try {
            if (isAppEnabled(context, sponsorList.get(position).getAppPackage())) {
                holder.installView.setText(CustomAds.openAppLabel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openLinkIntent;
                // If the label was set to open-app at bind time, the installed package is
                // launched; otherwise the item's link is opened.
                if (holder.installView.getText().toString().equals(CustomAds.openAppLabel)) {
                    // Null if the package has no launcher activity; nothing is started then.
                    openLinkIntent = context.getPackageManager().getLaunchIntentForPackage(sponsorList.get(position).getAppPackage());

                } else {
                    // The adapter's context starts this activity without a new-task flag, so that
                    // context should be an Activity.
                    openLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(sponsorList.get(position).getAppLink()));
                }
                if (openLinkIntent != null) context.startActivity(openLinkIntent);
                try {
                    // The click is reported even when no intent was started.
                    reportClick("" + sponsorList.get(position).getAppId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }

    public SponsorViewHolder inflateViewHolder(ViewGroup parent, int viewType) {


        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new SponsorViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_item_verticle_sponser_ad, parent, false));
    }

    public class SponsorViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView imageView;
        TextView descriptionView;
        TextView installView;


        public SponsorViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.app_title);
            descriptionView = itemView.findViewById(R.id.app_description);
            imageView = itemView.findViewById(R.id.sponser_image);
            installView = itemView.findViewById(R.id.install_txt);
        }


    }
}
