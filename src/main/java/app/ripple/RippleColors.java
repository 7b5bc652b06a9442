/*
 * Derives the colors a ripple uses for each view state from a caller's ColorStateList.
 * createRippleColorStateList reads the pressed and selected-pressed colors through getRippleColor,
 * which doubles their alpha, and maps them onto a selected spec and a catch-all spec.
 * validateRippleColor turns null into a transparent list and logs a warning on API 27 and below
 * for one color combination. hasEnabledActiveState tests a raw state array for enabled plus
 * focused, pressed or hovered.
 */
package app.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

public final class RippleColors {

  public static final String TAG = RippleColors.class.getSimpleName();

  public static final int[] statePressed = new int[] {android.R.attr.state_pressed};
  public static final int[] stateSelectedPressed =
      new int[] {android.R.attr.state_selected, android.R.attr.state_pressed};
  public static final int[] stateSelected = new int[] {android.R.attr.state_selected};
  public static final int[] stateEnabledPressed =
      new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed};

  public static ColorStateList createRippleColorStateList(ColorStateList rippleColor) {
    // ColorStateList picks the first spec that matches, so stateSelected must come before
    // StateSet.NOTHING, which matches any state. For example, a pressed color with alpha 64 yields
    // 128, and one with alpha 144 yields 288, capped to 255.
    return new ColorStateList(
        new int[][] {stateSelected, StateSet.NOTHING},
        new int[] {
          getRippleColor(rippleColor, stateSelectedPressed), getRippleColor(rippleColor, statePressed)
        });
  }

  public static int getRippleColor(ColorStateList rippleColor, int[] states) {
    // A null list leaves color 0, and doubling alpha 0 keeps it 0.
    int color = 0;
    if (rippleColor != null) {
      color = rippleColor.getColorForState(states, rippleColor.getDefaultColor());
    }
    // Doubles the alpha, capped at fully opaque
    return ColorUtils.setAlphaComponent(color, Math.min(2 * Color.alpha(color), 255));
  }

  public static ColorStateList validateRippleColor(ColorStateList rippleColor) {
    if (rippleColor != null) {
      // The warning fires only when the default color is fully transparent while the
      // enabled-pressed color is not.
      if (Build.VERSION.SDK_INT <= 27
          && Color.alpha(rippleColor.getDefaultColor()) == 0
          && Color.alpha(rippleColor.getColorForState(stateEnabledPressed, 0)) != 0) {
        Log.w(
            TAG,
            "Use a non-transparent color for the default color as it will be used to finish"
                + " ripple animations.");
      }
      return rippleColor;
    }
    return ColorStateList.valueOf(Color.TRANSPARENT);
  }

  /**
   * Order in the array does not matter, and an empty array gives false.
   */
  public static boolean hasEnabledActiveState(int[] states) {
    boolean enabledState = false;
    boolean activeState = false;
    for (int state : states) {
      if (state == android.R.attr.state_enabled) {
        enabledState = true;
      } else if (state == android.R.attr.state_focused
          || state == android.R.attr.state_pressed
          || state == android.R.attr.state_hovered) {
        activeState = true;
      }
    }
    return enabledState && activeState;
  }
}
