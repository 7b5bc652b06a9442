package com.selnedex.indiaframe;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): launches the launcher activity in Robolectric, gives the user's
 * "Allow" to the media permission when the app asks, follows the app's own hand-offs until
 * MainScreen shows and prints each screen reached with its texts; -Doffline=true starts without a
 * network. -Dshots=DIR also saves each
 * screen as a PNG (needs -Drobolectric.graphicsMode=NATIVE, x86 only).
 */
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("offline")) {
            android.net.ConnectivityManager cm = app.getSystemService(android.net.ConnectivityManager.class);
            shadowOf(cm).setNetworkInfo(android.net.ConnectivityManager.TYPE_MOBILE, null);
            shadowOf(cm).setNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI, null);
        }
        Activity screen = launch(SplashActivity.class, null);
        show(screen);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ((SplashActivity) screen).onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                new int[]{0});
        Activity from = screen;
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        while (!(screen instanceof MainScreen) && (screen = follow(screen)) != null) {
            show(screen);
        }
    }

    static void show(Activity activity) throws Exception {
        pause(1000);
        System.out.println("== " + activity.getClass().getSimpleName() + ": "
                + texts(activity.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   dialog: " + texts(dialog.getWindow().getDecorView()));
        }
        String shots = System.getProperty("shots");
        if (shots != null) {
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            new File(shots).mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(shots, activity.getClass().getSimpleName() + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
