// Replacement for the multi-touch library that PhotoSortrView uses (not served on Maven Central):
// one finger drags the touched object, two fingers scale and rotate it.
package google;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

/** A bitmap drawn at its centre, scale and angle. */
public class ImageEntity extends MultiTouchEntity {
    private final Bitmap bitmap;
    private final Resources resources;

    public ImageEntity(Bitmap bitmap, Resources resources) {
        this.bitmap = bitmap;
        this.resources = resources;
    }

    /** Places the image at the point, scaled down to fit the screen's width. */
    @Override
    public void load(Context context, float centerX, float centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
        int screen = resources.getDisplayMetrics().widthPixels;
        scaleX = scaleY = Math.min(1f, (float) screen / Math.max(bitmap.getWidth(), bitmap.getHeight()));
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.rotate((float) Math.toDegrees(angle));
        canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(bitmap, -bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f, null);
        canvas.restore();
    }

    public boolean containsPoint(float x, float y) {
        double cos = Math.cos(-angle), sin = Math.sin(-angle);
        float dx = x - centerX, dy = y - centerY;
        double localX = (dx * cos - dy * sin) / scaleX, localY = (dx * sin + dy * cos) / scaleY;
        return Math.abs(localX) <= bitmap.getWidth() / 2f && Math.abs(localY) <= bitmap.getHeight() / 2f;
    }

    /** Takes the new centre, and the scale and angle where the gesture updates them. */
    public boolean setPos(MultiTouchController.PositionAndScale pos) {
        centerX = pos.x;
        centerY = pos.y;
        if (pos.updateScaleXY) {
            scaleX = pos.scaleX;
            scaleY = pos.scaleY;
        } else if (pos.updateScale) {
            scaleX = scaleY = pos.scale;
        }
        if (pos.updateAngle) {
            angle = pos.angle;
        }
        return true;
    }
}
