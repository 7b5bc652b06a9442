/*
 * Click listener for FrameSelection's back control; it calls the activity's onBackPressed, so any
 * back handling there applies.
 */
package com.selnedex.indiaframe;

import android.view.View;

class FrameBackClickListener implements View.OnClickListener {
	FrameSelection activity;

	FrameBackClickListener(FrameSelection activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
