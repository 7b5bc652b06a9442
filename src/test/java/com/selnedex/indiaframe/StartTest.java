/*
 * Checks the launch path: once the media permission is granted, the splash screen finishes and
 * hands off to MainScreen, which shows Gallery.
 */
package com.selnedex.indiaframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import org.junit.Test;

public class StartTest extends AppTest {
    @Test
    public void launcherReachesMainScreen() {
        SplashActivity splash = launch(SplashActivity.class, null);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The grant is recorded on the shadow application, then the result callback is called
        // directly; 0 in the results is PERMISSION_GRANTED.
        splash.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{0});
        assertTrue(waitFor(splash::isFinishing));
        Activity main = follow(splash);
        assertEquals(MainScreen.class, main.getClass());
        assertTrue(texts(main.getWindow().getDecorView()).contains("Gallery"));
    }
}
