package com.selnedex.indiaframe;

import android.content.Intent;
import android.view.View;

/**
 * Opens the editor with the photo that FrameSelection was given. The cell's context is the
 * FrameSelection that inflated it.
 */
class FrameClickListener implements View.OnClickListener {
	FrameSelection.FrameAdapter adapter;
	int position;

	FrameClickListener(FrameSelection.FrameAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		FrameSelection activity = (FrameSelection) v.getContext();
		Intent intent = new Intent(activity, MainActivity.class);
		intent.setData(activity.dataUri);
		activity.startActivity(intent);
	}
}
