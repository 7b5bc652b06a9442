/*
 * Opens the picture named by the intent's data URI on a photo view and lists numbered image paths
 * built from a template. onCreate decodes the picture, sizes the layout from a 720 by 1280
 * reference, builds one path per frameCount entry from a template decrypted from the array.json
 * asset, and shows those paths in a MediaAdapter. loadImageAt shows a LoadingDialog and starts a
 * Glide bitmap load of the chosen path, with the result going to an ImageReadyListener. onCreate
 * ends by loading entry 0.
 */
package com.selnedex.indiaframe;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.ads.NativeAdCallbacks;

import app.gallery.ToolbarBackAction;
import app.gallery.DownloadButtonListener;

import databinding.AbstractPhotoEditBinding;

import gallery.MediaAdapter;

import host.ActivityHost;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import loader.Decryptor;
import loader.ImageReadyListener;
import loader.LoadingDialog;

public class MainActivity extends BaseActivity {
    public AbstractPhotoEditBinding binding;
    public ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Created on the first loadImageAt call and reused afterwards, so repeated loads show the same
     * dialog.
     */
    public LoadingDialog loadingDialog;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding.toolbar.setTitle("India Photo Frame");
        binding.toolbar.setJazzyBarListener(new ToolbarBackAction(this, 1));
        loadBanner(binding.adBar);
        Uri data = getIntent().getData();
        try {
            InputStream stream = getContentResolver().openInputStream(data);
            Bitmap decodeStream = BitmapFactory.decodeStream(stream);
            stream.close();
            // Added once the view is laid out, so the photo lands at its centre.
            binding.photoView.post(new Runnable() {
                @Override
                public void run() {
                    binding.photoView.addBitmap(MainActivity.this, decodeStream);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        int buttonHeight = (appSettings.screenHeight * 70) / 1280;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, buttonHeight);
        layoutParams.rightMargin = (appSettings.screenWidth * 10) / 720;
        binding.saveButton.setLayoutParams(layoutParams);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = (appSettings.screenHeight * 5) / 1280;
        layoutParams.bottomMargin = layoutParams.topMargin;
        binding.recyclerView.setLayoutParams(layoutParams);
        // The frame keeps a 480:800 shape bounded by 710/720 of the width and 900/1280 of the
        // height. At 1080 by 1920, maxWidth 1065 gives height 1775, which is over the 1350 cap, so
        // height becomes 1350 and width becomes 1350*480/800 = 810.
        int maxWidth = (appSettings.screenWidth * 710) / 720;
        int frameHeight = (800 * maxWidth) / 480;
        // frameWidth first holds the height cap, not a width; it becomes a width only in the
        // branches below.
        int frameWidth = (appSettings.screenHeight * 900) / 1280;
        if (frameHeight > frameWidth) {
            frameHeight = frameWidth;
            frameWidth = (frameWidth * 480) / 800;
        } else {
            frameWidth = maxWidth;
        }
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(frameWidth, frameHeight, Gravity.CENTER_HORIZONTAL);
        layoutParams2.topMargin = (appSettings.screenHeight * 10) / 1280;
        binding.photoFrame.setLayoutParams(layoutParams2);
        // With frameCount 3 this adds three paths, using f1, f2 and f3 in place of the template's
        // marker.
        for (int frame = 0; frame < appSettings.frameCount; frame++) {
            // The template is read and decrypted on first need and cached in appSettings. A read
            // or decrypt failure leaves it empty, so the next iteration tries again.
            if (appSettings.frameTemplate.equals("")) {
                String json;
                try {
                    InputStream stream = getAssets().open("array.json");
                    byte[] bytes = new byte[stream.available()];
                    stream.read(bytes);
                    stream.close();
                    json = new String(bytes, "UTF-8");
                } catch (IOException e) {
                    e.printStackTrace();
                    json = "";
                }
                String template;
                try {
                    template = Decryptor.decrypt(appSettings.decryptKey, json);
                } catch (Exception e) {
                    e.printStackTrace();
                    template = "";
                }
                appSettings.frameTemplate = template;
            }
            // each frame path is the template with its 1-based frame number filled in
            imagePaths.add(appSettings.frameTemplate.replace("fJAINEX", "f" + (frame + 1)));
        }
        binding.recyclerView.setAdapter(new MediaAdapter(this, imagePaths, new ActivityHost(this)));
        binding.saveButton.setOnClickListener(new DownloadButtonListener(this));
        // The first path is loaded as soon as the screen is built, so frameCount must be at least
        // 1.
        loadImageAt(0);
    }

    /**
     * index must be within imagePaths. The dialog is shown only if it is not already showing, and
     * a failure to show it is logged without stopping the load.
     */
    public final void loadImageAt(int index) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        try {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String path = imagePaths.get(index);
        NativeAdCallbacks callbacks = new NativeAdCallbacks(this);
        try {
            // The Glide request for the path at the index is started with an ImageReadyListener that
            // wraps this activity's callbacks. Errors are logged only.
            RequestBuilder<Bitmap> request = Glide.with(this).asBitmap().load(path);
            request.into(new ImageReadyListener(callbacks));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
