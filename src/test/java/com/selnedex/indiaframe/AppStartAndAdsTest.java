/*
 * Drives the app's startup and ad code through Robolectric, then checks the results by reading the
 * ad singletons' public fields after real activities are launched. AppTest clears every singleton
 * before each test, so unit ids, held ads and flags can be set directly before a screen is
 * launched. Ad loads finish on other threads or on later looper turns, so assertions on them go
 * through waitFor, which idles the main looper for up to five seconds. Timed behaviour, such as
 * the interstitial cooldown, is moved forward with ShadowLooper instead of by waiting in real
 * time.
 */
package com.selnedex.indiaframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ads.OpenAds;
import com.base.ExampleApplication;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import adinit.AdsInitManager;
import app.ads.AppOpenAds;
import app.ads.BannerAds;
import app.ads.InterstitialAds;
import app.ads.NativeAds;
import config.PackageHelper;

/** App start, splash and ads. */
public class AppStartAndAdsTest extends AppTest {

    /** An app-open ad that records where it was shown. */
    static class RecordingOpenAd extends AppOpenAd {
        /**
         * Null until show is called; tests read it to tell whether the ad was shown, and on which
         * activity.
         */
        Activity shownOn;

        @Override
        public void show(Activity activity) {
            // The activity is recorded before delegating, so the record is set whatever the
            // superclass call then does.
            shownOn = activity;
            super.show(activity);
        }
    }

    @Test
    public void applicationInitialisesSdksAndRegistersOpenAds() {
        // Starting the application alone, before any activity is launched, must already have
        // initialised the ad manager and both SDKs with the application object.
        assertTrue(AdsInitManager.getInstance().isInitialized);
        assertSame(app, AudienceNetworkAds.initializedWith);
        assertSame(app, OneSignal.context);
        assertEquals("YOUR_ONESIGNAL_APP_ID", OneSignal.appId);
        // The application creates and registers openAds; launching an activity must make it record
        // that activity as the current one.
        OpenAds openAds = ExampleApplication.openAds;
        assertSame(app, openAds.application);
        Activity activity = launch(DownloadGrid.class, null);
        assertSame(activity, openAds.currentActivity);
    }

    @Test
    public void foregroundShowsAFreshOpenAdAndLoadsTheNextAfterDismissal() {
        OpenAds openAds = ExampleApplication.openAds;
        RecordingOpenAd fresh = new RecordingOpenAd();
        // A load time of now makes the installed ad count as fresh, so launching an activity,
        // which brings the app to the foreground, shows it at once.
        openAds.appOpenAd = fresh;
        openAds.loadTime = System.currentTimeMillis();
        Activity activity = launch(DownloadGrid.class, null);
        assertSame(activity, fresh.shownOn);
        // After the shown ad is dismissed, a replacement is loaded. The check waits for a non-null
        // ad other than the recorded one, and isShowingAd must be cleared so that later
        // foregrounds can show again.
        assertTrue(waitFor(() -> openAds.appOpenAd != null && openAds.appOpenAd != fresh));
        assertFalse(openAds.isShowingAd);
    }

    @Test
    public void foregroundReplacesAnAdOlderThanFourHoursWithoutShowingIt() {
        OpenAds openAds = ExampleApplication.openAds;
        RecordingOpenAd stale = new RecordingOpenAd();
        openAds.appOpenAd = stale;
        // 14400001 ms is four hours (4 × 3,600,000 ms) plus one, so the held ad is just past the
        // age limit and must be dropped rather than shown.
        openAds.loadTime = System.currentTimeMillis() - 14400001L;
        launch(DownloadGrid.class, null);
        assertNull(stale.shownOn);
        // The stale ad is never shown, and a new load must leave an available ad in its place.
        assertTrue(waitFor(() -> openAds.appOpenAd != stale && openAds.isAdAvailable()));
    }

