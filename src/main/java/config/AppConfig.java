package config;

import android.app.Activity;

import java.util.ArrayList;

import model.ImageItem;

/**
 * Process-wide app state: the backend address, the call credentials of the current call, the
 * pre-recorded call videos, and the screens of a flow that home closes together.
 */
public class AppConfig {

    public static String preferenceName = "AdsData";

    /** The call API; set from remote config by RemoteConfigCompleteListener. */
    public static String apiUrl = "";

    public static String appId, token, channelName;
    public static String message, title, buttonUrl;
    public static boolean isInCall = false;
    public static boolean pendingTrendingDialog = false;

    public static ArrayList<ImageItem> images = new ArrayList<>();

    public static ArrayList<Activity> activities = new ArrayList<>();
    /**
     * The same list object, not a copy: a screen added through either name is seen through both,
     * and clearActivities empties both.
     */
    public static ArrayList<Activity> openActivities = activities;

    /** Finishes every screen of the list and empties it. */
    public static void clearActivities() {
        for (Activity activity : activities) {
            activity.finish();
        }
        // The list is emptied only after the loop; finishing a screen does not remove it here.
        activities.clear();
    }

    public static void finishAll() {
        clearActivities();
    }

    /** The onboarding screens that led to the main screen are done once it starts. */
    public static void onMainStarted() {
        clearActivities();
    }

    /** Leaves the call state behind. */
    public static void resetState() {
        isInCall = false;
        channelName = null;
        token = null;
    }
}
