package com.selnedex.indiaframe;

import java.util.TimerTask;

/**
 * Runs the frame grid's check on the UI thread.
 */
class FrameCheckTask extends TimerTask {
	FrameSelection activity;

	FrameCheckTask(FrameSelection activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.runOnUiThread(activity::refreshGrid);
	}
}
