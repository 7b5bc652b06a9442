/*
 * Glide listener for one DownloadImageActivity pager page, holding that page's own progress bar so
 * each page hides only its bar.
 */
package com.selnedex.indiaframe;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides the progress bar once the image has loaded or failed; Glide still sets the image.
 */
class PagerImageListener implements RequestListener<Bitmap> {
	DownloadImageActivity.ImagePagerAdapter adapter;
	ProgressBar progressBar;

	PagerImageListener(DownloadImageActivity.ImagePagerAdapter adapter, ProgressBar progressBar) {
		this.adapter = adapter;
		this.progressBar = progressBar;
	}

	@Override
	public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
		progressBar.setVisibility(View.GONE);
		// Returning false leaves the failure unhandled here, so Glide still passes it on to the
		// target and can show any error drawable.
		return false;
	}

	@Override
	public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource,
			boolean isFirstResource) {
		progressBar.setVisibility(View.GONE);
		// False means the listener does not consume the bitmap and Glide still delivers it to the
		// target as usual.
		return false;
	}
}
