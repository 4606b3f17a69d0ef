/*
 * Drives the app from launch through its screens by tapping views, with the local backend started
 * before each test. The AppHost rule launches the app, reports the current activity and settles
 * the looper. Two helpers chain taps: one reaches the terms screen through the ad app list, the
 * other reaches the main screen as a returning user by presetting the permission and skip flags.
 * The tests check the preferences onboarding stores, the age worked out from a birth date under a
 * fixed calendar, and profile photo picking through an in-test content provider. They also cover
 * the VPN dialog listener and the ads shown around taps and call starts and endings.
 */
package com.eltaria.livevideocall7.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.mockStatic;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltaria.livevideocall7.Activity.ASTermAndConditionsModule.ASTermAndConditionActivity;
import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASAgoraActivity;
import com.eltaria.livevideocall7.Activity.ASTermAndConditionsModule.ASTermsOfUseActivity;
import com.eltaria.livevideocall7.Activity.ASTermAndConditionsModule.AppPolicyGrantedActivity;
import com.eltaria.livevideocall7.Ads.AdsActivity.AdsAppListActivity;
import com.eltaria.livevideocall7.Ads.AdsActivity.ExitActivity;
import com.eltaria.livevideocall7.AppHost;
import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.GregorianCalendar;

import ads.helper.AdsPreferences;
import adscreen.AdScreen;
import app.activity.handlers.VpnSettingsDialogListener;
import backend.BackendServer;
import config.AppConfig;

