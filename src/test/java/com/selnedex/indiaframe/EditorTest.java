/*
 * Tests the photo editor, its save step and the result screen in Robolectric by launching
 * activities with the intents the app would pass and then driving their views. The editor is
 * started through edit, which first stores the screen size that the splash would otherwise store;
 * the editor reads the photo Uri from the intent's data. The result screen reads an absolute file
 * path from its "path" extra. Touches are built as real MotionEvents, and private state such as
 * the photo view's item list and paint is read by reflection to check what a gesture did.
 */
package com.selnedex.indiaframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import app.ads.NativeAds;
import config.PackageHelper;
import gallery.MediaAdapter;
import google.MultiTouchEntity;

/** Editor, Save and ResultScreen. */
public class EditorTest extends AppTest {

    /**
     * Launches the editor on the given photo Uri, which may be null. screenSize must run first
     * because the editor starts without the splash that normally stores the size.
     */
    private MainActivity edit(Uri photo) {
        screenSize();
        return launch(MainActivity.class, new Intent().setData(photo));
    }

    private Uri photo() throws Exception {
        // Writes a 40 × 30 single-colour PNG to the app's files directory and returns it as a file
        // Uri.
        return Uri.fromFile(png(new File(app.getFilesDir(), "photo.png"), 40, 30, 0xff8800));
    }

    private static MultiTouchEntity photoIn(MainActivity editor) {
        // The photo view keeps its entities in a private list called items, and the loaded photo
        // is at index 0; get throws if the list is empty.
        List<MultiTouchEntity> items = ReflectionHelpers.getField(editor.binding.photoView, "items");
        return items.get(0);
    }

