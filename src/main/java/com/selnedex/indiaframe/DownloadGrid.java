/*
 * Lists the images saved in the app's output folder in a grid, or shows a placeholder when there
 * are none. onCreate gathers regular, non-empty files from the folder, sorts them with a
 * SortComparator and hands the list to a GridAdapter with a DeleteOrOpenListener. When an activity
 * started with request code 100 returns RESULT_OK, the entry at selectedIndex is removed from the
 * list and the grid, and its path is passed to the media scanner.
 */
package com.selnedex.indiaframe;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.base.BaseActivity;

import databinding.AbstractNoDataBinding;
import gallery.GridAdapter;
import app.gallery.DeleteOrOpenListener;
import app.gallery.ToolbarBackAction;
import config.PackageHelper;
import scan.ScanCompletedListener;
import sorting.SortComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class DownloadGrid extends BaseActivity {
    public AbstractNoDataBinding binding;
    public GridAdapter adapter;
    public ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Index of the entry removeCurrentImage drops; it starts at 0 and must be within imagePaths
     * when that method runs.
     */
    public int selectedIndex = 0;
    public SortComparator sortComparator = new SortComparator(1);

    /**
     * Looks the path up by its _data column, and a hit returns the fixed images base URI with that
     * row's _id appended, so id 42 ends in /42. With no row, an existing file is inserted and the
     * insert's URI is returned, while a missing file gives null. The cursor is closed on both
     * branches.
     */
    @SuppressLint({"Range"})
    public static Uri getMediaUri(DownloadGrid downloadActivity, String path) {
        File file = new File(path);
        String absolutePath = file.getAbsolutePath();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor query = downloadActivity.getContentResolver().query(uri, new String[]{"_id"}, "_data=? ", new String[]{absolutePath}, null);
        if (query != null && query.moveToFirst()) {
            int id = query.getInt(query.getColumnIndex("_id"));
            query.close();
            return Uri.withAppendedPath(Uri.parse("content://media/external/images/media"), String.valueOf(id));
        }
        if (query != null) {
            query.close();
        }
        if (!file.exists()) {
            return null;
        } else {
            ContentValues contentValues = new ContentValues();
            contentValues.put("_data", absolutePath);
            return downloadActivity.getContentResolver().insert(uri, contentValues);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 with RESULT_OK drops the current image. Any other result leaves
        // the list untouched.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            removeCurrentImage();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.download_grid);
        binding.toolbar.setTitle("Saved");
        setAdVisible(false);
        loadBanner(binding.adBar);
        ArrayList<String> paths = new ArrayList<>();
        try {
            String folderPath = PackageHelper.getSavedFolderPath(true);
            File file = new File(folderPath);
            // Directories, zero-length files and entries that no longer exist when checked are all
            // left out.
            if (file.exists() && file.isDirectory()) {
                File[] listFiles = file.listFiles();
                if (listFiles.length > 0) {
                    for (int i = 0; i < listFiles.length; i++) {
                        String absolutePath = listFiles[i].getAbsolutePath();
                        File file2 = new File(absolutePath);
                        if (file2.exists() && file2.length() > 0 && !file2.isDirectory()) {
                            paths.add(absolutePath);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sorting is skipped for zero or one path; imagePaths is then replaced outright, so any
        // earlier list is dropped.
        if (paths.size() > 1) {
            Collections.sort(paths, sortComparator);
        }
        imagePaths = paths;
        if (imagePaths.size() > 0) {
            // adapter is created only here; with no paths it stays null, so removeCurrentImage
            // needs at least one entry.
            adapter = new GridAdapter(this, imagePaths, new DeleteOrOpenListener(this));
            binding.recyclerView.setAdapter(adapter);
        } else {
            // The placeholder replaces the empty grid.
            binding.recyclerView.setVisibility(View.GONE);
            binding.noData.setVisibility(View.VISIBLE);
            applyScaledFont(binding.noData, 25);
        }
        binding.toolbar.setJazzyBarListener(new ToolbarBackAction(this, 0));
    }

    /**
     * The broadcast and the scanFile call both hand the path to the media scanner so it can update
     * its index. Their failures are only logged, and the entry is still removed from the list
     * before the grid is refreshed.
     */
    public final void removeCurrentImage() {
        String path = imagePaths.get(selectedIndex);
        try {
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(new File(path)));
            sendBroadcast(intent);
            MediaScannerConnection.scanFile(this, new String[]{path}, null, new ScanCompletedListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
        imagePaths.remove(selectedIndex);
        adapter.notifyDataSetChanged();
    }
}
