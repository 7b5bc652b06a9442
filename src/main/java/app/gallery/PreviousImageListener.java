/*
 * Moves the image viewer's pager one page back.
 */
package app.gallery;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.selnedex.indiaframe.ImageActivity;

public final class PreviousImageListener implements View.OnClickListener {
    public final ImageActivity activity;

    public PreviousImageListener(ImageActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(View view) {
        ViewPager viewPager = this.activity.binding.pager;
        // On the first page the index -1 is clamped by ViewPager, so the pager stays on page 0.
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }
}
