package com.selnedex.indiaframe;

import android.app.Activity;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

/**
 * Messages the screen's handler once its banner has loaded.
 */
public class BannerAdListener extends AdListener {
	Activity activity;
	Handler handler;

	BannerAdListener(Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void onAdLoaded() {
		handler.sendEmptyMessage(0);
	}
}
