/*
 * Runs a live wallpaper whose engine repaints on a Handler loop. Each frame fills the canvas with
 * a two-colour diagonal gradient, then draws the shared PackageHelper.wallpaperBitmap scaled to
 * canvas width and centred vertically. The redraw delay and touch flag are read from
 * SharedPreferences into the service's fields, so every engine shares them. The loop starts when
 * the wallpaper becomes visible and stops on hide, surface loss or destroy.
 */
package com.selnedex.indiaframe;

import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import config.PackageHelper;

public class MyWallpaperService extends WallpaperService {
	public boolean enabled = true;
	public boolean touchEnabled = true;
	/**
	 * Delay between frames in milliseconds. The engine constructor overwrites it from the speed
	 * preference, which defaults to 5000.
	 */
	public int speedMs = 30;
	public int idleCount = 0;
	public int offset = 0;
	public int step = 20;
	PackageHelper settings = PackageHelper.getInstance();

	@Override
	public Engine onCreateEngine() {

		return new WallpaperEngine();
	}

	class WallpaperEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
		private final Handler handler = new Handler();
		private boolean visible = false;
		private final Runnable drawRunnable = new DrawRunnable(this);


		private SharedPreferences prefs = getSharedPreferences("LetterWallpaperPrefs", MODE_PRIVATE);

		/**
		 * Calling the listener once with a null key loads the current preferences before any frame
		 * is drawn. After this, it runs only when a preference changes.
		 */
		WallpaperEngine() {
			prefs.registerOnSharedPreferenceChangeListener(this);
			onSharedPreferenceChanged(prefs, null);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			prefs.unregisterOnSharedPreferenceChangeListener(this);
			visible = false;
			handler.removeCallbacks(drawRunnable);
		}

		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedpreferences, String key) {
			// speed is stored as a string and parsed, so the preference must hold a decimal
			// integer.
			speedMs = Integer.valueOf(sharedpreferences.getString("speed", "5000"));
			touchEnabled = sharedpreferences.getBoolean("touch", true);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			visible = false;
			handler.removeCallbacks(drawRunnable);
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			// A touch resets idleCount only while the touch preference is on.
			if (touchEnabled) idleCount = 0;
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			if (visible) {
				drawFrame();
			} else {
				handler.removeCallbacks(drawRunnable);
			}
		}

		/**
		 * Draws one frame, then reschedules itself. Pending posts are removed first so at most one
		 * drawRunnable is queued, and a new one is posted after speedMs only while visible.
		 * onVisibilityChanged calls this directly, so showing the wallpaper restarts the loop.
		 */
		final void drawFrame() {
			final SurfaceHolder holder = getSurfaceHolder();
			Canvas c = null;
			try {
				c = holder.lockCanvas();
				if (c != null) {
					if (settings.wallpaperBitmap == null)
						settings.wallpaperBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_back);

					// Computes the bitmap's height once scaled to canvas width, then centres it. A
					// 1000x500 bitmap on a 1080x1920 canvas gives h = 540 and y = 690. A taller
					// bitmap gives a negative y and is cropped equally at top and bottom.
					int h = (c.getWidth() * settings.wallpaperBitmap.getHeight()) / settings.wallpaperBitmap.getWidth();
					int y = (c.getHeight() - h) / 2;
					settings.srcRect = new Rect(0, y, c.getWidth(), y + h);
					// dstRect covers the whole bitmap and is passed to drawBitmap as the source.
					// srcRect is the canvas band used as the destination.
					settings.dstRect = new Rect(0, 0, settings.wallpaperBitmap.getWidth(), settings.wallpaperBitmap.getHeight());
					Paint paint = new Paint();
					paint.setColor(Color.WHITE);
					paint.setShader(new LinearGradient(0, 0, c.getWidth(), c.getHeight(), Color.parseColor("#fe7405"),
							Color.parseColor("#568c00"), Shader.TileMode.MIRROR));
					c.drawRect(0, 0, c.getWidth(), c.getHeight(), paint);
					drawBackground(c);

				}
			} finally {
				// Unlocking in finally releases the surface even if drawing throws.
				if (c != null)
					holder.unlockCanvasAndPost(c);
			}
			handler.removeCallbacks(drawRunnable);
			if (visible) {
				handler.postDelayed(drawRunnable, speedMs);
			}

		}

		public void drawBackground(Canvas c) {
			c.drawBitmap(settings.wallpaperBitmap, settings.dstRect, settings.srcRect, null);
		}
	}
}