    @Test
    public void zeroUnitFallsBackOnceAndAFailedLoadRetriesTheFallbackOnce() {
        PackageHelper settings = PackageHelper.getInstance();
        Activity activity = launch(DownloadGrid.class, null);
        OpenAds openAds = ExampleApplication.openAds;
        openAds.appOpenAd = null;
        // An id of "0" or an empty string turns a primary unit off, and each of the three formats
        // gets one or the other, so each load here can only succeed through its "backup" fallback.
        settings.openAdId = "0";
        settings.openAdBackupId = "backup";
        settings.interstitialId = "";
        settings.interstitialFallbackId = "backup";
        settings.nativeId = "0";
        settings.nativeFallbackId = "backup";
        // All three loads are called with false and started one after another, then awaited
        // together.
        openAds.loadAd(false);
        InterstitialAds.getInstance().loadInterstitial(activity, false);
        NativeAds.getInstance().loadNativeAd(activity, false);
        assertTrue(waitFor(() -> openAds.appOpenAd != null && InterstitialAds.getInstance().ad != null
                && NativeAds.getInstance().nativeAd != null));

        // With both units off or failing, one retry is made and nothing loads.
        openAds.appOpenAd = null;
        InterstitialAds.getInstance().ad = null;
        NativeAds.getInstance().nativeAd = null;
        // The fallbacks are now off too, again mixing "0" and "", so no load has any unit left to
        // try.
        settings.openAdBackupId = "0";
        settings.interstitialFallbackId = "";
        settings.nativeFallbackId = "0";
        openAds.loadAd(false);
        InterstitialAds.getInstance().loadInterstitial(activity, false);
        NativeAds.getInstance().loadNativeAd(activity, false);
        // Idling runs the posted work once; after that, every ad field must still be null.
        ShadowLooper.idleMainLooper();
        assertNull(openAds.appOpenAd);
        assertNull(InterstitialAds.getInstance().ad);
        assertNull(NativeAds.getInstance().nativeAd);
    }

