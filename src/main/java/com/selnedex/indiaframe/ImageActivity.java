/*
 * Shows the images in appSettings.imagePaths in a ViewPager, opening on the index passed in the
 * intent and tracking the visible image's path in currentPath. All view sizes are scaled from a
 * 720 by 1280 reference layout using appSettings.screenWidth and screenHeight. Clicks on the
 * toolbar, on the home, previous and next images and on the three buttons are each handed to a
 * separate listener built with this activity.
 */
package com.selnedex.indiaframe;

import android.os.Bundle;
import android.view.Gravity;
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
    /**
     * Path of the page on screen; it is set from the start index and then replaced on each
     * onPageSelected with that page's entry in appSettings.imagePaths.
     */
    public String currentPath;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.pager_screen);
        binding.toolbar.setTitle("Saved");
        setAdVisible(false);
        NativeAds.getInstance().populateNativeAd(this, binding.adBar);
        binding.pager.setAdapter(new ImagePagerAdapter(this, appSettings.imagePaths));
        // An absent "position" extra opens page 0. The same index selects currentPath, so it must
        // be within imagePaths.
        int position = getIntent().getExtras().getInt("position", DEFAULT_POSITION);
        binding.pager.setCurrentItem(position);
        currentPath = appSettings.imagePaths.get(position);
        binding.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public final void onPageScrollStateChanged(int state) {
            }

            @Override
            public final void onPageSelected(int position) {
                currentPath = appSettings.imagePaths.get(position);
            }
        });
        // Width scales as screenWidth/720 and height follows a 210:80 shape. On a 1080 px wide
        // screen, buttonWidth = 1080*215/720 = 322 and buttonHeight = 322*80/210 = 122, with
        // integer division truncating each step.
        int buttonWidth = (appSettings.screenWidth * 215) / 720;
        int buttonHeight = (buttonWidth * 80) / 210;
        // One LayoutParams instance is set on all three buttons, so its size and margins apply to
        // each of them.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
        layoutParams.leftMargin = (appSettings.screenWidth * 5) / 720;
        layoutParams.rightMargin = layoutParams.leftMargin;
        binding.whatsappButton.setLayoutParams(layoutParams);
        binding.shareButton.setLayoutParams(layoutParams);
        binding.rateButton.setLayoutParams(layoutParams);
        // A square frame 710/720 of the width plus 5/720 margins per side nearly fills the row; at
        // width 1080 that is 1065 with 7 px side margins.
        int frameSize = (appSettings.screenWidth * 710) / 720;
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(frameSize, frameSize);
        layoutParams2.leftMargin = (appSettings.screenWidth * 5) / 720;
        layoutParams2.rightMargin = layoutParams2.leftMargin;
        // Vertical margins scale with height instead: 1920*5/1280 = 7 on a 1920 px tall screen.
        layoutParams2.topMargin = (appSettings.screenHeight * 5) / 1280;
        layoutParams2.bottomMargin = layoutParams2.topMargin;
        binding.imageFrame.setLayoutParams(layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams3.bottomMargin = (appSettings.screenHeight * 10) / 1280;
        binding.buttonLinear.setLayoutParams(layoutParams3);
        // The home icon is 70/1280 of the height.
        int iconSize = (appSettings.screenHeight * 70) / 1280;
        FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        layoutParams4.rightMargin = (appSettings.screenWidth * 5) / 720;
        binding.homeImage.setLayoutParams(layoutParams4);
        // The next and previous arrows share the same height-based size, 180 px at 1920 tall, but
        // right and left gravity place them at opposite ends of their frame.
        int arrowSize = (appSettings.screenHeight * 120) / 1280;
        FrameLayout.LayoutParams layoutParams5 = new FrameLayout.LayoutParams(arrowSize, arrowSize, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        binding.nextImage.setLayoutParams(layoutParams5);
        FrameLayout.LayoutParams layoutParams6 = new FrameLayout.LayoutParams(arrowSize, arrowSize, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        binding.previousImage.setLayoutParams(layoutParams6);
        // Button text is sized through the inherited applyScaledFont, with 27 for each button.
        applyScaledFont(binding.whatsappButton, 27);
        applyScaledFont(binding.shareButton, 27);
        applyScaledFont(binding.rateButton, 27);
        binding.toolbar.setJazzyBarListener(new NativeAdCallbacks(this));
        binding.homeImage.setOnClickListener(new HomeButtonListener(this));
        binding.previousImage.setOnClickListener(new PreviousImageListener(this));
        binding.nextImage.setOnClickListener(new NavigationClickListener(this, 0));
        binding.whatsappButton.setOnClickListener(new ResultActionListener(this, 0));
        binding.shareButton.setOnClickListener(new ImageActionListener(this, 0));
        binding.rateButton.setOnClickListener(new ResultShareListener(this, 0));
    }
}
