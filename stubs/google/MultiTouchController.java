// Replacement for the multi-touch library that PhotoSortrView uses (not served on Maven Central):
// one finger drags the touched object, two fingers scale and rotate it.
package google;

import android.view.MotionEvent;

/**
 * Turns touch events into moves of one canvas object: a press picks the object under the finger
 * and records where the gesture and that object start. Each later move sets the object's position
 * from how far the fingers' midpoint has shifted since then; while two or more fingers are down,
 * it also scales the object by the ratio of the current to the starting finger distance and turns
 * it by the change in angle. Only the first two pointers count. Adding or lifting a finger
 * restarts these baselines, lifting the last finger or a cancel deselects, and every event reports
 * as handled.
 */
public class MultiTouchController<T> {
    private final MultiTouchObjectCanvas<T> canvas;
    private T dragged;
    private int pointers;
    private final PositionAndScale start = new PositionAndScale();
    private float startX, startY, startSpan, startAngle;
    private final PointInfo point = new PointInfo();

    public MultiTouchController(MultiTouchObjectCanvas<T> canvas) {
        this.canvas = canvas;
    }

    public boolean onTouchEvent(MotionEvent event) {
        point.read(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            dragged = canvas.getDraggableObjectAtPoint(point);
            canvas.selectObject(dragged, point);
            anchor();
        } else if (action == MotionEvent.ACTION_MOVE && dragged != null) {
            // A finger added or lifted starts a new gesture from where the object is now.
            if (point.count != pointers) {
                anchor();
            }
            PositionAndScale next = new PositionAndScale();
            float scale = start.scale;
            float angle = start.angle;
            if (point.count >= 2 && startSpan > 0) {
                scale = start.scale * point.span / startSpan;
                angle = start.angle + point.angle - startAngle;
            }
            next.set(start.x + point.x - startX, start.y + point.y - startY, true, scale, false, scale, scale,
                    true, angle);
            canvas.setPositionAndScale(dragged, next, point);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragged = null;
            canvas.selectObject(null, point);
        }
        return true;
    }

    private void anchor() {
        pointers = point.count;
        startX = point.x;
        startY = point.y;
        startSpan = point.span;
        startAngle = point.angle;
        if (dragged != null) {
            canvas.getPositionAndScale(dragged, start);
        }
    }

    public interface MultiTouchObjectCanvas<T> {
        T getDraggableObjectAtPoint(PointInfo pointInfo);

        void getPositionAndScale(T object, PositionAndScale positionAndScale);

        boolean setPositionAndScale(T object, PositionAndScale positionAndScale, PointInfo pointInfo);

        void selectObject(T object, PointInfo pointInfo);

        boolean onObjectTouched(PointInfo pointInfo, T object);
    }

    /** A touch: the midpoint of its fingers, their count, distance and angle. */
    public static class PointInfo {
        float x, y, span, angle;
        int count;

        void read(MotionEvent event) {
            count = event.getPointerCount();
            x = event.getX(0);
            y = event.getY(0);
            span = 0;
            angle = 0;
            if (count >= 2) {
                float dx = event.getX(1) - x, dy = event.getY(1) - y;
                span = (float) Math.hypot(dx, dy);
                angle = (float) Math.atan2(dy, dx);
                x += dx / 2;
                y += dy / 2;
            }
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public void set(PointInfo other) {
            x = other.x;
            y = other.y;
            span = other.span;
            angle = other.angle;
            count = other.count;
        }
    }

    /** An object's centre, scale and angle (radians). */
    public static class PositionAndScale {
        float x, y, scale = 1, scaleX = 1, scaleY = 1, angle;
        boolean updateScale, updateScaleXY, updateAngle;

        public void set(float x, float y, boolean updateScale, float scale, boolean updateScaleXY, float scaleX,
                        float scaleY, boolean updateAngle, float angle) {
            this.x = x;
            this.y = y;
            this.updateScale = updateScale;
            this.scale = scale;
            this.updateScaleXY = updateScaleXY;
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            this.updateAngle = updateAngle;
            this.angle = angle;
        }
    }
}
