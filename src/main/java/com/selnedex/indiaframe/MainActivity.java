package com.selnedex.indiaframe;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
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
import loader.ImageLoader;
import loader.ImageReadyListener;
import loader.LoadingDialog;

public class MainActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public AbstractPhotoEditBinding binding;
    public ArrayList<String> imagePaths = new ArrayList<>();
    public LoadingDialog loadingDialog;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = (AbstractPhotoEditBinding) DataBindingUtil.setContentView(this, R.layout.activity_main);
        // 128 is FLAG_KEEP_SCREEN_ON.
        getWindow().addFlags(128);
        binding.toolbar.setTitle("India Photo Frame");
        binding.toolbar.setJazzyBarListener(new ToolbarBackAction(this, 1));
        loadBanner(binding.adBar);
        Uri data = getIntent().getData();
        // A null or unreadable intent URI is logged and leaves the photo view without a bitmap;
        // the screen still builds.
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
        int i = (appSettings.screenHeight * 70) / 1280;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, i);
        layoutParams.rightMargin = (appSettings.screenWidth * 10) / 720;
        binding.saveButton.setLayoutParams(layoutParams);
        layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.topMargin = (appSettings.screenHeight * 5) / 1280;
        layoutParams.bottomMargin = layoutParams.topMargin;
        binding.recyclerView.setLayoutParams(layoutParams);
        // The frame keeps a 480:800 (width:height) ratio at 710/720 of the width. If that height
        // exceeds 900/1280 of the screen, the height is clamped and the width is derived from it.
        // E.g. 720x1280: width 710, height 1183 > 900, so the frame becomes 540x900.
        i = (appSettings.screenWidth * 710) / 720;
        int i2 = (800 * i) / 480;
        int i3 = (appSettings.screenHeight * 900) / 1280;
        if (i2 > i3) {
            i2 = i3;
            i3 = (i3 * 480) / 800;
        } else {
            i3 = i;
        }
        // Gravity 1 centres the frame horizontally.
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(i3, i2, 1);
        layoutParams2.topMargin = (appSettings.screenHeight * 10) / 1280;
        binding.photoFrame.setLayoutParams(layoutParams2);
        // The template is read and decrypted once and kept in appSettings for later screens. A
        // read or decrypt failure leaves it empty, so the next iteration tries again.
        for (int i4 = 0; i4 < appSettings.frameCount; i4++) {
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
            imagePaths.add(appSettings.frameTemplate.replace("fJAINEX", "f" + (i4 + 1)));
        }
        binding.recyclerView.setAdapter(new MediaAdapter(this, imagePaths, new ActivityHost(this)));
        binding.saveButton.setOnClickListener(new DownloadButtonListener(this));
        // Opens the first frame, so imagePaths must be non-empty by now; a frameCount of 0 makes
        // this throw.
        loadImageAt(0);
    }

    /**
     * One dialog is reused across loads and shown only if not already showing. Failure to show it
     * is logged and does not stop the load.
     */
    public final void loadImageAt(int i) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        LoadingDialog loadingDialog = this.loadingDialog;
        try {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageLoader.getInstance();
        String str = imagePaths.get(i);
        NativeAdCallbacks staticImageView = new NativeAdCallbacks(this);
        try {
            // The Glide request for the path at index i is started with an ImageReadyListener that
            // wraps this activity's callbacks. Errors are logged only.
            RequestBuilder<Bitmap> request = Glide.with(this).asBitmap().load(str);
            request.into(new ImageReadyListener(staticImageView));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
