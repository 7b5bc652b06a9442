/*
 * Starts the frame picker, the download pager, the live-wallpaper engine and the house banner
 * screen by intent and checks their state and outgoing intents. The PackageHelper singleton from
 * screenSize() is the channel between test and screens: frame count and template, saved image
 * paths, ad counter and threshold, and the wallpaper bitmap with the rectangles the engine
 * computes from it. Files are written with png() from AppTest, and waitFor polls for results that
 * the screens reach on timers or in the background.
 */
package com.selnedex.indiaframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import config.PackageHelper;

/** The other version's screens, started by intent. */
public class OtherScreensTest extends AppTest {

    @Test
    public void frameSelectionShowsNoDataUntilFramesExistThenTheirGrid() throws Exception {
        PackageHelper settings = screenSize();
        // The photo is never opened; it only has to reach the editor unchanged as its data.
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // Leaving before any frames exist ends the polling.
        ActivityController<FrameSelection> left = Robolectric.buildActivity(FrameSelection.class, new Intent().setData(photo)).setup();
        // Destroying the screen before any frame exists must end its polling timer.
        left.pause().stop().destroy();
        assertNull(left.get().timer);
        FrameSelection frames = launch(FrameSelection.class, new Intent().setData(photo));
        // Gives the polling time to run while the frames folder is still empty.
        pause(1200);
        assertEquals(View.VISIBLE, frames.noDataText.getVisibility());
        assertEquals(View.GONE, frames.gridView.getVisibility());
        assertNotNull(frames.timer);

        File folder = new File(app.getFilesDir(), "frames");
        // Frames are numbered from 1 through frameCount.
        for (int i = 1; i <= settings.frameCount; i++) {
            png(new File(folder, "f" + i + ".png"), 48, 80, 0x00aa00);
        }
        // The template is set only after every frame file exists, so the next poll finds them all.
        settings.frameTemplate = new File(folder, "fJAINEX.png").getAbsolutePath();
        // The timer is cleared once frames are found, which ends the polling.
        assertTrue(waitFor(() -> frames.timer == null));
        GridView grid = frames.gridView;
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, frames.noDataText.getVisibility());
        assertEquals(settings.frameCount, grid.getAdapter().getCount());
        // The ad bar is shown after the grid, so it is waited for separately.
        assertTrue(waitFor(() -> frames.adBar.getVisibility() == View.VISIBLE));
        View cell = grid.getChildAt(0);
        // Each cell's progress bar hides once its frame image has loaded.
        assertTrue(waitFor(() -> cell.findViewById(R.id.progressBar1).getVisibility() == View.GONE));

