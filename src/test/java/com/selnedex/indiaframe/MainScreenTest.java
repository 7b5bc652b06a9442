/*
 * Drives the home screen under Robolectric and checks what each control starts, shows or fills.
 * Most tests call start(), click views reached through the screen's data binding, and then read
 * what the activity started from its shadow, which hands back each started intent once, in order.
 * Shared singletons such as NativeAds and the settings returned by screenSize() are set before
 * launch, because the screen reads them while it is being created. handles() makes chosen intents
 * resolvable, and together with checkActivities it decides which of the screen's fallbacks run.
 */
package com.selnedex.indiaframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import app.ads.NativeAds;
import databinding.AbstractNativeAdBinding;

/** MainScreen. */
public class MainScreenTest extends AppTest {

    /**
     * screenSize() runs before launch so that sizes derived from appSettings.screenWidth are fixed
     * when the screen lays itself out; the settings it returns are not needed here.
     */
    private MainScreen start() {
        screenSize();
        return launch(MainScreen.class, null);
    }

    /**
     * Registers a handler in another package for this exact intent, so package-manager queries for
     * it find a match and, once checkActivities is on, starting it does not fail.
     */
    private void handles(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "other.app";
        info.activityInfo.name = "other.app.Handler";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void galleryPicksAnImageAndOpensTheEditor() throws Exception {
        MainScreen main = start();
        // The button width is 350/720 of the screen width, with the multiplication done first: a
        // 1080 px screen gives 1080 * 350 / 720 = 525.
        assertEquals(main.appSettings.screenWidth * 350 / 720, main.binding.galleryButton.getLayoutParams().width);
        main.binding.galleryButton.performClick();
        // The picker is started for a result, so it is read from the for-result queue, which also
        // carries request code 200.
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        Intent pick = picker.intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        assertEquals(200, picker.requestCode);
        // A real 40 by 30 image is written so the screen can decode the pick before it opens the
        // editor.
        Uri photo = Uri.fromFile(png(new File(app.getFilesDir(), "photo.png"), 40, 30, 0xff0000));
        // receiveResult delivers the result under the picker's request code, as the system would.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(photo, editor.getData());
    }

    @Test
    public void undecodableOrCancelledPicksDoNotOpenTheEditor() throws Exception {
        MainScreen main = start();
        main.binding.galleryButton.performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        // Each for-result start is also queued as a plain start, so this pop clears it; otherwise
        // the null check below would see the picker and not prove that no editor was opened.
        assertEquals(pick, shadowOf(main).getNextStartedActivity());
        // A cancel with null data must start nothing and show no error dialog.
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Legacy graphics decode any bytes, so an unreadable file stands for an undecodable one.
        File text = new File(app.getFilesDir(), "missing.png");
        main.binding.galleryButton.performClick();
        pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(pick, shadowOf(main).getNextStartedActivity());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        // The failed decode opens no editor and shows an alert with the message checked below.
        assertNull(shadowOf(main).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("File not supported!", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void cameraAsksForPermissionsThenCapturesIntoAFileThatOpensTheEditor() throws Exception {
        // The capture intent is made resolvable before the screen is built.
        handles(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        screenSize();
        // A controller is used in place of start() so that the same screen can be recreated later,
        // so screenSize() is called by hand.
        ActivityController<MainScreen> controller = Robolectric.buildActivity(MainScreen.class).setup();
        MainScreen main = controller.get();
        main.binding.cameraButton.performClick();
        // Robolectric records requestPermissions as a for-result start carrying this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        String[] asked = request.requestedPermissions;
        // Three permissions are asked, camera last; the grant arrays below line up by index, 0
        // meaning granted and -1 denied.
        assertEquals(3, asked.length);
        assertEquals(Manifest.permission.CAMERA, asked[2]);
        // A denied camera is not asked for again at once.
        main.onRequestPermissionsResult(0, asked, new int[]{0, 0, -1});
        // The same request object is still the latest, so the denied camera did not trigger a
        // second request.
        assertSame(request, shadowOf(main).getLastRequestedPermission());

        // The shadow's grants are made to agree with the all-granted result passed next.
        shadowOf(app).grantPermissions(asked);
        main.onRequestPermissionsResult(0, asked, new int[]{0, 0, 0});
        org.robolectric.shadows.ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        // Capture uses request code 100 and the gallery uses 200.
        assertEquals(100, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output file is handed to the camera through the app's FileProvider authority, not as
        // a file Uri.
        assertEquals("com.selnedex.indiaframe.fileprovider", output.getAuthority());
        // Exactly one file was created in the external Pictures folder before the capture started.
        File[] taken = main.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, taken.length);
        // Writes an image into that file, as the camera would.
        png(taken[0], 20, 20, 0x00ff00);
        // The screen is recreated while the camera is in front, then gets the result.
        controller.recreate();
        MainScreen again = controller.get();
        // The result carries no data, so the new instance must still know the output Uri from
        // before recreation to open the editor with it.
        again.onActivityResult(100, Activity.RESULT_OK, null);
        Intent editor = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(output, editor.getData());
        // Ends the controller's lifecycle so the activity does not outlive the test.
        controller.pause().stop().destroy();
    }

    @Test
    public void rateShareAndSavedOpenTheirTargets() {
        MainScreen main = start();
        main.binding.rateImage.performClick();
        assertEquals("market://details?id=com.selnedex.indiaframe",
                shadowOf(main).getNextStartedActivity().getData().toString());
        main.binding.shareImage.performClick();
        // Share is wrapped in a chooser, and the real share intent is its EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("\nhttp://play.google.com/store/apps/details?id=com.selnedex.indiaframe"));
        main.binding.savedImage.performClick();
        assertEquals(DownloadGrid.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutStoreOrShareTargetsRateUsesTheWebAndShareToasts() {
        MainScreen main = start();
        // With checkActivities on, starting an intent that nothing resolves fails, so the market
        // link fails and only the web link registered next can open.
        shadowOf(app).checkActivities(true);
        handles(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.selnedex.indiaframe")));
        main.binding.rateImage.performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.selnedex.indiaframe",
                shadowOf(main).getNextStartedActivity().getData().toString());
        main.binding.shareImage.performClick();
        // No share target resolves, so nothing is started and a toast is shown.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("No Application can found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backDialogRatesWaitsOrExits() {
        MainScreen main = start();
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs what the button click posted, so the dismissal has taken effect before it is
        // checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());

        main.onBackPressed();
        // The positive button opens the same market link as the rate button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=com.selnedex.indiaframe",
                shadowOf(main).getNextStartedActivity().getData().toString());

        main.onBackPressed();
        // Only the neutral button finishes the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
    }

    @Test
    public void heldNativeAdFillsTheAdBar() {
        // A hand-built ad with fixed texts and an icon is stored in the NativeAds singleton before
        // launch, together with nativeAdLoaded, so the screen fills its ad bar during creation.
        NativeAds.getInstance().nativeAd = new NativeAd() {
            @Override
            public String getHeadline() {
                return "Headline";
            }

            @Override
            public String getBody() {
                return "Body";
            }

            @Override
            public String getCallToAction() {
                return "Install";
            }

            @Override
            public Image getIcon() {
                return new Image() {
                    @Override
                    public Drawable getDrawable() {
                        // A non-null icon drawable is what keeps the icon view visible, unlike the
                        // loaded ad in the last test.
                        return new ColorDrawable(0xff0000ff);
                    }
                };
            }
        };
        screenSize().nativeAdLoaded = true;
        MainScreen main = start();
        View ad = main.binding.adBar.getChildAt(0);
        assertTrue(ad instanceof NativeAdView);
        // The inflated ad layout keeps its binding as a view tag under R.id.dataBinding.
        AbstractNativeAdBinding binding = (AbstractNativeAdBinding) ad.getTag(R.id.dataBinding);
        assertEquals("Headline", binding.titleText.getText().toString());
        assertEquals("Body", binding.bodyText.getText().toString());
        assertEquals("Install", binding.actionButton.getText().toString());
        assertEquals(View.VISIBLE, binding.iconImage.getVisibility());
        // The action button is registered on the NativeAdView as its call-to-action view.
        assertEquals(binding.actionButton, ((NativeAdView) ad).callToActionView);
    }

    @Test
    public void withoutANativeAdResumePollsUntilOneLoadsAndKeepsOneTimer() {
        MainScreen main = start();
        Timer first = main.refreshTimer;
        // Scheduling again must replace the refresh timer and cancel the old one.
        main.scheduleAdRefresh();
        assertNotSame(first, main.refreshTimer);
        // Timer.schedule throws IllegalStateException on a cancelled timer, so reaching the catch
        // proves the first timer was cancelled.
        try {
            first.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 1);
            throw new AssertionError("the earlier timer still runs");
        } catch (IllegalStateException expected) {
            // cancelled
        }
        assertFalse(main.binding.adBar.getChildAt(0) instanceof NativeAdView);
        // Loads an ad while the refresh timer is polling; waitFor retries until the timer's next
        // run moves it into the ad bar.
        NativeAds.getInstance().loadNativeAd(main, false);
        assertTrue(waitFor(() -> main.binding.adBar.getChildAt(0) instanceof NativeAdView));
        View icon = ((AbstractNativeAdBinding) main.binding.adBar.getChildAt(0).getTag(R.id.dataBinding)).iconImage;
        // The ad loaded this way shows no icon.
        assertEquals(View.GONE, icon.getVisibility());
    }
}
