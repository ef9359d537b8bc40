/*
 * Draws a vertical slider: a thin rounded track split into two coloured parts at the thumb, with a
 * bitmap thumb centred horizontally, and maps the thumb's height to an integer progress between 0
 * and maxProgress. Progress drives the position: onDraw recomputes thumbY from it on every frame,
 * while onTouchEvent turns a drag on the thumb back into progress, notifies the listener and
 * invalidates. onSizeChanged must have stored viewWidth and viewHeight before either mapping gives
 * useful positions. Orientation 0 puts maxProgress at the top; in onDraw any other value puts 0 at
 * the top, while the drag path inverts only for 1.
 */
package com.velvezo.viewfree.widget;

import app.util.ScreenUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.velvezo.viewfree.R;

public class VerticalSeekBar extends View {
	
	public interface OnSlideChangeListener{
		void onProgressChanged(VerticalSeekBar slideBar,int progress);
		
		void onStartTrackingTouch(VerticalSeekBar slideBar,int progress);
		
		void onStopTrackingTouch(VerticalSeekBar slideBar,int progress);
	}
	public Context context;
	public Paint paint;
	//最大进度
	public int maxProgress = 100;
	//当前进度
	public int progress = 50;
	//滑块图片
	public Bitmap thumbBitmap;
	public int thumbResId = R.mipmap.color_seekbar_thum;
	public int thumbWidth;
	public int thumbHeight;
	//滑块
	public RectF thumbRect;
	public boolean tracking;
	public int orientation;
	public float lastTouchY;
	public float lastTouchX;
	/**
	 * Centre of the thumb in view pixels; -1 means onSizeChanged has not yet run.
	 */
	public int thumbY = -1;
	public int viewHeight;
	public int viewWidth;
	public int innerProgressWidthDp = 4;
	public int innerProgressWidthPx ;
	public int centerX;
	public OnSlideChangeListener onSlideChangeListener ;
	public int unSelectColor = 0xCC888888;
	public int selectColor = 0xAA0098ED;
	
	public VerticalSeekBar(Context context){
		super(context);
		init(context,null,0);
	}
	
	public VerticalSeekBar(Context context,AttributeSet attrs){
		super(context, attrs);
		init(context, attrs,0);
	}
	
	public VerticalSeekBar(Context context,AttributeSet attrs,int defStyle){
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}
	
	private void init(Context context, AttributeSet attrs, int defStyle){
		this.context = context;
		paint = new Paint();
		thumbBitmap = BitmapFactory.decodeResource(getResources(), thumbResId);
		thumbHeight = thumbBitmap.getHeight();
		thumbWidth = thumbBitmap.getWidth();
		thumbRect = new RectF(0, 0, thumbWidth, thumbHeight);
		innerProgressWidthPx = ScreenUtils.dpToPx(context, innerProgressWidthDp);
		
	}
	
	/**
	 * The hit box is the thumb's rectangle centred at (viewWidth/2, thumbY), using integer halves
	 * with inclusive edges; ACTION_DOWN uses it to decide whether a drag starts.
	 */
	private boolean isTouchOnThumb(MotionEvent event){
		if(event.getX()>=viewWidth/2-thumbWidth/2 
				&& event.getX()<= viewWidth/2+thumbWidth/2
				 && event.getY() >= thumbY-thumbHeight/2
				  &&event.getY()<=thumbY+thumbHeight/2){
			return true;
		}
		return false;
	}
	
	/**
	 * Keeps the thumb fully inside the view, so thumbY stays in [thumbHeight/2, viewHeight -
	 * thumbHeight/2] and the progress computed from it stays within 0..maxProgress.
	 */
	private void clampThumbY(){
		if(thumbY<=thumbHeight/2){
			thumbY = thumbHeight/2;
		} else if(thumbY>=viewHeight-thumbHeight/2){
			thumbY = viewHeight-thumbHeight/2;
		}
	}
	
	public void setThumbSizeDp(int width ,int height){
		setThumbSize(ScreenUtils.dpToPx(context, width), ScreenUtils.dpToPx(context, height));
	}
	
	/**
	 * Only the drawn size changes here: onDraw scales the bitmap into thumbRect, and the hit box
	 * and progress mapping also use the new size.
	 */
	public void setThumbSize(int width,int height){
		thumbHeight = height;
		thumbWidth = width;
		thumbRect.set(0f, 0f, width, height);
		invalidate();
	}
	
	public int getMaxProgress(){
		return maxProgress;
	}
	
	public int getProgress(){
		return progress;
	}
	
	@Override
	public void onAttachedToWindow(){
		super.onAttachedToWindow();
		// onDetachedFromWindow recycles the thumb, so a view attached again decodes it anew.
		if(thumbBitmap.isRecycled()){
			thumbBitmap = BitmapFactory.decodeResource(getResources(), thumbResId);
		}
	}
	
	@Override 
	public void onDetachedFromWindow(){
		if(thumbBitmap!=null){
			thumbBitmap.recycle();
		}
		super.onDetachedFromWindow();
	}
	
