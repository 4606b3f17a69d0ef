package app.adapter;

import android.app.Activity;

import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import ads.helper.AdsConfig;

/**
 * The exit screen's grid of the Flags' apps, icon and name; a tap opens the app's store page.
 */
public class ExitAppsAdapter extends TrendingAppsAdapter {

    public ExitAppsAdapter(Activity activity) {
        // Binding is the same as the trending list; the base class skips the description when this
        // layout has no such view.
        super(activity, AdsConfig.getAdsResponse().exitAppList, R.layout.item_exit_app);
    }
}
