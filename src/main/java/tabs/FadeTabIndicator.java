/*
 * Tab indicator animation that jumps instead of sliding. While fraction is below 0.5 the bounds
 * follow the previous tab, and from 0.5 on they follow the current tab. The alpha is driven by
 * separate ranges for each half.
 */
package tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import animation.Interpolator;

public final class FadeTabIndicator extends com.google.android.material.tabs.a_2 {
    @Override
    public final void b(TabLayout tabLayout, View previousView, View currentView, float fraction, Drawable paint) {
        View midView = fraction < 0.5f ? previousView : currentView;
        // The rectangle comes from the base class's a for whichever tab is active in this half.
        RectF midRect = com.google.android.material.tabs.a_2.a(tabLayout, midView);

        float alphaFraction = fraction < 0.5f ?
                Interpolator.lerpInRange(1.0f, 0.0f, 0.0f, 0.5f, fraction) :
                Interpolator.lerpInRange(0.0f, 1.0f, 0.5f, 1.0f, fraction);

        // Only left and right change, while the drawable's existing top and bottom are kept.
        paint.setBounds((int) midRect.left, paint.getBounds().top, (int) midRect.right, paint.getBounds().bottom);
        // Scales the fraction to 0–255 and truncates, so 0.5 gives 127.
        paint.setAlpha((int) (alphaFraction * 255.0f));
    }
}
