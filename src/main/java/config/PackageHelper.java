package config;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.google.android.gms.ads.AdSize;
import com.selnedex.indiaframe.R;

import java.io.File;
import java.util.ArrayList;

import app.ads.InterstitialAds;

/**
 * The app's one settings object: screen size, ad units, frame list state and saved images, shared
 * by every screen through getInstance().
 */
public final class PackageHelper {
    public static PackageHelper instance;

    public static PackageHelper getInstance() {
        if (instance == null)
            instance = new PackageHelper();
        return instance;
    }

    // Set by SplashActivity from the display.
    public int screenWidth;
    public int screenHeight;
    // Nothing sets a typeface, so views keep the default face.
    public Typeface typeface;
    public String packageName;

    // Ad units; "0" turns a unit off. The primary units are Google's sample units.
    public String bannerId = "ca-app-pub-3940256099942544/6300978111";
    public String bannerFallbackId = "0";
    public String interstitialId = "ca-app-pub-3940256099942544/1033173712";
    public String interstitialFallbackId = "0";
    public String nativeId = "ca-app-pub-3940256099942544/2247696110";
    public String nativeFallbackId = "0";
    public String openAdId = "ca-app-pub-3940256099942544/9257395921";
    public String openAdBackupId = "0";
    public String adUnitId = "ca-app-pub-3940256099942544/6300978111";
    public AdSize adSize;
    public boolean nativeAdLoaded;

    // Frame list: the template is hidden data, so it stays empty until decrypted with the key.
    public int frameCount = 10;
    public String frameTemplate = "";
    public String decryptKey;

    public ArrayList<String> imagePaths = new ArrayList<>();

    // Interstitial pacing and the wallpaper state of the pager and wallpaper screens.
    public int adCounter;
    public int adThreshold = 3;
    public Bitmap wallpaperBitmap;
    public Rect srcRect;
    public Rect dstRect;

    /** The folder where saved images go and are listed from, made when missing. */
    public static String getSavedFolderPath(boolean listing) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "India Photo Frame");
        if (!folder.exists())
            folder.mkdirs();
        return folder.getAbsolutePath();
    }

    /** Opens the app's store page, in the store app or else in the browser. */
    public static void openAppPage(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /** Scales a size given for a 720 px wide screen. */
    public int scale(int value) {
        return screenWidth * value / 720;
    }

    public void init() {
        clearState();
    }

    public void clearState() {
        adCounter = 0;
    }

    /** true loads an interstitial, false shows the loaded one. */
    public void showInterstitial(Activity activity, boolean load) {
        if (load)
            InterstitialAds.getInstance().loadInterstitial(activity, false);
        else
            InterstitialAds.getInstance().showInterstitial(activity);
    }

    /** Shows the house banner. */
    public void loadBanner(ImageView imageView, Context context) {
        imageView.setImageResource(R.drawable.banner);
    }

    public boolean hasFrames(Context context) {
        return !frameTemplate.equals("");
    }

    /** Frame i's path: the template with its 1-based frame number filled in. */
    public String framePath(Context context, int i) {
        return frameTemplate.replace("fJAINEX", "f" + (i + 1));
    }
}
