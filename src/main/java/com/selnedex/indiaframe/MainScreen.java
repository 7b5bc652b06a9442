/*
 * Drives the start screen of the photo-frame flow: a picture is picked from the gallery or taken
 * with the camera, checked by decoding it, and its URI is handed to MainActivity. Gallery picks
 * come back under request code 200 with the URI in the result data. Camera shots come back under
 * request code 100 and use a URI that openCamera creates before launching. imageUri is therefore
 * the state shared by openCamera, onActivityResult, loadSelectedImage and the saved instance
 * state. onCreate sizes the views from the screen size in appSettings and wires the click
 * listeners. onResume either fills the ad bar or starts a timer that polls until the native ad is
 * ready.
 */
package com.selnedex.indiaframe;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.base.BaseActivity;

import app.ads.NativeAds;

import java.io.File;
import java.io.InputStream;
import java.util.Timer;

import app.gallery.AdRefreshTask;
import app.gallery.DialogButtonListener;
import app.gallery.DismissDialogListener;
import app.gallery.ExitDialogListener;
import app.gallery.ImageActionListener;
import app.gallery.ItemMenuClickListener;
import app.gallery.NavigationClickListener;
import app.gallery.ResultActionListener;
import app.gallery.ResultShareListener;
import app.gallery.ScreenButtonListener;

import databinding.AbstractMainMenuBinding;

import config.PackageHelper;

public class MainScreen extends BaseActivity {

    /**
     * Created from R.layout.main in onCreate, and every view reference below goes through it, so
     * it is null until setContentView has run.
     */
    public AbstractMainMenuBinding binding;

    /**
     * Holds the image being handled: either the gallery result's URI, or the FileProvider URI that
     * openCamera sets before the camera starts, because the camera result carries no URI of its
     * own.
     */
    public Uri imageUri;
    /**
     * Base message for the share button; onCreate appends the store page address for this package,
     * so the full text is only ready after onCreate.
     */
    public String shareText = "Hey, I have found best Independence Day Photo Frame App from here";

