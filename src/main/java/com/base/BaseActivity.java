package com.base;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.BannerAds;
import app.ads.InterstitialAds;

import config.PackageHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class BaseActivity extends AppCompatActivity {
	public static final int NO_FLAGS = 0;
	public PackageHelper appSettings;

	public BaseActivity() {
		appSettings = PackageHelper.getInstance();
	}

	@Override
	public void onBackPressed() {
		// The interstitial is requested after the default back handling has already run.
		super.onBackPressed();

		InterstitialAds.getInstance().showInterstitial(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Keep the screen on and block screenshots
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
	}

	/**
	 * When adSize is null the container keeps its current layout, but the banner is still
	 * shown. With screenHeight 1920 the margin is 1920 * 5 / 1280 = 7 px, and integer division
	 * drops the fraction.
	 */
	public final void loadBanner(FrameLayout bannerContainer) {
		if (appSettings.adSize != null) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					appSettings.adSize.getPixelHeight(this));
			// Margin scaled from a 1280 px reference height
			params.topMargin = appSettings.screenHeight * 5 / 1280;

			bannerContainer.setLayoutParams(params);
		}

		if (BannerAds.instance == null)
			BannerAds.instance = new BannerAds();

		BannerAds.instance.showBanner(this, bannerContainer, false);
	}

	/**
	 * true shows the already loaded interstitial directly, if there is one, and only logs any
	 * exception. false goes through showInterstitial instead.
	 */
	public final void setAdVisible(boolean visible)
	{
		if (visible) {
			InterstitialAds interstitialAds = InterstitialAds.getInstance();
			try {
				InterstitialAd interstitial = interstitialAds.ad;
				if (interstitial != null)
					interstitial.show(this);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		else
			InterstitialAds.getInstance().showInterstitial(this);
	}

	// Sizes are given for a 720 px reference width
	public final void applyScaledFont(TextView text, int fontSize) {
		if (text instanceof TextView) {
			// The size is in pixels. With screenWidth 1080 and fontSize 24 it is 1080 * 24 / 720
			// = 36 px. With fontSize 13 it is 19, since 19.5 is truncated.
			text.setTextSize(TypedValue.COMPLEX_UNIT_PX, appSettings.screenWidth * fontSize / 720);
			text.setTypeface(appSettings.typeface);
		}
		else if (text instanceof EditText) {
			EditText editText = (EditText)text;
			editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appSettings.screenWidth * fontSize / 720);
			editText.setTypeface(appSettings.typeface);
		}
		else if (text instanceof Button) {
			Button button = (Button)text;
			button.setTextSize(TypedValue.COMPLEX_UNIT_PX, appSettings.screenWidth * fontSize / 720);
			button.setTypeface(appSettings.typeface);
		}
		else if (text instanceof RadioButton) {
			RadioButton radio = (RadioButton)text;
			radio.setTextSize(TypedValue.COMPLEX_UNIT_PX, appSettings.screenWidth * fontSize / 720);
			radio.setTypeface(appSettings.typeface);
		}
		else if (text instanceof CheckBox) {
			CheckBox checkBox = (CheckBox)text;
			checkBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, appSettings.screenWidth * fontSize / 720);
			checkBox.setTypeface(appSettings.typeface);
		}
	}
}
