package com.selnedex.indiaframe;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the pager screen's index on the page shown, for its share and wallpaper buttons.
 */
class PagerPageChangeListener implements ViewPager.OnPageChangeListener {
	DownloadImageActivity activity;

	PagerPageChangeListener(DownloadImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.index = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