    /**
     * Checked and requested together by openCamera, which launches the camera only when all three
     * are granted.
     */
    public String permissions[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is ignored, with no message shown.
        if (resultCode == RESULT_OK) {
            // 200 is the gallery picker launched from onClick, and the picked URI arrives in the
            // result data.
            if (requestCode == 200) {
                imageUri = data.getData();
                loadSelectedImage();
            } else if (requestCode == 100) {
                // 100 is the camera launched by openCamera; the photo was written to the imageUri
                // set before launch, so only that stored URI is read here.
                try {
                    loadSelectedImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back does not close the screen directly: super is not called, so rating, postponing or
        // leaving is left to the dialog's three buttons.
        AlertDialog.Builder alert = new AlertDialog.Builder(MainScreen.this);
        alert.setCancelable(true);
        alert.setMessage("Enjoy my app?\nThen please give 5 star rating and support me.\n\n- Anita Rao");
        alert.setPositiveButton("Rate", new DialogButtonListener(this, 0));
        alert.setNegativeButton("Later", new ItemMenuClickListener(1));
        alert.setNeutralButton("Exit", new ExitDialogListener(this));
        AlertDialog alertDialog = alert.create();
        alertDialog.show();
        // The dialog's views exist only after show(), so the app typeface is applied afterwards to
        // the message and to all three buttons.
        TextView textView = alertDialog.findViewById(android.R.id.message);
        textView.setTypeface(appSettings.typeface);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTypeface(appSettings.typeface);
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(appSettings.typeface);
        alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTypeface(appSettings.typeface);
    }

    public void onClick(View v) {

        // The clicked view is compared against each bound view in turn; a view not listed here
        // does nothing.
        if (v == binding.galleryButton) {
            // The picker is only launched when external storage is mounted; otherwise the tap has
            // no visible effect.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && !Environment.getExternalStorageState().equals(Environment.MEDIA_CHECKING)) {
                Intent loadPic = new Intent(Intent.ACTION_GET_CONTENT);
                loadPic.setType("image/*");
                this.startActivityForResult(loadPic, 200);
            }
        } else if (v == binding.cameraButton) {
            openCamera();

        } else if (v == binding.rateImage) {
            PackageHelper.openAppPage(this, getPackageName());
        } else if (v == binding.shareImage) {
            Intent localIntent = new Intent(Intent.ACTION_SEND);
            localIntent.setType("text/plain");
            localIntent.putExtra(Intent.EXTRA_TEXT, this.shareText);
            // createChooser shows the app picker every time; when no app can send text, a toast is
            // shown instead.
            try {
                startActivity(Intent.createChooser(localIntent, "Share App by..."));
            } catch (ActivityNotFoundException exc) {
                Toast.makeText(this.getApplicationContext(), "No Application can found", Toast.LENGTH_SHORT).show();
            }
        } else if (v == binding.savedImage) {
            startActivity(new Intent(this, DownloadGrid.class));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.main);
        // Stores this package name in the shared settings.
        appSettings.packageName = getPackageName();
        // The camera's output URI is kept when the screen is recreated while the camera is in front.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        // Sizes are scaled from a 720x1280 reference screen
        LinearLayout.LayoutParams linearParams1 = new LinearLayout.LayoutParams(appSettings.screenWidth * 350 / 720,
                appSettings.screenWidth * 350 / 720 * 85 / 283);
        // Multiplying before dividing keeps integer precision: on a 1080-wide screen the width is
        // 1080*350/720 = 525 and the height is 525*85/283 = 157, which keeps a 283:85 ratio.
        binding.galleryButton.setLayoutParams(linearParams1);

        LinearLayout.LayoutParams linearParams2 = new LinearLayout.LayoutParams(appSettings.screenWidth * 350 / 720,
                appSettings.screenWidth * 350 / 720 * 85 / 283);
        // On a 1920-high screen these margins are 1920*30/1280 = 45 and 1920*200/1280 = 300
        // pixels.
        linearParams2.topMargin = appSettings.screenHeight * 30 / 1280;
        linearParams2.bottomMargin = appSettings.screenHeight * 200 / 1280;
        binding.cameraButton.setLayoutParams(linearParams2);

        FrameLayout.LayoutParams frameParams1 = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        frameParams1.bottomMargin = appSettings.screenHeight * 10 / 1280;
        binding.frame.setLayoutParams(frameParams1);

        // The progress indicator is a centred square a quarter of the screen width on each side.
        FrameLayout.LayoutParams frameParams2 = new FrameLayout.LayoutParams(appSettings.screenWidth / 4, appSettings.screenWidth / 4, Gravity.CENTER);
        binding.progressBar.setLayoutParams(frameParams2);

        // The rate, saved and share icons share one size and one set of margins and differ only in
        // gravity, so they sit left, centre and right in the frame; at 1080 wide each is 165
        // pixels square with 22-pixel margins (16200/720 = 22.5, truncated).
        FrameLayout.LayoutParams frameParams3 = new FrameLayout.LayoutParams(
                appSettings.screenWidth * 110 / 720, appSettings.screenWidth * 110 / 720, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        frameParams3.leftMargin = appSettings.screenWidth * 15 / 720;
        frameParams3.rightMargin = appSettings.screenWidth * 15 / 720;
        binding.rateImage.setLayoutParams(frameParams3);

        FrameLayout.LayoutParams frameParams4 = new FrameLayout.LayoutParams(
                appSettings.screenWidth * 110 / 720, appSettings.screenWidth * 110 / 720, Gravity.CENTER);
        frameParams4.leftMargin = appSettings.screenWidth * 15 / 720;
        frameParams4.rightMargin = appSettings.screenWidth * 15 / 720;
        binding.savedImage.setLayoutParams(frameParams4);

        FrameLayout.LayoutParams frameParams5 = new FrameLayout.LayoutParams(
                appSettings.screenWidth * 110 / 720, appSettings.screenWidth * 110 / 720, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        frameParams5.leftMargin = appSettings.screenWidth * 15 / 720;
        frameParams5.rightMargin = appSettings.screenWidth * 15 / 720;
        binding.shareImage.setLayoutParams(frameParams5);

        FrameLayout.LayoutParams frameParams6 = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, appSettings.screenHeight * 450 / 1280);
        // The ad area is 450/1280 of the screen height, which is 675 pixels on a 1920-high screen.
        binding.adBar.setLayoutParams(frameParams6);

        // Each listener object receives this activity and a number; what a tap runs is decided
        // inside those listener classes.
        binding.galleryButton.setOnClickListener(new NavigationClickListener(this,1));
        binding.cameraButton.setOnClickListener(new ResultActionListener(this,1));
        binding.rateImage.setOnClickListener(new ImageActionListener(this,1));
        binding.shareImage.setOnClickListener(new ResultShareListener(this,1));
        binding.savedImage.setOnClickListener(new ScreenButtonListener(this, 0));

        // 35 is the reference size passed to the base activity's font scaling.
        applyScaledFont(binding.galleryButton, 35);
        applyScaledFont(binding.cameraButton, 35);

        // The package name needs the activity's context, which field initializers run before, so
        // the address is appended here rather than in the field.
        shareText = shareText + "\nhttp://play.google.com/store/apps/details?id=" + getPackageName();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result must be granted, so a denied camera is not asked for again at once.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            // openCamera re-checks every permission itself before it launches the camera.
            openCamera();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every return to the screen, so the ad bar is refilled or the polling timer
        // is restarted each time.
        scheduleAdRefresh();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    /**
     * Launches the system camera so that it writes to a new file, or first asks for any missing
     * permission; the answer comes back through onRequestPermissionsResult, which calls this
     * method again.
     */
    public final void openCamera() {
        // All requested permissions must already be granted
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // resolveActivity returns null when no app handles image capture, and then nothing
            // happens.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                try {
                    // createTempFile adds its own random characters after the prefix, so two shots
                    // taken in the same second still get different files in the app's own pictures
                    // folder.
                    File photoFile = File.createTempFile(
                            "camera" + System.currentTimeMillis() / 1000,
                            ".jpg",
                            getExternalFilesDir(Environment.DIRECTORY_PICTURES));

                    if (photoFile != null) {
                        // FileProvider.getUriForFile needs this to match the authority of the
                        // provider declared for the app, and the file must lie in a directory that
                        // the provider exposes.
                        String authority = "com.selnedex.indiaframe.fileprovider";
                        imageUri = FileProvider.getUriForFile(this, authority, photoFile);
                        // The camera writes the full-size photo to this URI, and its result then
                        // carries no URI, which is why the request code 100 branch reads imageUri.
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        startActivityForResult(takePictureIntent, 100);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // The reply arrives in onRequestPermissionsResult, which does not check this code 0.
            ActivityCompat.requestPermissions(MainScreen.this, permissions, 0);
        }
    }

    /**
     * Opens imageUri and fully decodes it to prove it is a readable image, then passes the URI,
     * not the bitmap, to MainActivity; when the decode fails it shows an alert instead.
     */
    public final void loadSelectedImage() {
        boolean decoded = false;
        try {
            InputStream stream = getContentResolver().openInputStream(imageUri);
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            stream.close();
            // decodeStream returns null for unsupported data. The resulting exception, like a null
            // imageUri, is caught and leaves decoded false, which leads to the "File not supported"
            // dialog.
            if (bitmap.getHeight() > 0 && bitmap.getWidth() > 0)
                decoded = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (decoded) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setData(imageUri);
            startActivity(intent);
        } else {
            try {
                AlertDialog.Builder alert = new AlertDialog.Builder(MainScreen.this);
                alert.setCancelable(true);
                alert.setMessage("File not supported!");
                alert.setPositiveButton("OK", new DismissDialogListener());
                AlertDialog alertDialog = alert.create();
                alertDialog.show();
                // As in onBackPressed, the typeface can only be set once show() has created the
                // dialog's views.
                TextView textView = alertDialog.findViewById(android.R.id.message);
                textView.setTypeface(appSettings.typeface);
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(appSettings.typeface);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only one timer is kept, because scheduleAdRefresh cancels the previous one before creating a
     * new one.
     */
    public Timer refreshTimer;



    /**
     * Fills the ad bar once the shared flag says a native ad is loaded; until then it runs
     * AdRefreshTask every 500 ms, starting 500 ms after scheduling.
     */
    public final void scheduleAdRefresh() {
        if (appSettings.nativeAdLoaded) {
            NativeAds.getInstance().populateNativeAd(this, binding.adBar);
        } else {
            if (refreshTimer != null) {
                refreshTimer.cancel();
                refreshTimer = null;
            }
            refreshTimer = new Timer();
            refreshTimer.scheduleAtFixedRate(new AdRefreshTask(this), 500, 500);
        }
    }
}
