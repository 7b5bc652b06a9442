/*
 * Glide listener for one FrameSelection grid cell: it holds the cell's view holder so the callback
 * can reach that cell's progress bar.
 */
package com.selnedex.indiaframe;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides the progress bar once the image has loaded or failed; Glide still sets the image.
 */
class FrameImageListener implements RequestListener<Bitmap> {
	FrameSelection.FrameAdapter adapter;
	FrameSelection.FrameAdapter.ViewHolder holder;

	FrameImageListener(FrameSelection.FrameAdapter adapter, FrameSelection.FrameAdapter.ViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
		holder.progressBar.setVisibility(View.GONE);
		// Returning false leaves the failure unhandled here, so Glide still passes it on to the
		// target and can show any error drawable.
		return false;
	}

	@Override
	public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource,
			boolean isFirstResource) {
		holder.progressBar.setVisibility(View.GONE);
		// False again means the listener does not consume the bitmap and Glide delivers it to the
		// target as usual.
		return false;
	}
}
