/*
 * Shows a saved framed picture whose file path arrives in the intent extra "path", and loads it
 * with Glide into the preview. It sizes the preview, the home icon and three action buttons from
 * the screen size in appSettings. All set-up happens in onCreate, and the ad bar is filled at
 * once. Taps are handed to listener objects that receive this activity and a number.
 */
package com.selnedex.indiaframe;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.base.BaseActivity;
import com.bumptech.glide.Glide;

import app.ads.NativeAds;

import image.ImageLoadListener;

import app.gallery.ImageActionListener;
import app.gallery.ResultActionListener;
import app.gallery.ResultBarListener;
import app.gallery.ResultImageListener;
import app.gallery.ResultShareListener;
import app.gallery.ScreenButtonListener;

import databinding.AbstractImageViewBinding;

public class ResultScreen extends BaseActivity {

	public AbstractImageViewBinding binding;

	/**
	 * Read from the "path" extra of the starting intent and given to Glide as the image source.
	 */
	public String imagePath;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.result);
		setAdVisible(true);
		NativeAds.getInstance().populateNativeAd(this, binding.adBar);
		binding.toolbar.setTitle("Result");
		imagePath = getIntent().getExtras().getString("path");
		// Load the saved image into the preview with a load listener
		Glide.with(this).asBitmap().load(imagePath)
				.listener(new ImageLoadListener(new ResultImageListener(this))).into(binding.image);

		// One params object is shared by the three buttons so they come out identical: on a
		// 1080-wide screen each is 1080*215/720 = 322 wide and 322*80/210 = 122 high, with 7-pixel
		// side margins.
		LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
				appSettings.screenWidth * 215 / 720, appSettings.screenWidth * 215 / 720 * 80 / 210);
		linearParams.leftMargin = appSettings.screenWidth * 5 / 720;
		linearParams.rightMargin = appSettings.screenWidth * 5 / 720;
		binding.whatsappButton.setLayoutParams(linearParams);
		binding.shareButton.setLayoutParams(linearParams);
		binding.rateButton.setLayoutParams(linearParams);

		// A square preview of almost the full width: 1065 pixels on a 1080-wide screen, so 710
		// plus the two 5-unit margins fill the 720 reference width.
		LinearLayout.LayoutParams linear1 = new LinearLayout.LayoutParams(
				appSettings.screenWidth * 710 / 720, appSettings.screenWidth * 710 / 720);
		linear1.leftMargin = appSettings.screenWidth * 5 / 720;
		linear1.rightMargin = appSettings.screenWidth * 5 / 720;
		linear1.topMargin = appSettings.screenHeight * 5 / 1280;
		linear1.bottomMargin = appSettings.screenHeight * 5 / 1280;
		binding.imageFrame.setLayoutParams(linear1);

		LinearLayout.LayoutParams linear2 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		linear2.bottomMargin = appSettings.screenHeight * 10 / 1280;
		binding.buttonLinear.setLayoutParams(linear2);

		FrameLayout.LayoutParams frameParams1 = new FrameLayout.LayoutParams(
				appSettings.screenHeight * 70 / 1280, appSettings.screenHeight*70/1280, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		frameParams1.rightMargin = appSettings.screenWidth*5/720;
		binding.homeImage.setLayoutParams(frameParams1);

		applyScaledFont(binding.whatsappButton, 27);
		applyScaledFont(binding.shareButton, 27);
		applyScaledFont(binding.rateButton, 27);

		binding.toolbar.setJazzyBarListener(new ResultBarListener(this));

		// The same listener classes serve the main screen's views, where they are given the number
		// 1 instead of 2.
		binding.homeImage.setOnClickListener(new ResultActionListener(this,2));
		binding.whatsappButton.setOnClickListener(new ImageActionListener(this,2));
		binding.shareButton.setOnClickListener(new ResultShareListener(this,2));
		binding.rateButton.setOnClickListener(new ScreenButtonListener(this,1));
	}
}
