/*
 * Writes images into the saved folder and checks the saved grid and the saved-image pager opened
 * from it. The grid lists the folder's non-empty files, newest modification time first, skipping
 * empty files and subfolders, and hands the list to the pager through PackageHelper.imagePaths
 * together with a "position" extra. Deleting goes through a confirm dialog, and a request-100
 * result deletes the entry at selectedIndex. The pager moves within its bounds and sends share,
 * WhatsApp, rate and home intents for the image shown.
 */
package com.selnedex.indiaframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.ads.NativeAds;
import config.PackageHelper;
import gallery.GridAdapter;

/** Saved grid and saved-image pager. */
public class SavedImagesTest extends AppTest {

    /** Three saved images, the newest last, plus an empty file and a folder that are not listed. */
    private File[] saveThree() throws Exception {
        // Modification times are now minus 60, 50 and 40 seconds, so files[2] is newest and is
        // shown first in the grid.
        File folder = new File(PackageHelper.getSavedFolderPath(true));
        File[] files = new File[3];
        long now = System.currentTimeMillis();
        for (int i = 0; i < 3; i++) {
            files[i] = png(new File(folder, "IMG_" + i + ".png"), 30, 30, 0x100000 * (i + 1));
            files[i].setLastModified(now - 60000 + i * 10000);
        }
        // An empty file and a folder that the grid must skip.
        new File(folder, "empty.png").createNewFile();
        new File(folder, "sub").mkdirs();
        return files;
    }

    private DownloadGrid grid() {
        screenSize();
        return launch(DownloadGrid.class, null);
    }

    private GridAdapter.GridViewHolder cell(DownloadGrid grid, int position) {
        // findViewHolderForAdapterPosition returns null for cells not laid out, so tests use only
        // the first positions.
        return (GridAdapter.GridViewHolder) grid.binding.recyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void gridListsSavedImagesNewestFirstWithACloseIcon() throws Exception {
        File folder = new File(PackageHelper.getSavedFolderPath(true));
        png(new File(folder, "a.png"), 30, 30, 0x100000);
        png(new File(folder, "b.png"), 30, 30, 0x200000);
        // Two images, the one listed first made five minutes older: the folder's order is wrong.
        File[] listed = folder.listFiles();
        listed[0].setLastModified(System.currentTimeMillis() - 300000);
        new File(folder, "empty.png").createNewFile();
        new File(folder, "sub").mkdirs();
        DownloadGrid grid = grid();
        // Newest first, so the file made older comes last.
        assertEquals(Arrays.asList(listed[1].getAbsolutePath(), listed[0].getAbsolutePath()), grid.imagePaths);
        // Two columns.
        assertEquals(2, ((GridLayoutManager) grid.binding.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(View.VISIBLE, cell(grid, 0).binding.selected.getVisibility());
        assertEquals(View.GONE, grid.binding.noData.getVisibility());
        // Runs posted work so the banner is in the ad bar.
        ShadowLooper.idleMainLooper();
        // The grid shows a banner AdView, while the pager below shows a native ad.
        assertTrue(grid.binding.adBar.getChildAt(0) instanceof AdView);
        grid.binding.toolbar.menuIcon.performClick();
        assertTrue(grid.isFinishing());
    }

    @Test
    public void emptyFolderShowsNoData() {
        DownloadGrid grid = grid();
        assertEquals(View.GONE, grid.binding.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, grid.binding.noData.getVisibility());
    }

    @Test
    public void tappingACellOpensThePagerAtThatImage() throws Exception {
        saveThree();
        DownloadGrid grid = grid();
        // Position 1 is files[1], the middle image.
        cell(grid, 1).binding.mainFrame.performClick();
        Intent open = shadowOf(grid).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("position", -1));
        // The grid hands its list to the pager through the singleton, not the intent.
        assertEquals(grid.imagePaths, PackageHelper.getInstance().imagePaths);
    }

    @Test
    public void closeIconAsksBeforeDeleting() throws Exception {
        File[] files = saveThree();
        DownloadGrid grid = grid();
        // Position 0 holds files[2], the newest.
        cell(grid, 0).binding.selected.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete", shadowOf(dialog).getTitle().toString());
        // Cancelling keeps the file and all three cells.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(files[2].exists());
        assertEquals(3, grid.adapter.getItemCount());

        cell(grid, 0).binding.selected.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming deletes the file, drops it from the list and adapter and passes its path to
        // the media scanner.
        assertFalse(files[2].exists());
        assertEquals(Arrays.asList(files[1].getAbsolutePath(), files[0].getAbsolutePath()), grid.imagePaths);
        assertEquals(2, grid.adapter.getItemCount());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(files[2].getAbsolutePath()));

        // A delete that the user approved through the MediaStore request comes back as request 100.
        grid.selectedIndex = 1;
        // A cancelled request leaves the list unchanged.
        grid.onActivityResult(100, Activity.RESULT_CANCELED, null);
        assertEquals(2, grid.imagePaths.size());
        // With selectedIndex 1, a successful result removes files[0], the second of the two
        // remaining entries.
        grid.onActivityResult(100, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList(files[1].getAbsolutePath()), grid.imagePaths);
    }

    @Test
    public void pagerPagesAndActsOnTheImageShown() throws Exception {
        File[] files = saveThree();
        ArrayList<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getAbsolutePath());
        }
        screenSize().imagePaths = paths;
        // A bare NativeAd in the singleton is enough for the pager to place a NativeAdView.
        NativeAds.getInstance().nativeAd = new NativeAd();
        ImageActivity pager = launch(ImageActivity.class, new Intent().putExtra("position", 1));
        assertEquals(1, pager.binding.pager.getCurrentItem());
        assertEquals(paths.get(1), pager.currentPath);
        assertTrue(pager.binding.adBar.getChildAt(0) instanceof NativeAdView);
        assertEquals(Arrays.asList("Saved", "WhatsApp", "Share", "Rate", "Ad"), texts(pager.getWindow().getDecorView()));

        pager.binding.nextImage.performClick();
        assertEquals(paths.get(2), pager.currentPath);
        // A second next on the last page stays on page 2.
        pager.binding.nextImage.performClick();
        assertEquals(2, pager.binding.pager.getCurrentItem());
        // Three steps back from page 2 stop at page 0.
        for (int i = 0; i < 3; i++) {
            pager.binding.previousImage.performClick();
        }
        assertEquals(0, pager.binding.pager.getCurrentItem());
        assertEquals(paths.get(0), pager.currentPath);

        pager.binding.shareButton.performClick();
        Intent share = shadowOf(pager).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("file:///" + paths.get(0)), share.getParcelableExtra(Intent.EXTRA_STREAM));
        pager.binding.whatsappButton.performClick();
        Intent whatsapp = shadowOf(pager).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("file:///" + paths.get(0)), whatsapp.getData());
        // The WhatsApp intent is aimed at that package, with the image as its data and not as a
        // stream.
        assertEquals("com.whatsapp", whatsapp.getPackage());
        pager.binding.rateButton.performClick();
        assertEquals("market://details?id=com.selnedex.indiaframe",
                shadowOf(pager).getNextStartedActivity().getData().toString());
        pager.binding.homeImage.performClick();
        Intent home = shadowOf(pager).getNextStartedActivity();
        assertEquals(MainScreen.class.getName(), home.getComponent().getClassName());
        // Home brings the existing main screen to the front, clearing screens above it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
        // The toolbar icon finishes the pager.
        pager.binding.toolbar.menuIcon.performClick();
        assertTrue(pager.isFinishing());
    }
}
