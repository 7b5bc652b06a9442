/*
 * Shows a grid of frame images supplied by the shared PackageHelper, polling once a second until
 * the helper reports frames. onCreate binds and sizes the views, clears helper state, stores the
 * intent's data URI and starts a Timer running FrameCheckTask. refreshGrid switches between the
 * grid and the no-data message and stops the Timer once frames exist. The ad bar, grid adapter and
 * interstitial are set up only in that found-frames branch, while a banner image is reloaded on
 * every resume.
 */
package com.selnedex.indiaframe;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Timer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import config.PackageHelper;

public class FrameSelection extends Activity {
	PackageHelper settings = PackageHelper.getInstance();

	LinearLayout topBar;
	ImageView backButton;
	TextView topText, noDataText;
	FrameLayout adBar;
	GridView gridView;
	Uri dataUri;
	/**
	 * Non-null only while polling. refreshGrid and onDestroy cancel it and reset it to null, so a
	 * later check skips the cancel.
	 */
	Timer timer = null;
	Handler handler;

	private void bindViews() {
		topBar = (LinearLayout) findViewById(R.id.top_bar);
		backButton = (ImageView) findViewById(R.id.back);
		topText = (TextView) findViewById(R.id.top_text);
		adBar = (FrameLayout) findViewById(R.id.adbar);
		gridView = (GridView) findViewById(R.id.gridView1);
		noDataText = (TextView) findViewById(R.id.no_data);
		applyLayoutSizes();
		backButton.setOnClickListener(new FrameBackClickListener(this));
	}

	private void applyLayoutSizes() {
		// Sizes scale from a 720x1280 design. At height 1280 the top bar is 100 px and the back
		// icon 80 px square, with 10 px side margins at width 720.
		int bh = (settings.screenHeight * 100) / 1280;
		LinearLayout.LayoutParams topbarParms = new LinearLayout.LayoutParams(-1, bh);
		topBar.setLayoutParams(topbarParms);
		bh = (settings.screenHeight * 80) / 1280;
		LinearLayout.LayoutParams linearParms = new LinearLayout.LayoutParams(bh, bh);
		linearParms.leftMargin = (settings.screenWidth * 10) / 720;
		linearParms.rightMargin = (settings.screenWidth * 10) / 720;
		backButton.setLayoutParams(linearParms);
		// Weight 1 lets the grid fill the space left under the top bar, inset above and below by
		// 15/1280 of the screen height.
		linearParms = new LinearLayout.LayoutParams(-1, -1, 1f);
		linearParms.topMargin = (settings.screenHeight * 15) / 1280;
		linearParms.bottomMargin = (settings.screenHeight * 15) / 1280;
		gridView.setLayoutParams(linearParms);
		gridView.setVerticalSpacing((settings.screenHeight * 20) / 1280);
		topText.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scale(45));
		noDataText.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scale(45));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		settings.clearState();
		settings.showInterstitial(this, false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_selection);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		bindViews();
		settings.clearState();
		dataUri = getIntent().getData();
		timer = new Timer();
		// The TimerTask runs on the Timer's own background thread, first at once and then every
		// 1000 ms, until the timer is cancelled.
		timer.scheduleAtFixedRate(new FrameCheckTask(this), 0, 1000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Polling ends with the screen, even when no frames were found.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		settings.loadBanner((ImageView) findViewById(R.id.banner_ad), getApplicationContext());
	}

	private void initAdBar() {
		adBar.setVisibility(View.GONE);
		// The handler is assigned before loadAdInto because the banner listener is built with it.
		handler = new Handler(new FrameAdCallback(this));
		loadAdInto(adBar);
	}

	/**
	 * Package-visible, so other classes in this package can call it. When the helper reports no
	 * frames, it only toggles visibility and leaves the timer running.
	 */
	final void refreshGrid() {
		if (settings.hasFrames(getApplicationContext())) {
			gridView.setAdapter(new FrameAdapter());
			initAdBar();
			settings.showInterstitial(this, true);
			gridView.setVisibility(View.VISIBLE);
			noDataText.setVisibility(View.GONE);
			// Stopping the Timer here ends polling, so this setup does not repeat on later ticks.
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
		} else {
			gridView.setVisibility(View.GONE);
			noDataText.setVisibility(View.VISIBLE);
		}
	}

	private void loadAdInto(FrameLayout frame) {
		AdView adView = new AdView(this);
		adView.setAdUnitId(settings.adUnitId);
		adView.setAdSize(AdSize.g);
		adView.setAdListener(new com.selnedex.indiaframe.BannerAdListener(this, handler));
		frame.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
		AdRequest.Builder adRequest = new AdRequest.Builder();
		adView.loadAd(adRequest.build());
	}

	class FrameAdapter extends BaseAdapter {
		private FrameAdapter() {
		}

		@Override
		public int getCount() {
			// The count comes from settings.frameCount. Items are just their positions, which
			// framePath turns into image sources.
			return settings.frameCount;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			// The grid reuses views. Sizing and the holder are set up only when a view is first
			// inflated. The image load and click listener are redone on every bind, because a
			// reused view may show another position.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.frame_list_item, parent, false);
				holder = new ViewHolder();
				holder.image = (ImageView) convertView.findViewById(R.id.image);
				holder.frame = (FrameLayout) convertView.findViewById(R.id.frame);
				holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar1);

				// Cells keep a 480:800 shape. At width 720 the frame is 720/3.2 = 225 wide and
				// 225*800/480 = 375 tall, with a 5 px image inset and a 60 px spinner.
				int w = (int) ((double) (settings.screenWidth) / 3.2);
				int h = (w * 800) / 480;
				FrameLayout.LayoutParams parms = new FrameLayout.LayoutParams(w, h, Gravity.CENTER);
				holder.frame.setLayoutParams(parms);

				parms = new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER);
				int dif = (settings.screenWidth * 5) / 720;
				parms.topMargin = dif;
				parms.bottomMargin = dif;
				parms.leftMargin = dif;
				parms.rightMargin = dif;
				holder.image.setLayoutParams(parms);

				int pwh = settings.screenWidth / 12;
				parms = new FrameLayout.LayoutParams(pwh, pwh, Gravity.CENTER);
				holder.progressBar.setLayoutParams(parms);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The spinner is shown again on each bind. FrameImageListener receives the holder so
			// it can reach the spinner and image of this cell.
			holder.progressBar.setVisibility(View.VISIBLE);

			RequestBuilder<Bitmap> glide = Glide.with(getApplicationContext()).asBitmap().load(settings.framePath(getApplicationContext(), position));
			glide.listener(new FrameImageListener(this, holder));
			glide.into(holder.image);

			convertView.setOnClickListener(new FrameClickListener(this, position));
			return convertView;
		}

		class ViewHolder {
			ImageView image;
			ProgressBar progressBar;
			FrameLayout frame;
		}
	}
}
