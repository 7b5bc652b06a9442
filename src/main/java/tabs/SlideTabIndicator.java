/*
 * Tab indicator animation that moves the left and right edges from the previous tab's rectangle to
 * the current one's. The two edges use different eased fractions, so the indicator stretches
 * toward the new tab and then catches up. The top and bottom of the drawable are left unchanged.
 */
package tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import animation.Interpolator;

public final class SlideTabIndicator extends com.google.android.material.tabs.a_2 {
    @Override
    public final void b(TabLayout tabLayout, View previousView, View currentView, float fraction, Drawable paint) {
        RectF previousRect = com.google.android.material.tabs.a_2.a(tabLayout, previousView);
        RectF currentRect = com.google.android.material.tabs.a_2.a(tabLayout, currentView);

        float leftFraction;
        float rightFraction;

        boolean isLeftToRight;
        // The direction decides which edge leads. The edge nearer the destination gets the faster
        // sine curve.
        isLeftToRight = previousRect.left < currentRect.left;

        if (isLeftToRight) {
            // Moving right, at fraction 0.5 the left edge uses 1 − cos(π/4) ≈ 0.293 and the right
            // edge uses sin(π/4) ≈ 0.707. At fraction 0 both are 0, and at 1 both are 1.
            leftFraction = (float) (1.0D - Math.cos(fraction * Math.PI / 2.0D));
            rightFraction = (float) Math.sin(fraction * Math.PI / 2.0D);
        } else {
            // Moving left, the curves swap, so the left edge leads and the right edge trails.
            leftFraction = (float) Math.sin(fraction * Math.PI / 2.0D);
            rightFraction = (float) (1.0D - Math.cos(fraction * Math.PI / 2.0D));
        }

        // Each edge is passed to Interpolator.lerp with its own fraction and the previous and
        // current rectangles truncated to ints.
        int left = Interpolator.lerp(leftFraction, (int) previousRect.left, (int) currentRect.left);
        int right = Interpolator.lerp(rightFraction, (int) previousRect.right, (int) currentRect.right);

        paint.setBounds(left, paint.getBounds().top, right, paint.getBounds().bottom);
    }
}
