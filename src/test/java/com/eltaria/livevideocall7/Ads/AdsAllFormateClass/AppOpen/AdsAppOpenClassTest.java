package com.eltaria.livevideocall7.Ads.AdsAllFormateClass.AppOpen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.eltaria.livevideocall7.Ads.AdsActivity.SplashActivity;
import com.eltaria.livevideocall7.Ads.AdsOther.MyApplicationClass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import ads.helper.AdIdRotator;
import ads.helper.AdsConfig;
import model.AdsResponseModel;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplicationClass.class)
public class AdsAppOpenClassTest {

    private LifecycleRegistry process;

    @Before
    public void setUp() {
        AdsResponseModel flags = new AdsResponseModel();
        flags.appOpenStatus = "1";
        flags.bannerIds = "g";
        AdsConfig.adsResponse = flags;
        AdIdRotator.bannerIndex = 0;
        AdsAppOpenClass.appOpenAd = null;
        AdsAppOpenClass.isLoadingAd = false;
        AdsAppOpenClass.isShowingAd = false;
        AdsAppOpenClass.finishOnResume = false;
        process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.setCurrentState(Lifecycle.State.CREATED);
    }

    @After
    public void tearDown() {
        SplashActivity.instance = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void splashDestroyed() {
        SplashActivity.instance = Robolectric.buildActivity(SplashActivity.class).get();
        ReflectionHelpers.setField(Activity.class, SplashActivity.instance, "mDestroyed", true);
    }

    @Test
    public void appOpenAdShowsOnReturnToTheForeground() {
        splashDestroyed();
        Robolectric.buildActivity(Activity.class).setup();

        // The first return finds no ad and loads one.
        process.setCurrentState(Lifecycle.State.STARTED);
        idle();
        assertNotNull(AdsAppOpenClass.appOpenAd);
        assertFalse(AdsAppOpenClass.isShowingAd);

        process.setCurrentState(Lifecycle.State.CREATED);
        process.setCurrentState(Lifecycle.State.STARTED);

        assertTrue(AdsAppOpenClass.isShowingAd);
        assertTrue(AdsAppOpenClass.progressDialog.isShowing());
        idle();
        // Dismissed: the dialog is gone and the next ad is already loaded.
        assertFalse(AdsAppOpenClass.isShowingAd);
        assertFalse(AdsAppOpenClass.progressDialog.isShowing());
        assertNotNull(AdsAppOpenClass.appOpenAd);
    }

    @Test
    public void noAppOpenAdOverTheSplash() {
        SplashActivity.instance = Robolectric.buildActivity(SplashActivity.class).get();
        Robolectric.buildActivity(Activity.class).setup();

        process.setCurrentState(Lifecycle.State.STARTED);
        idle();

        assertNull(AdsAppOpenClass.appOpenAd);
    }
}