/** Terms, onboarding and the main screen's own pages, reached from the started app by taps. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * The rule holds the app session the tests drive: launching, the current activity, settling
     * and waiting for ads.
     */
    @Rule
    public final AppHost host = new AppHost();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppHost.startBackend();
    }

    /**
     * Clicks the view in the host's current activity, then settles the host with a limit of 20 and
     * returns whichever activity is current afterwards.
     */
    private Activity tap(int id) throws Exception {
        host.current().findViewById(id).performClick();
        return host.settle(20);
    }

    /**
     * Launches, waits until the ad app list is current, then taps TV_Next to reach the terms
     * screen.
     */
    private Activity toTerms() throws Exception {
        host.launch();
        host.settleUntil(() -> host.current() instanceof AdsAppListActivity, 20);
        return tap(R.id.TV_Next);
    }

    /** A returning user's way from the launcher to the main screen. */
    private ASMainActivity toMain() throws Exception {
        // With both flags preset, accepting the terms skips consent and onboarding and lands
        // straight on the main screen; the first test shows the route without them.
        AdsPreferences.putBoolean(context, "isPermissionGranted", true);
        AdsPreferences.putBoolean(context, "ISSKIP", true);
        toTerms();
        return (ASMainActivity) tap(R.id.tv_accept);
    }

    /**
     * Reads a stored string preference, giving "" when the key is absent.
     */
    private static String pref(String key) {
        return AdsPreferences.getString(RuntimeEnvironment.getApplication(), key, "");
    }

    @Test
    public void firstAcceptGoesThroughConsentAndOnboardingToMain() throws Exception {
        // On a first accept, the terms lead to the policy screen and then to name entry, and
        // reaching name entry has stored isPermissionGranted.
        assertEquals(ASTermsOfUseActivity.class, toTerms().getClass());
        assertEquals(AppPolicyGrantedActivity.class, tap(R.id.tv_accept).getClass());
        assertEquals(ASEnterNameActivity.class, tap(R.id.tv_next).getClass());
        assertTrue(AdsPreferences.getBoolean(context, "isPermissionGranted", false));

        // an empty name is refused
        assertEquals(ASEnterNameActivity.class, tap(R.id.IV_Next).getClass());
        assertEquals("Please Enter Your Name First....!!!", ShadowToast.getTextOfLatestToast());

        ((EditText) host.current().findViewById(R.id.ET_Name)).setText("Ann");
        // With a name typed, next moves on. Female is picked before the next tap, the birth date
        // and country are kept as shown, and tapping LL_Age2 ends onboarding on the main screen.
        assertEquals(ASSelectGenderActivity.class, tap(R.id.IV_Next).getClass());
        host.current().findViewById(R.id.FemaleSelect).performClick();
        assertEquals(ASSelectBirthDateActivity.class, tap(R.id.IV_Next).getClass());
        assertEquals(ASSelectCountryActivity.class, tap(R.id.IV_Next).getClass());
        assertEquals(ASSelectAgeRangeActivity.class, tap(R.id.IV_Next).getClass());
        assertEquals(ASMainActivity.class, tap(R.id.LL_Age2).getClass());

        assertEquals("Ann", pref("ENTER_NAME"));
        assertEquals("Female", pref("SELECTED_GENDER"));
        // Only the age's form is checked here; the next test fixes the date to check an actual
        // value.
        assertTrue(pref("SELECTED_AGE").matches("\\d+"));
        assertEquals("87", pref("SELECTED_COUNTRY"));
        assertTrue(AdsPreferences.getBoolean(context, "ISSKIP", false));
    }

    @Test
    public void birthdayStoresTheFullAgeThoughOnlyTheBirthYearIsALeapYear() {
        ASSelectBirthDateActivity screen = Robolectric.buildActivity(ASSelectBirthDateActivity.class).setup().get();
        // The birth date is set to 12 Dec 2000. Calendar.getInstance is mocked to return 12 Dec
        // 2026, with every other Calendar method left real. The click therefore works out 2026 −
        // 2000 = 26, with the birthday falling on that very day and counted as complete.
        screen.dayPicker.setValue(12);
        screen.monthPicker.setValue(12);
        screen.yearPicker.setValue(2000);
        try (MockedStatic<Calendar> calendar = mockStatic(Calendar.class, CALLS_REAL_METHODS)) {
            // The mock lasts only for the try block, so only this click sees the fixed date.
            calendar.when(Calendar::getInstance).thenAnswer(i -> new GregorianCalendar(2026, Calendar.DECEMBER, 12));
            screen.findViewById(R.id.IV_Next).performClick();
        }
        assertEquals("26", pref("SELECTED_AGE"));
    }

    @Test
    public void laterAcceptsSkipConsentAndNameForAReturningUser() throws Exception {
        assertEquals(ASMainActivity.class, toMain().getClass());
    }

    @Test
    public void rejectingTheTermsClosesTheApp() throws Exception {
        Activity terms = toTerms();
        // Reject opens a dialog, and its decline button finishes the terms screen.
        terms.findViewById(R.id.tv_reject).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_decline).performClick();
        assertTrue(terms.isFinishing());
    }

    @Test
    public void termsPageShowsItsAsset() throws Exception {
        toTerms();
        Activity page = tap(R.id.tAndC);
        assertEquals(ASTermAndConditionActivity.class, page.getClass());
        assertEquals("file:///android_asset/terms_and_conditions.html",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void settingsOpenAboutAndTheProfile() throws Exception {
        // These values are stored before reaching main, so the profile screen shows them.
        AdsPreferences.putString(context, "ENTER_NAME", "Ann");
        AdsPreferences.putString(context, "SELECTED_GENDER", "Female");
        AdsPreferences.putString(context, "SELECTED_AGE", "30");
        toMain();
        assertEquals(ASSettingsActivity.class, tap(R.id.LL_Setting).getClass());
        Activity about = tap(R.id.LL_AboutApp);
        assertEquals(ASAboutActivity.class, about.getClass());
        assertTrue(((TextView) about.findViewById(R.id.TV_versionName)).getText().toString().contains("1.0"));
        // About is closed and the host settled once, so settings is current again for the next
        // tap.
        about.finish();
        host.settle(1);
        Activity profile = tap(R.id.LL_EditProfile);
        assertEquals(ASProfileActivity.class, profile.getClass());
        assertEquals("Ann", ((TextView) profile.findViewById(R.id.TV_Name)).getText().toString());
        assertEquals("Female", ((TextView) profile.findViewById(R.id.TV_Gender)).getText().toString());
    }

    @Test
    public void backOnMainOpensTheExitScreenWithTheFlagsApps() throws Exception {
        toMain().onBackPressed();
        Activity exit = host.settle(5);
        assertEquals(ExitActivity.class, exit.getClass());
        RecyclerView apps = exit.findViewById(R.id.RV_TrendingApps);
        // The exit screen's trending list must hold two entries; tapping TV_Exit then finishes it.
        assertEquals(2, apps.getAdapter().getItemCount());
        exit.findViewById(R.id.TV_Exit).performClick();
        assertTrue(exit.isFinishing());
    }

    /** The picker's content: one image whose file path is in the "_data" column, or, from "documents", none. */
    public static class Photos extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The provider is registered under two authorities. For "photos" the column is _data
            // and holds the file path, so that path is saved. For "documents" the column is
            // _display_name, so no path is found and the picked URI is kept.
            MatrixCursor cursor = new MatrixCursor(new String[]{uri.getAuthority().equals("photos") ? "_data" : "_display_name"});
            cursor.addRow(new Object[]{"/sdcard/DCIM/me.png"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void profileEditsTheNameAndThePhoto() throws Exception {
        AdsPreferences.putString(context, "ENTER_NAME", "Ann");
        toMain();
        tap(R.id.LL_Setting);
        Activity profile = tap(R.id.LL_EditProfile);

        // Both authorities are registered and storage reading is granted before any photo is
        // picked.
        Robolectric.setupContentProvider(Photos.class, "photos");
        Robolectric.setupContentProvider(Photos.class, "documents");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity editName = tap(R.id.LL_Name);
        assertEquals("SAVE", ((TextView) editName.findViewById(R.id.IV_Next)).getText().toString());
        // a provider that gives no cursor keeps the picked URI
        pick(editName, "content://nowhere/1");
        assertEquals("content://nowhere/1", pref("PROFILE_IMAGE_PATH"));
        ((EditText) editName.findViewById(R.id.ET_Name)).setText("Bea");
        editName.findViewById(R.id.IV_Next).performClick();
        assertTrue(editName.isFinishing());
        host.settle(1);
        assertEquals("Bea", pref("ENTER_NAME"));

        // The "photos" provider gives the _data path, so that path replaces the stored URI.
        pick(profile, "content://photos/1");
        assertEquals("/sdcard/DCIM/me.png", pref("PROFILE_IMAGE_PATH"));
        // a provider without the path column keeps the picked URI
        pick(profile, "content://documents/2");
        assertEquals("content://documents/2", pref("PROFILE_IMAGE_PATH"));
    }

    /**
     * Taps the photo edit icon, takes the ACTION_PICK intent it started for a result, and answers
     * it with RESULT_OK and the given URI as data.
     */
    private static void pick(Activity screen, String uri) {
        screen.findViewById(R.id.IV_ProFileEdit).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
    }

    @Test
    public void vpnDialogGoesOnOnceNoVpnIsLeft() throws Exception {
        ASMainActivity main = toMain();
        // A plain dialog is shown and appId is cleared, so the listener's click must fetch the app
        // id again. The dialog must be closed once the backend's id arrives.
        Dialog dialog = new Dialog(main);
        dialog.show();
        AppConfig.appId = null;
        new VpnSettingsDialogListener(main, dialog).onClick(null);
        host.settleUntil(() -> AppConfig.appId != null, 5);
        assertFalse(dialog.isShowing());
        assertEquals(BackendServer.APP_ID, AppConfig.appId);
    }

    @Test
    public void startVideoCallAsksOnceThenCallsThroughTheAd() throws Exception {
        // The first call start asks through an alert. After its positive button and the ad,
        // ASAgoraActivity opens, the live-call dialog flag is stored, and the backend holds one
        // channel.
        toMain().findViewById(R.id.IV_StartVideoCall).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.awaitAd();
        assertEquals(ASAgoraActivity.class, host.settleUntil(() -> host.current() instanceof ASAgoraActivity, 8).getClass());
        assertTrue(AdsPreferences.getBoolean(context, "isLiveCallDialogShow", false));
        assertEquals(1, BackendServer.channels.size());
    }

    @Test
    public void tapsOnMainShowAnInterstitialBeforeTheNextScreen() throws Exception {
        // A tap on main shows an interstitial first, and settings opens only after it.
        toMain().findViewById(R.id.LL_Setting).performClick();
        host.awaitAd();
        assertEquals(ASSettingsActivity.class, host.settle(2).getClass());
    }

    @Test
    public void afterAColdStartTheFirstEndedCallGoesBackToMainTheSecondShowsItsAdThenTheRateScreen() throws Exception {
        // The call dialog is marked as shown, so each start goes straight to the ad and then the
        // call.
        AdsPreferences.putBoolean(context, "isLiveCallDialogShow", true);
        ASMainActivity main = toMain();
        for (int call = 1; call <= 2; call++) {
            main.findViewById(R.id.IV_StartVideoCall).performClick();
            host.awaitAd();
            host.settleUntil(() -> host.current() instanceof ASAgoraActivity, 8);
            // Dialogs shown before the call ends are counted, so only those shown after ending are
            // searched for an AdScreen. The first call shows none and returns to main; the second
            // shows one and opens the rate screen.
            int dialogs = ShadowDialog.getShownDialogs().size();
            ((ASAgoraActivity) host.current()).onEndCallClick(null);
            // Only the second ending shows an ad, so the test waits for it before settling.
            if (call == 2) {
                host.awaitAd();
            }
            host.settle(2);
            assertEquals(call == 2, ShadowDialog.getShownDialogs().subList(dialogs, ShadowDialog.getShownDialogs().size()).stream().anyMatch(AdScreen.class::isInstance));
            assertEquals(call == 1 ? ASMainActivity.class : ASRateScreenActivity.class, host.current().getClass());
        }
    }
}
