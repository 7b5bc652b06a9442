package com.selnedex.indiaframe;

/**
 * Draws the wallpaper engine's next frame.
 */
class DrawRunnable implements Runnable {
	MyWallpaperService.WallpaperEngine engine;

	DrawRunnable(MyWallpaperService.WallpaperEngine engine) {
		this.engine = engine;
	}

	@Override
	public void run() {
		engine.drawFrame();
	}
}
