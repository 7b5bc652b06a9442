package com.selnedex.indiaframe;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Shows the ad bar once its banner has loaded.
 */
class FrameAdCallback implements Handler.Callback {
	FrameSelection activity;

	FrameAdCallback(FrameSelection activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		activity.adBar.setVisibility(View.VISIBLE);
		return true;
	}
}