	@Override
	public void onDraw(Canvas canvas){
		if(orientation==0){
			// Example: viewHeight 200, thumbHeight 20, maxProgress 100 and progress 50 give 10 +
			// 180*50/100 = 100, the middle. The integer part is divided before the float half is
			// added, so it truncates.
			thumbY = (int) ((thumbHeight*0.5f+(viewHeight-thumbHeight)*(maxProgress-progress)/maxProgress));
		} else {
			thumbY = (int) ((thumbHeight*0.5f+(viewHeight-thumbHeight)*(progress)/maxProgress));
		}
		
		// With orientation 0 the part above the thumb takes unSelectColor and the part below takes
		// selectColor, so the selected colour marks the span between the thumb and the progress-0
		// end. Orientation 1 swaps them.
		paint.setColor(orientation==0?unSelectColor:selectColor);	
		RectF rectF = new RectF();
		rectF.left = viewWidth/2 - innerProgressWidthPx/2;
		// Track ends are inset by half the thumb height, matching the range thumbY can reach.
		rectF.top = thumbRect.height()/2;
		rectF.right = viewWidth/2 + innerProgressWidthPx/2;
		rectF.bottom = thumbY;
		canvas.drawRoundRect(rectF, 20f, 20f, paint);
		
		paint.setColor(orientation==0?selectColor:unSelectColor);
		RectF rectF1 = new RectF();
		rectF1.left = viewWidth/2 - innerProgressWidthPx/2;
		rectF1.top = thumbY;
		rectF1.right = viewWidth/2 + innerProgressWidthPx/2;
		rectF1.bottom = viewHeight - thumbRect.height()/2;
		canvas.drawRoundRect(rectF1, 20f, 20f, paint);
		canvas.save();
		// Moves the origin so that thumbRect, anchored at (0,0), lands centred on (viewWidth/2,
		// thumbY); save and restore keep the translation out of super.onDraw.
		canvas.translate(viewWidth/2 - thumbRect.width()/2f, thumbY - thumbRect.height()/2f);
		canvas.drawBitmap(thumbBitmap, null, thumbRect, new Paint());
		canvas.restore();
		super.onDraw(canvas);
	}
	
	@Override
	public void onSizeChanged(int w,int h,int oldw,int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewHeight = getMeasuredHeight();
		viewWidth = getMeasuredWidth();
		// Runs only on the first sizing, and onDraw replaces the thumbY set here from progress
		// anyway.
		if(thumbY==-1){
			centerX = viewWidth/2;
			thumbY = viewHeight/2;
			Log.i("tester", thumbY+":"+viewHeight);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event){
		// Always returns true, so MOVE and UP keep arriving after any DOWN; only a DOWN on the
		// thumb sets tracking, which is reset at the next DOWN.
		switch(event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				tracking = isTouchOnThumb(event);
				if(tracking && onSlideChangeListener != null)
					onSlideChangeListener.onStartTrackingTouch(this, progress);
				lastTouchX = event.getX();
				lastTouchY = event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				if(tracking){
						thumbY = (int) event.getY();
						clampThumbY();
						// Inverse of the orientation-0 draw mapping, computed in double and then
						// truncated: thumbY 100 with viewHeight 200, thumbHeight 20 and max 100
						// gives 100 - 90/180*100 = 50.
						progress = (int) (maxProgress - (thumbY-thumbHeight*0.5)/(viewHeight-thumbHeight)*maxProgress);
						if(orientation == 1){
							progress = maxProgress - progress;
						}
						lastTouchX = event.getX();
						lastTouchY = event.getY();
						if(onSlideChangeListener!=null){
							onSlideChangeListener.onProgressChanged(this, progress);
						}
						invalidate();
				}
				break;
			case MotionEvent.ACTION_UP:
				if(tracking){
					if(onSlideChangeListener!=null){
						onSlideChangeListener.onStopTrackingTouch(this, progress);
					}
				}
				break;
			default:
				break;
		}
		return true;
	}
	
	public void setMaxProgress(int maxProgress){
		this.maxProgress = maxProgress;
	}
	
	public void setOnSlideChangeListener(OnSlideChangeListener onSlideChangeListener){
		this.onSlideChangeListener = onSlideChangeListener;
	}
	
	public void setOrientation(int orientation){
		this.orientation = orientation;
		invalidate();
	}
	
	public void setProgress(int progress){
		// Progress is stored as given; onDraw derives the thumb position from it.
		if(viewHeight == 0){
			viewHeight = getMeasuredHeight();
		}
		this.progress = progress;
		invalidate();
	}
	
	public void setSelectColor(int color){
		selectColor = color;
	}
	
	/**
	 * Resets the thumb size to the new bitmap's own pixels, discarding any earlier setThumbSize.
	 */
	public void setThumb(int resId){
		thumbResId = resId;
		thumbBitmap = BitmapFactory.decodeResource(getResources(), resId);
		thumbHeight = thumbBitmap.getHeight();
		thumbWidth = thumbBitmap.getWidth();
		thumbRect.set(0, 0, thumbWidth, thumbHeight);
		invalidate();
	}
	
	public void setUnSelectColor(int color){
		unSelectColor = color;
	}
	
	/**
	 * Neither width setter redraws; the new width shows at the next onDraw.
	 */
	public void setInnerProgressWidth(int innerProgressWidthDp){
		this.innerProgressWidthDp = innerProgressWidthDp;
		this.innerProgressWidthPx = ScreenUtils.dpToPx(context, innerProgressWidthDp);
	}
	
	public void setInnerProgressWidthPx(int innerProgressWidthPx){
		this.innerProgressWidthPx = innerProgressWidthPx;
	}
	
	
	

}