        cell.performClick();
        Intent editor = shadowOf(frames).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(photo, editor.getData());
        frames.backButton.performClick();
        assertTrue(frames.isFinishing());
    }

    /**
     * Three blue 20 by 40 images are saved and their paths put in settings, and the pager opens at
     * the given INDEX.
     */
    private DownloadImageActivity pager(int index) throws Exception {
        PackageHelper settings = screenSize();
        settings.imagePaths = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            settings.imagePaths.add(png(new File(app.getFilesDir(), "saved" + i + ".png"), 20, 40, 0x0000ff).getAbsolutePath());
        }
        return launch(DownloadImageActivity.class, new Intent().putExtra("INDEX", index));
    }

    @Test
    public void downloadPagerPagesSharesAndSetsTheWallpaper() throws Exception {
        DownloadImageActivity pager = pager(1);
        PackageHelper settings = PackageHelper.getInstance();
        assertEquals(1, pager.pager.getCurrentItem());
        // The screen's text labels are exactly these two, in this order.
        assertEquals(Arrays.asList("Wallpaper", "Share"), texts(pager.getWindow().getDecorView()));
        pager.nextButton.performClick();
        // index follows the shown page: one step from 1 gives 2.
        assertEquals(2, pager.index);

        pager.shareButton.performClick();
        Intent share = shadowOf(pager).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("file:///" + settings.imagePaths.get(2)), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("http://play.google.com/store/apps/details?id=com.selnedex.indiaframe",
                share.getStringExtra(Intent.EXTRA_TEXT));

        pager.wallpaperButton.performClick();
        // The wallpaper bitmap is decoded from the shown image at its full height of 40.
        assertEquals(40, settings.wallpaperBitmap.getHeight());
        Intent picker = shadowOf(pager).getNextStartedActivity();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", picker.getAction());
        // The live-wallpaper chooser is aimed at this app's MyWallpaperService.
        assertEquals(new ComponentName(app, MyWallpaperService.class),
                picker.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));

        pager.backButton.performClick();
        assertTrue(pager.isFinishing());
    }

    @Test
    public void pagingCountsTowardTheInterstitialAndResetsPastTheThreshold() throws Exception {
        DownloadImageActivity pager = pager(0);
        PackageHelper settings = PackageHelper.getInstance();
        // Each page forward adds one to the counter, from 1 up to adThreshold; the next page then
        // resets it, so a threshold of 3 gives 1, 2, 3 and then 0.
        for (int i = 1; i <= settings.adThreshold; i++) {
            pager.nextButton.performClick();
            assertEquals(i, settings.adCounter);
        }
        pager.previousButton.performClick();
        assertEquals(0, settings.adCounter);
    }

    @Test
    public void wallpaperWithoutAPickerToasts() throws Exception {
        DownloadImageActivity pager = pager(0);
        // The live-wallpaper chooser has no handler, so starting it fails and the screen shows a
        // toast.
        shadowOf(app).checkActivities(true);
        pager.wallpaperButton.performClick();
        assertEquals("Some problem occured", ShadowToast.getTextOfLatestToast());
    }

    /** A surface whose canvases draw into a bitmap of the given size. */
    private static SurfaceHolder surface(int width, int height, int[] locks) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Every lockCanvas call is counted in locks[0] and returns a canvas on the bitmap; all
        // other methods return null, so the engine must not call ones that return primitives,
        // which would throw NullPointerException.
        return (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (proxy, method, args) -> {
                    if (method.getName().equals("lockCanvas")) {
                        locks[0]++;
                        return new Canvas(bitmap);
                    }
                    return null;
                });
    }

    @Test
    public void wallpaperDrawsTheBitmapAcrossTheWidthAndRedrawsWhileVisible() {
        MyWallpaperService service = Robolectric.setupService(MyWallpaperService.class);
        // With speed "100", idling the looper for 100 ms yields exactly one more draw; touch
        // starts off.
        service.getSharedPreferences("LetterWallpaperPrefs", 0).edit().putString("speed", "100")
                .putBoolean("touch", false).commit();
        PackageHelper settings = PackageHelper.getInstance();
        settings.wallpaperBitmap = Bitmap.createBitmap(1000, 1500, Bitmap.Config.ARGB_8888);
        int[] locks = {0};
        SurfaceHolder holder = surface(1080, 1920, locks);
        // The engine is given the counting surface in place of a real one.
        MyWallpaperService.WallpaperEngine engine = service.new WallpaperEngine() {
            @Override
            public SurfaceHolder getSurfaceHolder() {
                return holder;
            }
        };
        engine.onVisibilityChanged(true);
        // The 1000 by 1500 bitmap is scaled to the 1080 px width: 1080/1000 = 1.08, height 1500 *
        // 1.08 = 1620, centred with (1920 - 1620) / 2 = 150 above and below, so srcRect holds the
        // screen area and dstRect the whole bitmap.
        assertEquals(new Rect(0, 150, 1080, 1770), settings.srcRect);
        assertEquals(new Rect(0, 0, 1000, 1500), settings.dstRect);
        // Becoming visible draws once at once.
        assertEquals(1, locks[0]);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(2, locks[0]);
        engine.onVisibilityChanged(false);
        // Once hidden, a whole second passes with no further draw.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2, locks[0]);

        // A touch resets idleCount only while the touch preference is on.
        service.idleCount = 5;
        long now = SystemClock.uptimeMillis();
        engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(5, service.idleCount);
        service.getSharedPreferences("LetterWallpaperPrefs", 0).edit().putBoolean("touch", true).commit();
        engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(0, service.idleCount);

        // Without a bitmap the engine falls back to default_back.
        settings.wallpaperBitmap = null;
        engine.onVisibilityChanged(true);
        assertNotNull(settings.wallpaperBitmap);
    }

    @Test
    public void houseBannerScreenShowsTheBannerAndCloses() {
        PackageHelper settings = screenSize();
        AdsInterstitial ad = launch(AdsInterstitial.class, null);
        assertNotNull(ad.imageView.getDrawable());
        FrameLayout.LayoutParams close = (FrameLayout.LayoutParams) ad.closeButton.getLayoutParams();
        // The close button is 60 units square, converted by settings.scale.
        assertEquals(settings.scale(60), close.width);
        assertEquals(settings.scale(60), close.height);
        ad.closeButton.performClick();
        assertTrue(ad.isFinishing());
    }
}
