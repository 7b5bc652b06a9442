package com.selnedex.indiaframe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import app.ads.AppOpenAds;
import app.ads.BannerAds;
import app.ads.InterstitialAds;
import app.ads.NativeAds;
import config.PackageHelper;

/**
 * Runs the app in Robolectric as Android would: the manifest's Application and providers, fresh
 * singletons for each test, and helpers that follow the app's own hand-offs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;

    @Before
    public void startHost() throws Exception {
        PackageHelper.instance = null;
        AppOpenAds.instance = null;
        InterstitialAds.instance = null;
        NativeAds.instance = null;
        BannerAds.instance = null;
        Field initializer = AppInitializer.class.getDeclaredField("sInstance");
        initializer.setAccessible(true);
        initializer.set(null, null);
        app = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        Robolectric.buildContentProvider(FileProvider.class).create(app.getPackageManager().resolveContentProvider(
                app.getPackageName() + ".fileprovider", android.content.pm.PackageManager.GET_META_DATA));
    }

    /** The screen size that the splash stores, for screens started on their own. */
    protected PackageHelper screenSize() {
        PackageHelper settings = PackageHelper.getInstance();
        settings.screenWidth = app.getResources().getDisplayMetrics().widthPixels;
        settings.screenHeight = app.getResources().getDisplayMetrics().heightPixels;
        return settings;
    }

    /** Writes a real PNG image of the given size and colour. */
    public static File png(File file, int width, int height, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
        return file;
    }

    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Stops the test's activities, so the process lifecycle is stopped again before the next. */
    @After
    public void stopHost() {
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // An activity that finished itself is already past these steps.
            }
        }
        started.clear();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Glide.tearDown();
    }

    /** Runs the main looper, with pauses for other threads, until the condition holds or 5 s pass. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return condition.getAsBoolean();
    }

    /** Lets timer threads run for a while, with the main looper kept running. */
    public static void pause(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        return controller.setup().get();
    }

    /** Starts the activity that the given one started last, as Android would. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(from).getNextStartedActivity();
        }
        if (next == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return launch(type, next);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The texts that a view tree shows. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
