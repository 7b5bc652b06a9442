/*
 * Mode 0 moves an ImageActivity's pager one page forward. Any other mode forwards the click to
 * MainScreen.onClick.
 */
package app.gallery;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.base.BaseActivity;
import com.selnedex.indiaframe.ImageActivity;
import com.selnedex.indiaframe.MainScreen;

public final class NavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseActivity activity;

    public NavigationClickListener(BaseActivity act, int flag) {
        this.mode = flag;
        this.activity = act;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ImageActivity imageActivity = (ImageActivity) this.activity;
                ViewPager viewPager = imageActivity.binding.pager;
                // On the last page ViewPager clamps the out-of-range index, so the pager stays
                // put.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                return;
            default:
                MainScreen mainScreen = (MainScreen) this.activity;
                mainScreen.onClick(view);
                return;
        }
    }
}
