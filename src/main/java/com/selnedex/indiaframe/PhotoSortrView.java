/*
 * A transparent drawing view that combines freehand strokes with draggable images handled by a
 * MultiTouchController. A stroke builds a Path while the finger moves and is drawn into an
 * offscreen ARGB bitmap on lift. onDraw paints that bitmap, the live path, then every entity in
 * list order, so later items appear on top. The controller asks this view which item lies under a
 * touch and reads and writes its position, scale and angle. Selection moves the touched item to
 * the end of the list.
 */
package com.selnedex.indiaframe;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import google.ImageEntity;
import google.MultiTouchController;
import google.MultiTouchEntity;

public class PhotoSortrView extends View implements MultiTouchController.MultiTouchObjectCanvas<MultiTouchEntity> {
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private Paint bitmapPaint;
    private Path path;
    private Paint paint;
    private int color = 0;

    /**
     * Draw order, back to front. getDraggableObjectAtPoint scans from the end so the topmost hit
     * wins, and it casts each entry to ImageEntity.
     */
    private ArrayList<MultiTouchEntity> items = new ArrayList<MultiTouchEntity>();
    private MultiTouchController<MultiTouchEntity> selector = new MultiTouchController<MultiTouchEntity>(this);
    private MultiTouchController.PointInfo touchPoint = new MultiTouchController.PointInfo();

    /**
     * mode is a bit mask read in getPositionAndScale, and the constructor sets it to 1.
     */
    private int shortSide, longSide, mode;
    private boolean active = true;

    public PhotoSortrView(Context context) {
        this(context, null);
    }

    public PhotoSortrView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

        // initPaint runs after the three-argument constructor returns, so both the one-argument
        // path and inflation from XML get path and paint.
        initPaint();
    }

    public PhotoSortrView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mode = 1;
        readScreenSize(context);

    }

    private void readScreenSize(Context context) {
        Resources resources = context.getResources();

        setBackgroundColor(Color.TRANSPARENT);
        DisplayMetrics metrics = resources.getDisplayMetrics();

        // In landscape the max/min choice is swapped for both fields.
        this.shortSide = ((resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) ? Math.max(metrics.widthPixels, metrics.heightPixels) : Math.min(metrics.widthPixels, metrics.heightPixels));

        this.longSide = ((resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) ? Math.min(metrics.widthPixels, metrics.heightPixels) : Math.max(metrics.widthPixels, metrics.heightPixels));
    }

    public void addBitmap(Context context, Bitmap image) {
        Resources resources = context.getResources();

        // The new entity is appended, so it draws above the existing ones, and it is loaded at the
        // view's centre. Before layout, width and height are 0, so it would load at 0,0.
        this.items.add(new ImageEntity(image, resources));
        // Integer division happens before the float conversion.
        float centerX = getWidth() / 2;
        float centerY = getHeight() / 2;

        MultiTouchEntity entity = this.items.get(this.items.size() - 1);

        entity.load(context, centerX, centerY);
        invalidate();
    }


    @Override
    public MultiTouchEntity getDraggableObjectAtPoint(MultiTouchController.PointInfo pointInfo) {
        float x = pointInfo.getX();
        float y = pointInfo.getY();
        int count = this.items.size();

        // Checks from the last item back so the entity drawn on top is found first. Returns null
        // when no entity contains the point.
        for (int j = count - 1; j >= 0; j--) {
            ImageEntity entity = (ImageEntity) this.items.get(j);
            if (entity.containsPoint(x, y)) {
                return entity;
            }
        }

        return null;
    }

    @Override
    public void selectObject(MultiTouchEntity entity, MultiTouchController.PointInfo pointInfo) {
        this.touchPoint.set(pointInfo);
        if (entity != null) {
            // While an entity is grabbed, the stroke paint goes transparent, so the path the same
            // touch builds leaves no visible mark. The entity is moved to the end of the list so
            // it draws on top.
            this.paint.setColor(Color.TRANSPARENT);
            this.items.remove(entity);
            this.items.add(entity);
        } else {
            // No entity is dragged, so strokes draw in the chosen colour again.
            this.paint.setColor(this.color);
        }
        invalidate();
    }

    @Override
    public void getPositionAndScale(MultiTouchEntity entity, MultiTouchController.PositionAndScale positionAndScale) {
        // With mode 1, bit 0x2 is clear, so the flag before the averaged scale is true and the
        // flag before the separate x and y scales is false. Bit 0x1 is set, so the angle flag is
        // true. The result is uniform scaling plus rotation, not independent x/y scaling.
        positionAndScale.set(entity.getCenterX(), entity.getCenterY(), (0x2 & this.mode) == 0, (entity.getScaleX() + entity.getScaleY()) / 2.0F, (0x2 & this.mode) != 0, entity.getScaleX(), entity.getScaleY(), (0x1 & this.mode) != 0, entity.getAngle());
    }

    @Override
    public boolean onObjectTouched(MultiTouchController.PointInfo pointInfo, MultiTouchEntity entity) {
        return false;
    }

    @Override
    public boolean setPositionAndScale(MultiTouchEntity entity, MultiTouchController.PositionAndScale positionAndScale, MultiTouchController.PointInfo pointInfo) {
        this.touchPoint.set(pointInfo);

        // The view redraws only when setPos reports a change, and that same result goes back to
        // the controller.
        boolean changed = ((ImageEntity) entity).setPos(positionAndScale);
        if (changed)
            invalidate();
        return changed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // bitmap stays null until onSizeChanged has run with a positive size, so drawing relies on
        // layout having happened first.
        canvas.drawBitmap(this.bitmap, 0.0F, 0.0F, this.bitmapPaint);
        canvas.drawPath(this.path, this.paint);
        int count = this.items.size();

        for (int j = 0; j < count; j++) {
            MultiTouchEntity entity = this.items.get(j);

            entity.draw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // Zero or negative sizes return early and keep any previous bitmap. A real resize replaces
        // the bitmap, so strokes drawn earlier are discarded.
        if ((width <= 0) || (height <= 0))
            return;


        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        this.bitmapCanvas = new Canvas(this.bitmap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // Only DOWN, MOVE and UP are handled; any other action value returns false before the
        // selector sees it. The same events feed both the stroke path and the selector, whose
        // result becomes the return value.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                this.path.lineTo(x, y);

                break;
            case MotionEvent.ACTION_UP:

                this.path.lineTo(x, y);
                // Draw the finished path onto the bitmap.
                this.bitmapCanvas.drawPath(this.path, this.paint);
                this.path.reset();
                break;
            default:
                return false;
        }

        invalidate();

        return this.selector.onTouchEvent(event);
    }

    public void setColor(String color) {
        // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException on
        // text it cannot parse, which leaves color unchanged. The colour is also stored so
        // selectObject can restore it after a drag.
        invalidate();
        this.color = Color.parseColor(color);
        this.paint.setColor(this.color);
    }

    private void initPaint() {
        this.path = new Path();
        this.paint = new Paint();
        this.paint.setColor(this.color);
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(10f);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.bitmapPaint = new Paint(Paint.DITHER_FLAG);
    }
}