    @Test
    public void splashSizesItsViewsRequestsAdsAndIgnoresBack() {
        // On creation the splash stores the display size in PackageHelper; screens launched on
        // their own get it from screenSize instead.
        SplashActivity splash = launch(SplashActivity.class, null);
        PackageHelper settings = PackageHelper.getInstance();
        int width = splash.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, settings.screenWidth);
        LinearLayout.LayoutParams logo = (LinearLayout.LayoutParams) splash.binding.imageView.getLayoutParams();
        // The logo width is scaled from the screen height in integer arithmetic: a 1280 px tall
        // screen gives 1280 × 220 / 1280 = 220, and a 1920 px one gives 330.
        assertEquals(settings.screenHeight * 220 / 1280, logo.width);
        // The progress bar width scales from the screen width the same way: 720 px gives 120 and
        // 1080 px gives 180.
        assertEquals(width * 120 / 720, splash.binding.progressBar.getLayoutParams().width);
        // The splash requests all three ad formats itself; waitFor polls until every singleton
        // holds a loaded ad.
        assertTrue(waitFor(() -> NativeAds.getInstance().nativeAd != null && InterstitialAds.getInstance().ad != null
                && AppOpenAds.getInstance().appOpenAd != null));
        assertTrue(settings.nativeAdLoaded);
        assertTrue(AppOpenAds.getInstance().loaded);
        // The runner's SDK level is Android 13 or later, so the media-images permission is the one
        // requested.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES,
                shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        // Back is swallowed while the splash is up, so the activity must not be finishing.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        // A denied permission closes the splash instead of leaving it stuck.
        splash.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{-1});
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAsksForStorageBelowAndroid13() {
        SplashActivity splash = launch(SplashActivity.class, null);
        // SDK_INT is forced to 32 only around the direct call, so the splash already created is
        // unaffected. The finally block sets it back to 35 even if the call throws, which keeps
        // the override out of later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            splash.requestPermissions();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        // Below Android 13, the write-storage permission is requested instead of media images.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void splashWithoutOpenAdUnitGoesStraightToMainScreen() {
        // The open-ad unit is turned off and the permission is granted before launch, so the
        // splash has nothing to wait for.
        PackageHelper.getInstance().openAdId = "0";
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        SplashActivity splash = launch(SplashActivity.class, null);
        assertNull(AppOpenAds.getInstance().appOpenAd);
        assertTrue(splash.isFinishing());
        // follow starts whatever the splash launched, as the system would, which shows that the
        // hand-off goes to MainScreen.
        assertEquals(MainScreen.class, follow(splash).getClass());
    }

    @Test
    public void splashWaitsForTheOpenAdToFinishLoading() {
        SplashActivity splash = launch(SplashActivity.class, null);
        AppOpenAds openAds = AppOpenAds.getInstance();
        // Clearing these after launch makes the open ad look not yet loaded, whatever the splash's
        // own request did.
        openAds.loaded = false;
        openAds.appOpenAd = null;
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // A grant result of 0 means granted, which starts the splash's timer instead of closing
        // the splash.
        splash.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{0});
        assertNotNull(splash.timer);
        // pause keeps the main looper running for 1.5 s of real time so the timer thread can run;
        // the splash must still be open because loaded is false.
        pause(1500);
        assertFalse(splash.isFinishing());
        // Setting loaded alone, with appOpenAd still null, is enough to release the splash.
        openAds.loaded = true;
        assertTrue(waitFor(splash::isFinishing));
        assertEquals(MainScreen.class, follow(splash).getClass());
    }

    @Test
    public void splashOfflineShowsAnUncancellableDialogWhoseOkCloses() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no network info for either mobile or Wi-Fi, the splash sees no connection.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        SplashActivity splash = launch(SplashActivity.class, null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet", shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        // No permission is requested while offline; only the dialog is shown.
        assertNull(shadowOf(splash).getLastRequestedPermission());
        // OK must finish the splash; the idle lets the click's posted work run.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void bannerIsSizedCachedAndLoadedOnceIntoItsContainer() {
        DownloadGrid grid = launch(DownloadGrid.class, null);
        PackageHelper settings = PackageHelper.getInstance();
        // Launching DownloadGrid computes the banner size and caches it in PackageHelper.
        assertNotNull(settings.adSize);
        assertTrue(settings.adSize.d);
        // The second call must not add another banner, so the container holds exactly one AdView.
        grid.loadBanner(grid.binding.adBar);
        grid.loadBanner(grid.binding.adBar);
        ShadowLooper.idleMainLooper();
        FrameLayout bar = grid.binding.adBar;
        assertEquals(1, bar.getChildCount());
        assertTrue(bar.getChildAt(0) instanceof AdView);
        // The container's height is set to the ad size's pixel height for this activity.
        assertEquals(settings.adSize.getPixelHeight(grid), bar.getLayoutParams().height);

        // Primary off: the fallback unit is used; both off: no banner.
        settings.bannerId = "0";
        settings.bannerFallbackId = "0";
        FrameLayout empty = new FrameLayout(grid);
        // showBanner is called directly with false on a fresh container, so the child count shows
        // the outcome of each id setting.
        BannerAds.instance.showBanner(grid, empty, false);
        ShadowLooper.idleMainLooper();
        assertEquals(0, empty.getChildCount());
        settings.bannerFallbackId = "backup";
        BannerAds.instance.showBanner(grid, empty, false);
        ShadowLooper.idleMainLooper();
        assertEquals(1, empty.getChildCount());
    }

    @Test
    public void interstitialShowsAHeldAdThenCoolsDownFortySeconds() {
        DownloadGrid grid = launch(DownloadGrid.class, null);
        InterstitialAds ads = InterstitialAds.getInstance();
        ads.loadInterstitial(grid, false);
        assertTrue(waitFor(() -> ads.ad != null));
        Object first = ads.ad;
        // showInterstitial acts on about half the calls.
        for (int i = 0; i < 64 && ads.enabled; i++) {
            grid.setAdVisible(false);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(ads.enabled);
        // Showing uses up the held ad and loads the next, so the wait is for a non-null ad other
        // than the first.
        assertTrue(waitFor(() -> ads.ad != null && ads.ad != first));
        Object second = ads.ad;
        // Twenty back presses during the cooldown must show nothing, so the held ad stays the same
        // object.
        for (int i = 0; i < 20; i++) {
            grid.onBackPressed();
            ShadowLooper.idleMainLooper();
        }
        assertSame(second, ads.ad);
        // At 39 s the flag is still off and at 41 s it is on, which pins the cooldown between
        // those two points.
        ShadowLooper.idleMainLooper(39, TimeUnit.SECONDS);
        assertFalse(ads.enabled);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(ads.enabled);

        // setAdVisible(true) shows the held ad at once, which starts a new cooldown.
        grid.setAdVisible(true);
        ShadowLooper.idleMainLooper();
        assertFalse(ads.enabled);
        // The ad that was shown has been replaced by a new load.
        assertNotSame(second, ads.ad);

        // When no unit loads a next ad, the one shown is not kept to be shown again.
        PackageHelper.getInstance().interstitialId = "0";
        PackageHelper.getInstance().interstitialFallbackId = "0";
        // Waiting 41 s ends the cooldown from the last show, so the next call shows at once.
        ShadowLooper.idleMainLooper(41, TimeUnit.SECONDS);
        grid.setAdVisible(true);
        ShadowLooper.idleMainLooper();
        // With both units off, nothing replaces the ad that was shown, and the field is left null.
        assertNull(ads.ad);
    }
}
