/*
 * Custom view where finger strokes are painted onto an off-screen bitmap, with movable PhotoItem
 * images managed by a MultiTouchController shown alongside. Each touch event first extends or
 * commits the current Path, then is replayed sample by sample into the controller. The controller
 * calls back selectObject to bring a touched item to the front. onDraw layers the committed
 * bitmap, the stroke in progress and then the items in list order.
 */
package com.view;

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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import multitouch.BitmapItem;
import multitouch.MultiTouchController;
import multitouch.PhotoItem;

public class PhotoView extends View implements MultiTouchController.MultiTouchListener<PhotoItem> {

	public Paint paint;
	public Path path;
	public Bitmap bitmap;
	public Canvas drawCanvas;
	public Paint bitmapPaint;
	
	/**
	 * Starts at 0, which is fully transparent, so strokes stay invisible until setColor is called.
	 */
	public int color=0;
	
	/**
	 * Later entries paint over earlier ones, so the end of the list is the topmost item.
	 */
	public ArrayList<PhotoItem> items=new ArrayList<PhotoItem>();
	public MultiTouchController<PhotoItem> controller=new MultiTouchController<PhotoItem>(this);
	
	public MultiTouchController.TouchState touchState=new MultiTouchController.TouchState();
	public int touchMode=1;
	
	@Override
	public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
		// A zero size would make createBitmap throw, so the old bitmap is kept then; a real resize
		// replaces it with a blank one, dropping earlier strokes.
		if (w > 0 && h > 0) {
			super.onSizeChanged(w, h, oldw, oldh);
			bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			drawCanvas = new Canvas(bitmap);
		}
	}
	
	public PhotoView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
		path = new Path();
		paint = new Paint();
		paint.setColor(color);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(10f);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		bitmapPaint = new Paint(Paint.DITHER_FLAG);
	}
	
	public PhotoView(final Context context, final AttributeSet attrs, final int defderrorx) {
		super(context, attrs, defderrorx);
		final Resources resources = context.getResources();
		this.setBackgroundColor(Color.TRANSPARENT);
		DisplayMetrics metrics = resources.getDisplayMetrics();
		
		final int defaultw = resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? Math.max(metrics.widthPixels, metrics.heightPixels) : Math.min(metrics.widthPixels, metrics.heightPixels);
		final int defaulth = resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? Math.min(metrics.widthPixels, metrics.heightPixels) : Math.max(metrics.widthPixels, metrics.heightPixels);
		
	}
	
	@Override
	public final void selectObject(MultiTouchController.TouchState touch, PhotoItem item){
		touchState.copyFrom(touch);
        if (item != null) {
        	// Selecting an item turns the stroke paint transparent, so a drag leaves no line.
        	// Removing and re-adding the item moves it to the end of items, so it draws on top.
        	paint.setColor(Color.TRANSPARENT);
            items.remove(item);
            items.add(item);
        }
        invalidate();
	}
	
	@Override
	public final void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
		canvas.drawPath(path, paint);
		final int size = items.size();
        for (int i=0; i<size; i++) {
            PhotoItem item = items.get(i);
            item.draw(canvas);
        }
	}
	
	@Override
	public final boolean onTouchEvent(final MotionEvent event){
		float x = event.getX();
		float y = event.getY();
		
		// DOWN starts a subpath and MOVE extends it. UP adds the last point, burns the path into
		// the bitmap through drawCanvas and clears it. Any other action returns false before the
		// controller sees it.
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			path.moveTo(x, y);
			break;
			
		case MotionEvent.ACTION_MOVE:
			path.lineTo(x, y);
			break;
			
		case MotionEvent.ACTION_UP:
			path.lineTo(x, y);
			drawCanvas.drawPath(path, paint);
			path.reset();
			break;
		default:
			return false;
		}
		invalidate();
		// Feed the current and the historical pointer samples to the multi-touch controller
		boolean handled;
		try {
			int pointerCount = MultiTouchController.multiTouchSupported
					? (Integer) MultiTouchController.pointerCountMethod.invoke(event) : 1;
			int action = event.getAction();
			int historySize = event.getHistorySize();
			// Runs historySize + 1 passes: passes below historySize replay batched samples, and
			// the last pass uses the current values. With historySize 2, passes 0 and 1 are
			// historical and pass 2 is current.
			for (int historyPos = 0; historyPos <= historySize; historyPos++) {
				boolean historical = historyPos < historySize;
				if (MultiTouchController.multiTouchSupported && pointerCount != 1) {
					// The cap of 20 bounds writes into the controller's shared static arrays.
					int numPointers = Math.min(pointerCount, 20);
					for (int p = 0; p < numPointers; p++) {
						MultiTouchController.pointerIds[p] = (Integer) MultiTouchController.pointerIdMethod.invoke(event, p);
						MultiTouchController.xVals[p] = (Float) (historical
								? MultiTouchController.historicalXMethod.invoke(event, p, historyPos)
								: MultiTouchController.xMethod.invoke(event, p));
						MultiTouchController.yVals[p] = (Float) (historical
								? MultiTouchController.historicalYMethod.invoke(event, p, historyPos)
								: MultiTouchController.yMethod.invoke(event, p));
						MultiTouchController.pressureVals[p] = (Float) (historical
								? MultiTouchController.historicalPressureMethod.invoke(event, p, historyPos)
								: MultiTouchController.pressureMethod.invoke(event, p));
					}
				} else {
					MultiTouchController.xVals[0] = historical ? event.getHistoricalX(historyPos) : event.getX();
					MultiTouchController.yVals[0] = historical ? event.getHistoricalY(historyPos) : event.getY();
					MultiTouchController.pressureVals[0] = historical ? event.getHistoricalPressure(historyPos) : event.getPressure();
				}
				// Historical samples are always sent as moves with the pointer down. For the
				// current sample the down flag is false on UP, CANCEL or a pointer-up. The mask (1
				// << actionPointerIndexShift) - 1 strips the pointer index bits, so a pointer-up
				// from any finger matches.
				controller.decodeTouchEvent(pointerCount, MultiTouchController.xVals, MultiTouchController.yVals,
						MultiTouchController.pressureVals, MultiTouchController.pointerIds,
						historical ? MotionEvent.ACTION_MOVE : action,
						historical || (action != MotionEvent.ACTION_UP
								&& (((1 << MultiTouchController.actionPointerIndexShift) - 1) & action) != MultiTouchController.actionPointerUp
								&& action != MotionEvent.ACTION_CANCEL),
						historical ? event.getHistoricalEventTime(historyPos) : event.getEventTime());
			}
			handled = true;
		} catch (Exception e) {
			Log.e("MultiTouchController", "onTouchEvent() failed", e);
			handled = false;
		}
		return handled;
	}

	public void setColor(final String newColor) {
		invalidate();
		// parseColor throws IllegalArgumentException on strings it can't parse, leaving paint
		// unchanged. invalidate only schedules a redraw, so calling it before the update still
		// shows the new color.
		color = Color.parseColor(newColor);
		paint.setColor(color);
	}
	
	public final void addImage(Context c, Bitmap bitmap){
		Resources res = c.getResources();
		items.add(new BitmapItem(bitmap,res));
    	// getWidth()/2 is integer division, so a 1081 px wide view centers at 540. Before layout
    	// the size is 0 and the image is placed at the origin.
    	float x = getWidth()/2;
    	float y = getHeight()/2;
    	items.get(items.size()-1).place(c,x,y);
    	invalidate();
	}
	
}