    /**
     * Builds and dispatches one MotionEvent with a pointer for each x, y pair in xy, with ids
     * counting from 0. One pair is a single finger and two pairs are a pinch; the halving drops an
     * odd trailing value.
     */
    private static void touch(View view, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same uptime, with no meta or button state, a precision
        // of 1 and zero for device, edge flags, source and flags.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void editorShowsThePhotoTheFrameListAndABanner() throws Exception {
        MainActivity editor = edit(photo());
        View view = editor.binding.photoView;
        // Layout has run, so the view has a size and the photo can be placed at its centre.
        assertTrue(view.getWidth() > 0);
        assertEquals(view.getWidth() / 2, photoIn(editor).getCenterX(), 0.001f);
        assertEquals(view.getHeight() / 2, photoIn(editor).getCenterY(), 0.001f);
        // The product is 20 only when the photo's scale is 1, so the photo starts unscaled.
        assertEquals(20f, photoIn(editor).getScaleX() * 20f, 0.001f);
        RecyclerView list = editor.binding.recyclerView;
        // The frame list has one item for each configured frame and is laid out horizontally.
        assertEquals(PackageHelper.getInstance().frameCount, list.getAdapter().getItemCount());
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) list.getLayoutManager()).getOrientation());
        MediaAdapter.MediaViewHolder first = (MediaAdapter.MediaViewHolder) list.findViewHolderForAdapterPosition(0);
        // The first frame is preselected, so its marker shows.
        assertEquals(View.VISIBLE, first.binding.selected.getVisibility());
        assertTrue(editor.loadingDialog.isShowing());
        ShadowLooper.idleMainLooper();
        // The banner is added on a later looper turn, so the looper is idled before the check.
        assertTrue(editor.binding.adBar.getChildAt(0) instanceof AdView);

        // The toolbar's menu icon closes the editor.
        editor.binding.toolbar.menuIcon.performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void editorBuildsWithoutAPhoto() {
        // A null Uri must still build the frame list, but it leaves the photo view with no
        // entities.
        MainActivity editor = edit(null);
        assertEquals(PackageHelper.getInstance().frameCount, editor.binding.recyclerView.getAdapter().getItemCount());
        assertTrue(((List<?>) ReflectionHelpers.getField(editor.binding.photoView, "items")).isEmpty());
    }

    @Test
    public void oneFingerDragsAndTwoFingersScaleAndRotateThePhoto() throws Exception {
        MainActivity editor = edit(photo());
        View view = editor.binding.photoView;
        // The colour is set before any touch so that the stray-touch check at the end can read it
        // back from the paint.
        editor.binding.photoView.setColor("#ff0000");
        MultiTouchEntity entity = photoIn(editor);
        float x = entity.getCenterX();
        float y = entity.getCenterY();
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_MOVE, x + 50, y + 40);
        touch(view, MotionEvent.ACTION_UP, x + 50, y + 40);
        // A one-finger drag moves the photo's centre by exactly the finger's offset, here (50,
        // 40).
        assertEquals(x + 50, entity.getCenterX(), 0.01f);
        assertEquals(y + 40, entity.getCenterY(), 0.01f);

        x += 50;
        y += 40;
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        // The second pointer starts 10 px right of the first and then moves to 20 px. That doubles
        // the span, so the scale goes from 1 to 2.
        touch(view, MotionEvent.ACTION_MOVE, x, y, x + 10, y);
        touch(view, MotionEvent.ACTION_MOVE, x, y, x + 20, y);
        assertEquals(2f, entity.getScaleX(), 0.01f);
        // Moving the second pointer to 20 px straight below the first turns the line between the
        // fingers from horizontal to vertical, a rotation of π/2.
        touch(view, MotionEvent.ACTION_MOVE, x, y, x, y + 20);
        assertEquals(Math.PI / 2, entity.getAngle(), 0.01);
        touch(view, MotionEvent.ACTION_UP, x, y);

        // A touch outside the photo moves nothing and draws in the chosen colour.
        x = entity.getCenterX();
        touch(view, MotionEvent.ACTION_DOWN, 1, 1);
        touch(view, MotionEvent.ACTION_MOVE, 21, 31);
        assertEquals(x, entity.getCenterX(), 0.01f);
        // The paint read from the view holds Color.RED, which matches the "#ff0000" set earlier.
        assertEquals(Color.RED, ((Paint) ReflectionHelpers.getField(view, "paint")).getColor());
    }

    @Test
    public void tappingAFrameMovesTheMarkerAndLoadsItOverThePhoto() throws Exception {
        File folder = new File(app.getFilesDir(), "frames");
        // Ten 48 × 80 frame images, named f1 to f10, are written for the list to load.
        for (int i = 1; i <= 10; i++) {
            png(new File(folder, "f" + i + ".png"), 48, 80, 0x0000ff);
        }
        // screenSize returns the settings object, so the frame template is pointed into that
        // folder in the same statement, before the editor launches.
        screenSize().frameTemplate = new File(folder, "fJAINEX.png").getAbsolutePath();
        MainActivity editor = edit(photo());
        // The first frame loads asynchronously; once its drawable appears, the loading dialog must
        // be gone.
        assertTrue(waitFor(() -> editor.binding.selectedFrame.getDrawable() != null));
        assertFalse(editor.loadingDialog.isShowing());

        RecyclerView list = editor.binding.recyclerView;
        MediaAdapter.MediaViewHolder third = (MediaAdapter.MediaViewHolder) list.findViewHolderForAdapterPosition(2);
        // Clearing the drawable first means the next drawable can only come from the tapped
        // frame's load.
        editor.binding.selectedFrame.setImageDrawable(null);
        third.binding.mainFrame.performClick();
        assertTrue(editor.loadingDialog.isShowing());
        // The tap shows the loading dialog and records index 2 as the adapter's selection.
        assertEquals(2, ((MediaAdapter) list.getAdapter()).selectedIndex);
        assertTrue(waitFor(() -> editor.binding.selectedFrame.getDrawable() instanceof BitmapDrawable));
        assertFalse(editor.loadingDialog.isShowing());
        // The list is measured and laid out again so that the holders fetched next show the
        // updated selection.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        MediaAdapter.MediaViewHolder firstNow = (MediaAdapter.MediaViewHolder) list.findViewHolderForAdapterPosition(0);
        MediaAdapter.MediaViewHolder thirdNow = (MediaAdapter.MediaViewHolder) list.findViewHolderForAdapterPosition(2);
        assertEquals(View.GONE, firstNow.binding.selected.getVisibility());
        assertEquals(View.VISIBLE, thirdNow.binding.selected.getVisibility());
    }

    @Test
    public void saveWritesTheFramedPhotoAndOpensTheResult() throws Exception {
        MainActivity editor = edit(photo());
        // The result is checked right after the click, so saving must complete within it.
        editor.binding.saveButton.performClick();
        File[] saved = new File(PackageHelper.getSavedFolderPath(false)).listFiles();
        // Exactly one file is expected, so an image left over in the saved folder would break this
        // count.
        assertEquals(1, saved.length);
        BufferedImage image = ImageIO.read(saved[0]);
        // The saved image has the laid-out size of the photoFrame view.
        assertEquals(editor.binding.photoFrame.getWidth(), image.getWidth());
        assertEquals(editor.binding.photoFrame.getHeight(), image.getHeight());
        // The saved file is handed to the media scanner by its absolute path.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
        assertFalse(editor.loadingDialog.isShowing());
        Intent result = shadowOf(editor).getNextStartedActivity();
        assertEquals(ResultScreen.class.getName(), result.getComponent().getClassName());
        // The result screen receives the saved file's absolute path in the "path" extra.
        assertEquals(saved[0].getAbsolutePath(), result.getStringExtra("path"));
    }

    private ResultScreen result(File image) {
        screenSize();
        // Launches the result screen for a file; as with the editor, screenSize is set first.
        return launch(ResultScreen.class, new Intent().putExtra("path", image.getAbsolutePath()));
    }

    @Test
    public void resultShowsTheImageAndItsActionsWork() throws Exception {
        // A native ad is placed in the singleton before launch so that the result screen puts a
        // NativeAdView in its ad bar.
        NativeAds.getInstance().nativeAd = new NativeAd();
        File image = png(new File(PackageHelper.getSavedFolderPath(false), "IMG_1.png"), 60, 60, 0x123456);
        ResultScreen screen = result(image);
        assertTrue(screen.binding.adBar.getChildAt(0) instanceof NativeAdView);
        // The image loads asynchronously, and the progress bar is hidden once it is done.
        assertTrue(waitFor(() -> screen.binding.progressBar.getVisibility() == View.GONE));
        assertNotNull(screen.binding.image.getDrawable());

        screen.binding.whatsappButton.performClick();
        // Each share action starts a chooser, and the real intent sits in its EXTRA_INTENT.
        Intent whatsapp = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(Intent.ACTION_ATTACH_DATA, whatsapp.getAction());
        assertEquals(Uri.parse("file:///" + image.getAbsolutePath()), whatsapp.getData());

        screen.binding.shareButton.performClick();
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text carries the app's store page link, and the stream carries the image file.
        assertEquals("http://play.google.com/store/apps/details?id=com.selnedex.indiaframe",
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.parse("file:///" + image.getAbsolutePath()), share.getParcelableExtra(Intent.EXTRA_STREAM));

        screen.binding.rateButton.performClick();
        // Rate opens the details page for the app's package through a market Uri.
        assertEquals("market://details?id=com.selnedex.indiaframe",
                shadowOf(screen).getNextStartedActivity().getData().toString());

        screen.binding.homeImage.performClick();
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainScreen.class.getName(), home.getComponent().getClassName());
        // Home returns to MainScreen with exactly these two flags, which reuse an existing
        // instance rather than stacking a new one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());

        screen.binding.toolbar.menuIcon.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutWhatsappTheResultToasts() throws Exception {
        // Any small PNG will do here, because only the button's failure path is checked.
        ResultScreen screen = result(png(new File(app.getFilesDir(), "IMG_2.png"), 10, 10, 0));
        // checkActivities(true) makes Robolectric refuse to start intents that no installed
        // activity handles, so the screen must handle that refusal and show the toast.
        shadowOf(app).checkActivities(true);
        screen.binding.whatsappButton.performClick();
        assertEquals("Whatsapp not installed!", ShadowToast.getTextOfLatestToast());
    }
}
