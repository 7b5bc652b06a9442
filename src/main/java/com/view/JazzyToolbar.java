/*
 * Builds a fixed-height toolbar in code: a colored bar with a back icon on the left and a
 * single-line title that starts just past the icon. Every size is scaled from a 720x1280 reference
 * layout, using the screen size held by PackageHelper. The constructor creates the child views,
 * and the setters only restyle them. Icon clicks go to an ImageActionListener built with this
 * toolbar.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnedex.indiaframe.R;

import app.gallery.ImageActionListener;
import config.PackageHelper;

public class JazzyToolbar extends FrameLayout{

	public FrameLayout container;
	public ToolbarListener listener;
	public PackageHelper metrics;
	public ImageView menuIcon;
	public TextView titleView;


	public JazzyToolbar(Context context, AttributeSet attrs) {
		// Inflation from XML enters here and passes a zero default style to the full constructor.
		this(context, attrs, 0);
	}
	
	public void setJazzyBarListener(final ToolbarListener listener){
		this.listener = listener;
	}
	
	public void setMenu(final int resourceId){
		menuIcon.setImageResource(resourceId);
	}
	
	public void setMenuColor(final int color){
		menuIcon.setColorFilter(color);
	}
	
	public void setTitle(final String text){
		titleView.setText(text);
	}
		
	public void setTitleColor(final int color){
		titleView.setTextColor(color);
	}

	public JazzyToolbar(Context context, AttributeSet attrs, int style) {
		super(context,attrs,style);
		metrics=PackageHelper.getInstance();
		// Height scales with screen height against a 1280 px reference, multiplying before
		// dividing so integer division keeps precision: on a 1920 px tall screen, 1920*90/1280 =
		// 135 px.
		final int barHeight=metrics.screenHeight*90/1280;
		// Square icon side, scaled the same way: 1920*60/1280 = 90 px.
		final int sbtn=metrics.screenHeight*60/1280;
		
		container=new FrameLayout(context);
		FrameLayout.LayoutParams lp=new FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.MATCH_PARENT, barHeight);
		container.setLayoutParams(lp);
		container.setBackgroundColor(getResources().getColor(R.color.startColor));

		menuIcon=new ImageView(context);
		FrameLayout.LayoutParams lp1=new FrameLayout.LayoutParams(sbtn,sbtn,Gravity.LEFT|Gravity.CENTER_VERTICAL);
		lp1.leftMargin=5*metrics.screenWidth/720;
		menuIcon.setLayoutParams(lp1);
		container.addView(menuIcon);
		menuIcon.setImageResource(R.drawable.backkkk);

		titleView=new TextView(context);
		titleView.setTextColor(context.getResources().getColor(R.color.white));

		// The size is in raw pixels, scaled by width: on a 1080 px wide screen, 33*1080/720 = 49
		// px after truncation.
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,33*metrics.screenWidth/720);
		titleView.setTypeface(metrics.typeface);
		titleView.setSingleLine(true);
		FrameLayout.LayoutParams lp2=new FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.MATCH_PARENT, android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER);
		// The left margin is the icon's margin plus its width, so the centered title begins right
		// of the icon instead of overlapping it.
		lp2.leftMargin=5*metrics.screenWidth/720+sbtn;
		titleView.setLayoutParams(lp2);
		container.addView(titleView);
		menuIcon.setOnClickListener(new ImageActionListener(this, 3));
		addView(container);
	}
	
	public interface ToolbarListener{
		public void onBack();
	}
	
	

}
