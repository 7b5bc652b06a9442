/*
 * Pages through the image files listed in the shared PackageHelper's imagePaths, starting at the
 * position given by the INDEX extra. The user can step between pages, share the current image or
 * set it as a live wallpaper. Sizes are computed from settings.screenWidth and screenHeight
 * against a 720x1280 design, so the helper must hold the screen size before onCreate runs.
 * Previous and next taps feed a shared counter that periodically shows an interstitial. Leaving
 * through back or the back icon clears helper state and requests one too.
 */
package com.selnedex.indiaframe;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;

import config.PackageHelper;

public class DownloadImageActivity extends Activity implements View.OnClickListener {
    PackageHelper settings = PackageHelper.getInstance();
    ImagePagerAdapter adapter;
    ViewPager pager;
    TextView titleText;
    FrameLayout adBar, topFrame;
    LinearLayout bottomLinear;
    Button wallpaperButton, shareButton;
    ImageView previousButton, nextButton, backButton;
    Handler handler;
    /**
     * Position in imagePaths that the wallpaper and share actions read. It is set from the INDEX
     * extra in onCreate and is also the pager's starting page.
     */
    int index = 0;

    private void initAdBar() {
        adBar.setVisibility(View.GONE);
        // The handler must be assigned before loadAdInto runs, because the banner listener is
        // constructed with it. If these two lines were swapped, the listener would get null.
        handler = new Handler(new DownloadAdCallback(this));
        loadAdInto(adBar);
    }

