package com.selnedex.indiaframe;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Shows the ad bar once its banner has loaded.
 */
class DownloadAdCallback implements Handler.Callback {
	DownloadImageActivity activity;

	DownloadAdCallback(DownloadImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		activity.adBar.setVisibility(View.VISIBLE);
		return true;
	}
}
