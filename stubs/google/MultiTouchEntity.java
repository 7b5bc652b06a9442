// Replacement for the multi-touch library that PhotoSortrView uses (not served on Maven Central):
// one finger drags the touched object, two fingers scale and rotate it.
package google;

import android.content.Context;
import android.graphics.Canvas;

/** An object on the canvas with a centre, a scale and an angle (radians). */
public abstract class MultiTouchEntity {
    protected float centerX, centerY, scaleX = 1, scaleY = 1, angle;

    public abstract void load(Context context, float centerX, float centerY);

    public abstract void draw(Canvas canvas);

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getAngle() {
        return angle;
    }
}
