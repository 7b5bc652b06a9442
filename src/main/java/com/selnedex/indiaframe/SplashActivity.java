/*
 * Start-up screen that first records the display size in appSettings, which the other screens use
 * to scale their layouts. When a mobile or wifi network is connected, it starts loading the ads
 * and asks for the storage or media read permission. Once the permission is held,
 * continueToNextScreen polls every second until the app open ad is marked loaded, then shows that
 * ad or opens MainScreen directly. Without a connection, a non-cancelable alert is shown and
 * nothing else starts. Back presses are ignored throughout.
 */
package com.selnedex.indiaframe;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.ads.OpenAds;
import com.base.BaseActivity;
import com.base.ExampleApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AppOpenAds;
import app.ads.AppOpenLoadCallback;
import app.ads.InterstitialAds;
import app.ads.NativeAds;
import app.ads.SplashCallback;

import java.util.Timer;

import app.gallery.DialogButtonListener;
import app.gallery.SplashOpenListener;
import app.gallery.SplashTimerTask;

import databinding.AbstractLoadingBinding;

public class SplashActivity extends BaseActivity {

    public AbstractLoadingBinding binding;

    /**
     * Used below Android 13 (API 33).
     */
    public String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Used from Android 13 on, where READ_MEDIA_IMAGES replaces the storage permissions for
     * reading images.
     */
    public String[] mediaPermissions = {Manifest.permission.READ_MEDIA_IMAGES};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.splash);

        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics gives the size in pixels, and it is stored here so the later screens can read
        // it.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        appSettings.screenHeight = dm.heightPixels;
        appSettings.screenWidth = dm.widthPixels;

        LinearLayout.LayoutParams linearParams1 = new LinearLayout.LayoutParams(
                appSettings.screenHeight * 220 / 1280, appSettings.screenHeight * 220 / 1280);
        linearParams1.bottomMargin = appSettings.screenHeight * 10 / 1280;
        binding.imageView.setLayoutParams(linearParams1);

        LinearLayout.LayoutParams linearParams2 = new LinearLayout.LayoutParams(
                appSettings.screenWidth * 120 / 720, appSettings.screenWidth * 120 / 720);
        linearParams2.topMargin = appSettings.screenHeight * 25 / 1280;
        binding.progressBar.setLayoutParams(linearParams2);

        // Online when either the mobile or the wifi network is connected
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo can return null for a network type the device lacks, hence the null
        // checks before getState.
        if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
                && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
                || connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null
                && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
            NativeAds.getInstance().loadNativeAd(this, false);
            InterstitialAds.getInstance().loadInterstitial(this, false);
            OpenAds openAds = ExampleApplication.openAds;
            if (openAds != null)
                openAds.loadAd(false);
            AppOpenAds appOpenAds = AppOpenAds.getInstance();
            // continueToNextScreen reads this listener later, when it has no ad to show.
            appOpenAds.listener = new SplashOpenListener(this);
            AdRequest adRequest = new AdRequest.Builder().build();
            String openAdId = appOpenAds.settings.openAdId;
            // An ad id of "0" means no app open ad is used
            if (openAdId.equals("0")) {
                // Marking it loaded with no ad object makes continueToNextScreen go straight to
                // MainScreen.
                appOpenAds.loaded = true;
            } else {
                try {
                    // The load result reaches appOpenAds through AppOpenLoadCallback; while loaded
                    // is still false, continueToNextScreen keeps polling.
                    AppOpenAd.load(this, openAdId, adRequest, 1, new AppOpenLoadCallback(appOpenAds));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Permissions are asked for only on the online path, so the later screens are only
            // reached from here.
            requestPermissions();
        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(SplashActivity.this);
            // It cannot be dismissed by tapping outside or pressing back; only the OK button acts.
            alert.setCancelable(false);
            alert.setTitle("No Internet");
            alert.setMessage("You are not connected with internet!");
            alert.setPositiveButton("OK", new DialogButtonListener(this, 1));
            AlertDialog alertDialog = alert.create();
            alertDialog.show();
            // The dialog title has no public id, so it is looked up through the platform's
            // "alertTitle" identifier.
            TextView textView = alertDialog.findViewById(getResources().getIdentifier("alertTitle",
                    "id", "android"));
            textView.setTypeface(appSettings.typeface);
            textView = alertDialog.findViewById(android.R.id.message);
            textView.setTypeface(appSettings.typeface);
            Button btn = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            btn.setTypeface(appSettings.typeface);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result must be granted. requestPermissions then re-checks the whole set before
        // moving on; a denial closes the splash, since back is ignored here.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            requestPermissions();
        } else if (grantResults.length > 0) {
            finish();
        }
    }

    /**
     * Picks the permission set by API level; with all of them held it proceeds at once, otherwise
     * it asks, and the answer returns through onRequestPermissionsResult.
     */
    public final void requestPermissions() {
        String permissions[] = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? mediaPermissions
                : storagePermissions;
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            continueToNextScreen();
        } else {
            ActivityCompat.requestPermissions(SplashActivity.this,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? mediaPermissions : storagePermissions, 0);
        }
    }

    /**
     * At most one polling timer exists, because continueToNextScreen cancels the old one before
     * replacing it.
     */
    public Timer timer;

    /**
     * Checks the shared loaded flag; if it is not yet set, SplashTimerTask runs every second,
     * starting after one second.
     */
    public final void continueToNextScreen() {
        if (AppOpenAds.getInstance().loaded) {
            AppOpenAds appOpenAds = AppOpenAds.getInstance();
            if (appOpenAds.loaded) {
                AppOpenAd appOpenAd = appOpenAds.appOpenAd;
                if (appOpenAd != null) {
                    // SplashCallback is attached before show so that the ad's full-screen events
                    // reach appOpenAds.
                    appOpenAd.setFullScreenContentCallback(new SplashCallback(appOpenAds));
                    appOpenAds.appOpenAd.show(this);
                } else {
                    // No ad to show: go straight to the main screen
                    AppOpenAds.OpenListener callback = appOpenAds.listener;
                    if (callback != null) {
                        // This cast holds because onCreate sets the listener to a SplashOpenListener
                        // before this method can be reached.
                        SplashActivity activity = ((SplashOpenListener) callback).activity;
                        activity.startActivity(new Intent(activity, MainScreen.class));
                        // finish removes the splash from the back stack, so pressing back on
                        // MainScreen does not return here.
                        activity.finish();
                    }
                }
            }
        } else {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            timer.scheduleAtFixedRate(new SplashTimerTask(this), 1000, 1000);
        }
    }

    @Override
    public final void onBackPressed() {
    }
}