    private void bindViews() {
        topFrame = (FrameLayout) findViewById(R.id.top_frame);
        backButton = (ImageView) findViewById(R.id.back);
        titleText = (TextView) findViewById(R.id.title_text);
        pager = (ViewPager) findViewById(R.id.pager);
        previousButton = (ImageView) findViewById(R.id.previous);
        nextButton = (ImageView) findViewById(R.id.next);
        adBar = (FrameLayout) findViewById(R.id.ad_bar);
        bottomLinear = (LinearLayout) findViewById(R.id.bottom_linear);
        wallpaperButton = (Button) findViewById(R.id.wallpaper);
        shareButton = (Button) findViewById(R.id.share);
        // Text sizes are raw pixels scaled from a 720-wide design. On a 1080-pixel screen the
        // title is 1080*45/720 = 67 px (67.5 truncated), and the buttons are 52 px.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (settings.screenWidth * 45) / 720);
        wallpaperButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (settings.screenWidth * 35) / 720);
        shareButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (settings.screenWidth * 35) / 720);
        applyLayoutSizes();
        backButton.setOnClickListener(this);
        wallpaperButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    /**
     * Counts previous and next taps in the shared helper. With adThreshold 3, the first three taps
     * do nothing. The fourth tap makes the counter 4, resets it to 0 and shows an interstitial, so
     * one ad appears per threshold+1 taps.
     */
    private void advanceAdCounter() {
        settings.adCounter++;
        if (settings.adCounter > settings.adThreshold) {
            settings.adCounter = 0;
            settings.showInterstitial(this, false);
        }
    }

    private void applyLayoutSizes() {
        // Heights scale from a 1280-tall design. At 1280 the top bar is 100 px and the bottom row
        // 120 px, and the 120 value is reused for the square previous and next icons.
        int bh = (settings.screenHeight * 100) / 1280;
        LinearLayout.LayoutParams topFrameParms = new LinearLayout.LayoutParams(-1, bh);
        topFrame.setLayoutParams(topFrameParms);
        bh = (settings.screenHeight * 120) / 1280;
        LinearLayout.LayoutParams linearParms = new LinearLayout.LayoutParams(-1, bh);
        bottomLinear.setLayoutParams(linearParms);
        FrameLayout.LayoutParams btnParms = new FrameLayout.LayoutParams(bh, bh, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        previousButton.setLayoutParams(btnParms);
        btnParms = new FrameLayout.LayoutParams(bh, bh, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        nextButton.setLayoutParams(btnParms);
        // Buttons keep a 283:85 shape: at width 720 each is 283x85, and at 1080 it is 424x127
        // after integer truncation. The same params instance is set on both buttons.
        int butW = (settings.screenWidth * 283) / 720;
        int butH = (butW * 85) / 283;
        linearParms = new LinearLayout.LayoutParams(butW, butH);
        linearParms.leftMargin = (settings.screenWidth * 5) / 720;
        linearParms.rightMargin = (settings.screenWidth * 5) / 720;
        wallpaperButton.setLayoutParams(linearParms);
        shareButton.setLayoutParams(linearParms);
        // The back icon is an 80/1280 square, which is 80 px at height 1280.
        bh = (settings.screenHeight * 80) / 1280;
        btnParms = new FrameLayout.LayoutParams(bh, bh, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        backButton.setLayoutParams(btnParms);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first. The helper state is then cleared and an
        // interstitial requested with false, the same pair of calls the back icon makes.
        super.onBackPressed();
        settings.clearState();
        settings.showInterstitial(this, false);
    }

    @Override
    public void onClick(View v) {
        if (v == wallpaperButton) {
            try {
                // Decodes the file at index into the shared wallpaperBitmap that
                // MyWallpaperService draws; if decoding yields null, the service falls back to its
                // default_back drawable. The intent then opens the live-wallpaper preview with
                // this app's service preselected. Any exception, such as no activity able to
                // handle the intent, is logged and reported with a toast.
                settings.wallpaperBitmap = BitmapFactory.decodeFile(settings.imagePaths.get(index));
                Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                        new ComponentName(getApplicationContext(), MyWallpaperService.class));
                startActivity(intent);
            } catch (Exception e) {
                Log.e("Template", "Failed to set wallpaper: " + e);
                Toast.makeText(getApplicationContext(), "Some problem occured", Toast.LENGTH_SHORT).show();
            }
        } else if (v == shareButton) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("image/*");
            // The payload is the app's store page as text plus the image at index as a file URI
            // stream. The chooser lets the user pick the target app.
            sendIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
            sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///" + settings.imagePaths.get(index)));
            startActivity(Intent.createChooser(sendIntent, "Share Image by..."));
        } else if (v == previousButton) {
            advanceAdCounter();
            // ViewPager clamps the requested item to 0..count-1. Previous on the first page or
            // next on the last leaves the page unchanged, but the ad counter still advances.
            pager.setCurrentItem(pager.getCurrentItem() - 1);
        } else if (v == nextButton) {
            advanceAdCounter();
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        } else if (v == backButton) {
            // Here state is cleared and the interstitial requested before finish(), whereas the
            // system back path calls super first.
            settings.clearState();
            settings.showInterstitial(this, false);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_pager_screen);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        settings.clearState();
        bindViews();
        // The adapter is attached before setCurrentItem so the requested page exists. getExtras()
        // must be non-null; if INDEX is absent, getInt returns 0.
        adapter = new ImagePagerAdapter();
        pager.setAdapter(adapter);
        index = getIntent().getExtras().getInt("INDEX");
        pager.setCurrentItem(index);
        initAdBar();
        pager.setOnPageChangeListener(new PagerPageChangeListener(this));
        // showInterstitial is called with true here, while the exit paths and pager steps pass
        // false.
        settings.showInterstitial(this, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner image is reloaded on every resume, not only on creation, using the
        // application context.
        settings.loadBanner((ImageView) findViewById(R.id.banner_ad), getApplicationContext());
    }

    private void loadAdInto(FrameLayout frame) {
        AdView adView = new AdView(this);
        adView.setAdUnitId(settings.adUnitId);
        // The banner is built in code with AdSize.g as its size. Its listener receives the
        // activity and the handler created in initAdBar.
        adView.setAdSize(AdSize.g);
        adView.setAdListener(new com.selnedex.indiaframe.BannerAdListener(this, handler));
        frame.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        AdRequest.Builder adRequest = new AdRequest.Builder();
        adView.loadAd(adRequest.build());
    }

    /**
     * Supplies one page per entry of settings.imagePaths and inflates a fresh page in
     * instantiateItem. The page View itself is the key object, which is why isViewFromObject
     * compares with equals and destroyItem removes the object as a View.
     */
    class ImagePagerAdapter extends PagerAdapter {
        private ImagePagerAdapter() {
        }

        @Override
        public int getCount() {
            return settings.imagePaths.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = getLayoutInflater().inflate(R.layout.download_pager_item, container, false);
            FrameLayout mainFrame = (FrameLayout) view.findViewById(R.id.main_frame);
            ImageView imageView = (ImageView) view.findViewById(R.id.image);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
            FrameLayout.LayoutParams parms = new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER);
            mainFrame.setLayoutParams(parms);
            parms = new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER);
            // Margins and spinner size come from the screen. At 1280 high the image inset is 7 px
            // on every side, and at 720 wide the spinner is 720/7 = 102 px square.
            int dif = (settings.screenHeight * 7) / 1280;
            parms.topMargin = dif;
            parms.bottomMargin = dif;
            parms.leftMargin = dif;
            parms.rightMargin = dif;
            imageView.setLayoutParams(parms);
            int did = settings.screenWidth / 7;
            parms = new FrameLayout.LayoutParams(did, did, Gravity.CENTER);
            progressBar.setLayoutParams(parms);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Glide decodes the image straight from the file path at this position.
            // PagerImageListener gets this page's progress bar as a request listener.
            RequestBuilder<Bitmap> glide = Glide.with(getApplicationContext()).asBitmap()
                    .load(new File(settings.imagePaths.get(position)));
            glide.listener(new PagerImageListener(this, progressBar));
            glide.into(imageView);
            container.addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }
    }
}
