/*
 * Binds app entries from the ads config response to RecyclerView rows. The public constructor
 * supplies trendingApps and the trending item layout, and the protected one lets a subclass pass
 * its own list and layout. onCreateViewHolder inflates that layout, ViewHolder looks up the row's
 * views once, and onBindViewHolder fills them and sets the store-page click.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import java.util.List;

import ads.helper.AdUtils;
import ads.helper.AdsConfig;
import model.TrendingAppsModel;

/**
 * The Flags' trending apps, one row each with icon, name and description; a tap opens the app's
 * store page. ExitAppsAdapter shows another list of them in another item layout.
 */
public class TrendingAppsAdapter extends RecyclerView.Adapter<TrendingAppsAdapter.ViewHolder> {

    public final Activity activity;
    /**
     * Held by reference as passed, so getItemCount and onBindViewHolder read whatever the list
     * holds at that moment.
     */
    public final List<TrendingAppsModel> apps;
    public final int itemLayout;

    public TrendingAppsAdapter(Activity activity) {
        // AdsConfig's response must already be loaded when this adapter is built, because its
        // trendingApps list is read here.
        this(activity, AdsConfig.getAdsResponse().trendingApps, R.layout.item_trending_app);
    }

    protected TrendingAppsAdapter(Activity activity, List<TrendingAppsModel> apps, int itemLayout) {
        this.activity = activity;
        this.apps = apps;
        this.itemLayout = itemLayout;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the item layout's params apply.
        return new ViewHolder(LayoutInflater.from(activity).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TrendingAppsModel app = apps.get(position);
        // appIcon is appended to AdUtils.imageBaseLink, so it is a path under that base.
        Glide.with(activity).load(AdUtils.imageBaseLink + app.appIcon).into(holder.icon);
        holder.name.setText(app.appName);
        // A layout with no R.id.app_description view leaves this null, and the description is then
        // skipped.
        if (holder.description != null) {
            holder.description.setText(app.appDescription);
        }
        // Captures this position's app, so every rebind replaces the click target; appId becomes
        // the id query of the store details link.
        holder.itemView.setOnClickListener(v -> activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + app.appId))));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView description;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.app_icon);
            name = itemView.findViewById(R.id.app_name);
            description = itemView.findViewById(R.id.app_description);
        }
    }
}
