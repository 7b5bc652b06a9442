/*
 * Shows a full-screen ad image that the shared PackageHelper loads into the layout's image view
 * and keeps the screen on while it is open. Tapping the close button finishes the activity, and
 * back behaves as it normally does.
 */
package com.selnedex.indiaframe;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import config.PackageHelper;

public class AdsInterstitial extends Activity implements View.OnClickListener{
	PackageHelper settings = PackageHelper.getInstance();
	ImageView imageView;
	Button closeButton;
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	@Override
	public void onClick(View v) {
		if (v == closeButton){
			finish();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ads_interstitial);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		settings.init();
		imageView = (ImageView)findViewById(R.id.img);
		closeButton = (Button)findViewById(R.id.close);
		// The close button's existing params are resized in place to settings.scale(60) on each
		// side. settings.init() runs first, so the helper is initialised before scale and
		// loadBanner use it.
		FrameLayout.LayoutParams parms = (FrameLayout.LayoutParams) closeButton.getLayoutParams();
		parms.width = parms.height = settings.scale(60);
		settings.loadBanner(imageView, this);
		closeButton.setOnClickListener(this);
	}

}
