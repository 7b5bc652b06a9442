package com.selnedex.indiaframe;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.base.BaseActivity;

import app.ads.NativeAdCallbacks;
import app.ads.NativeAds;

import app.gallery.NavigationClickListener;
import app.gallery.ResultActionListener;
import app.gallery.ImageActionListener;
import app.gallery.ResultShareListener;
import app.gallery.HomeButtonListener;
import app.gallery.PreviousImageListener;

import databinding.AbstractPagerBinding;

import gallery.ImagePagerAdapter;

public class ImageActivity extends BaseActivity {
    public static final int DEFAULT_POSITION = 0;
    public AbstractPagerBinding binding;
    public String currentPath;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = (AbstractPagerBinding) DataBindingUtil.setContentView(this, R.layout.pager_screen);
        binding.toolbar.setTitle("Saved");
        setAdVisible(false);
        NativeAds.getInstance().populateNativeAd(this, binding.adBar);
        binding.pager.setAdapter(new ImagePagerAdapter(this, appSettings.imagePaths));
        // An absent "position" extra opens page 0. The same index selects currentPath, so it must
        // be within imagePaths.
        int i = getIntent().getExtras().getInt("position", DEFAULT_POSITION);
        binding.pager.setCurrentItem(i);
        currentPath = appSettings.imagePaths.get(i);
        // currentPath follows the visible page so the action buttons act on the image being shown.
        binding.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public final void onPageScrollStateChanged(int i) {
            }

            @Override
            public final void onPageSelected(int i) {
                ImageActivity.this.currentPath = ImageActivity.this.appSettings.imagePaths.get(i);
            }
        });
        // Sizes scale from a 720x1280 reference. For screenWidth 1080: button 1080*215/720 = 322
        // wide, 322*80/210 = 122 high, side margins 1080*5/720 = 7. Integer division truncates
        // each step.
        int i2 = (appSettings.screenWidth * 215) / 720;
        int i3 = (i2 * 80) / 210;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(i2, i3);
        layoutParams.leftMargin = (appSettings.screenWidth * 5) / 720;
        layoutParams.rightMargin = layoutParams.leftMargin;
        // One LayoutParams instance is shared by all three buttons, so any later change to it
        // resizes all of them.
        binding.whatsappButton.setLayoutParams(layoutParams);
        binding.shareButton.setLayoutParams(layoutParams);
        binding.rateButton.setLayoutParams(layoutParams);
        // Square image frame at 710/720 of the width, e.g. 1065x1065 on a 1080-wide screen.
        int i4 = (appSettings.screenWidth * 710) / 720;
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(i4, i4);
        layoutParams2.leftMargin = (appSettings.screenWidth * 5) / 720;
        layoutParams2.rightMargin = layoutParams2.leftMargin;
        layoutParams2.topMargin = (appSettings.screenHeight * 5) / 1280;
        layoutParams2.bottomMargin = layoutParams2.topMargin;
        binding.imageFrame.setLayoutParams(layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams3.bottomMargin = (appSettings.screenHeight * 10) / 1280;
        binding.buttonLinear.setLayoutParams(layoutParams3);
        // i4 is reused for the home icon size, 70/1280 of the height.
        i4 = (appSettings.screenHeight * 70) / 1280;
        // Gravity 21 is right|center_vertical, and 19 below is left|center_vertical.
        FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(i4, i4, 21);
        layoutParams4.rightMargin = (appSettings.screenWidth * 5) / 720;
        binding.homeImage.setLayoutParams(layoutParams4);
        int i5 = (appSettings.screenHeight * 120) / 1280;
        FrameLayout.LayoutParams layoutParams5 = new FrameLayout.LayoutParams(i5, i5, 21);
        binding.nextImage.setLayoutParams(layoutParams5);
        FrameLayout.LayoutParams layoutParams6 = new FrameLayout.LayoutParams(i5, i5, 19);
        binding.previousImage.setLayoutParams(layoutParams6);
        applyScaledFont(binding.whatsappButton, 27);
        applyScaledFont(binding.shareButton, 27);
        applyScaledFont(binding.rateButton, 27);
        binding.toolbar.setJazzyBarListener(new NativeAdCallbacks(this));
        binding.homeImage.setOnClickListener(new HomeButtonListener(this));
        binding.previousImage.setOnClickListener(new PreviousImageListener(this));
        binding.nextImage.setOnClickListener(new NavigationClickListener(this, DEFAULT_POSITION));
        binding.whatsappButton.setOnClickListener(new ResultActionListener(this, DEFAULT_POSITION));
        binding.shareButton.setOnClickListener(new ImageActionListener(this, DEFAULT_POSITION));
        binding.rateButton.setOnClickListener(new ResultShareListener(this, DEFAULT_POSITION));
    }
}
