/*
 * Wraps child views in a layout that, on a tap or long press, paints an expanding translucent
 * circle over them frame by frame and, when its parent is an AdapterView, reports the press to it.
 * Touches reach onTouchEvent both directly and through onInterceptTouchEvent and are fed to a
 * GestureDetector; a handled tap or a long press calls startRipple, which picks the centre and the
 * maximum radius and sets rippling. Each draw then paints one frame, increments frameCount and
 * posts invalidateRunnable frameRate ms later. When frameCount * frameRate reaches rippleDuration,
 * the state is reset and the completion listener runs. Type 1 also reveals a growing disc of the
 * cached view image.
 */
package com.velvezo.viewfree.widget.antivirus;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;

import com.velvezo.viewfree.R;

public class RippleView extends RelativeLayout {
	
	public int rippleDuration = 400;
	public int rippleColor;
	public int rippleAlpha = 90;
	public int frameRate = 10;
	public Boolean centered;
	public int ripplePadding;
	/**
	 * Ordinal of RippleType: 0 SIMPLE, 1 DOUBLE (centred, with the cached-image disc), 2 RECTANGLE
	 * (radius taken from the full larger side).
	 */
	public Integer rippleType;
	public float zoomScale;
	public Boolean zooming;
	public int zoomDuration;

	public ScaleAnimation zoomAnimation;	//缩放动画
	public GestureDetector gestureDetector;//手势事件探测器
	public Paint ripplePaint;
	public float centerX = -1;
	public float centerY = -1;
	/**
	 * Final radius the circle grows to, set by startRipple.
	 */
	public float rippleRadiusScale = 0;
	public int viewWidth;
	public int viewHeight;
	public boolean rippling = false;
	public Handler handler;	//消息处理器
	/**
	 * Frames drawn in the current ripple; with rippleDuration 400 and frameRate 10 the ripple ends
	 * when this reaches 40, after 40 drawn frames.
	 */
	public int frameCount = 0;	//帧数计数
	public int bitmapFrameCount = 0;
	/**
	 * Milliseconds left in the ripple when the type-1 image disc began, used as that disc's time
	 * scale; -1 until then.
	 */
	public int bitmapStartRadius = -1;
	public Bitmap drawingCache;	//图片缓存
	public OnRippleCompleteListener onRippleCompleteListener;//水波纹效果完成事件监听
	/**
	 * Posted by draw after each frame, so redraws repeat every frameRate ms while rippling.
	 */
	public final Runnable invalidateRunnable = new Runnable() {
		@Override
		public void run() {
			invalidate();
		}
	};
	
	//初始化水波纹的参数
	private void initAttributes(Context context, AttributeSet attrs) {
		// In the layout editor nothing is set up, so paint, handler and detector stay null there.
		if(this.isInEditMode()) {
			return;
		}
		TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.RippleView);
		this.rippleColor = styledAttributes.getColor(R.styleable.RippleView_rv_color, getResources().getColor(R.color.colorFFFF));
		this.rippleType = Integer.valueOf(styledAttributes.getInt(R.styleable.RippleView_rv_type, 0));
		this.zooming = Boolean.valueOf(styledAttributes.getBoolean(R.styleable.RippleView_rv_zoom, false));
		this.centered = Boolean.valueOf(styledAttributes.getBoolean(R.styleable.RippleView_rv_centered, false));
		this.rippleDuration = styledAttributes.getInteger(R.styleable.RippleView_rv_rippleDuration, this.rippleDuration);
		this.frameRate = styledAttributes.getInteger(R.styleable.RippleView_rv_framerate, this.frameRate);
		this.rippleAlpha = styledAttributes.getInteger(R.styleable.RippleView_rv_alpha, this.rippleAlpha);
		this.ripplePadding = styledAttributes.getDimensionPixelSize(R.styleable.RippleView_rv_ripplePadding, 0);
		this.handler = new Handler();
		this.zoomScale = styledAttributes.getFloat(R.styleable.RippleView_rv_zoomScale, 1.03F);
		this.zoomDuration = styledAttributes.getInt(R.styleable.RippleView_rv_zoomDuration, 200);
		styledAttributes.recycle();
		
		this.ripplePaint = new Paint();
		//设置画笔抗锯齿
		this.ripplePaint.setAntiAlias(true);
		//画笔风格
		this.ripplePaint.setStyle(Paint.Style.FILL);
		this.ripplePaint.setColor(this.rippleColor);
		//透明度
		this.ripplePaint.setAlpha(this.rippleAlpha);
		// Layouts skip drawing by default; without this, draw() would never paint the ripple.
		setWillNotDraw(false);
		// A long press ripples and forwards a long click. The tap callbacks return true so that a
		// tap's ACTION_UP is reported as handled, which onTouchEvent uses as its trigger.
		this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			public void onLongPress(MotionEvent event) {
				super.onLongPress(event);
				RippleView.this.startRippleFromEvent(event);
				RippleView.dispatchAdapterClick(RippleView.this, Boolean.valueOf(true));
			}

			public boolean onSingleTapConfirmed(MotionEvent event) {
				return true;
			}

			public boolean onSingleTapUp(MotionEvent event) {
				return true;
			}
		});
		// Required for getDrawingCache, which type 1 uses as the source of its revealed disc.
		setDrawingCacheEnabled(true);
		setClickable(true);
	}
	private void performAdapterClick(Boolean longClick) {
		// Only a direct AdapterView parent is notified; its item click or long-click listener is
		// called with this view's position and item id, so list items wrapped in this clickable
		// view still reach the list's listeners.
		if(!(getParent() instanceof AdapterView)) {
			return;
		}
		AdapterView parent = (AdapterView)getParent();
        int position = parent.getPositionForView(this);
        long itemId = parent.getItemIdAtPosition(position);
        if (longClick.booleanValue()) {
            if(parent.getOnItemLongClickListener() != null) {
            	parent.getOnItemLongClickListener().onItemLongClick(parent, this, position, itemId);
            }
        } else if(parent.getOnItemClickListener() != null) {
        	parent.getOnItemClickListener().onItemClick(parent, this, position, itemId);
        }
	}
	/**
	 * 分发适配器的点击事件
	 */
	public static void dispatchAdapterClick(RippleView rippleView, Boolean longClick) {
		rippleView.performAdapterClick(longClick);
    	
		
	}
	/**
	 * Draws a disc of the given radius around the ripple centre, then SRC_IN keeps only the cached
	 * view pixels inside it. For example, centre (100,100) and radius 30 copy the rect
	 * (70,70)-(130,130).
	 */
	private Bitmap createRippleBitmap(int radius){
		Bitmap bitmap = Bitmap.createBitmap(this.drawingCache.getWidth(), this.drawingCache.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		int left = (int)(this.centerX - radius);
		int top = (int)(this.centerY - radius);
		int right = (int)(this.centerX + radius);
		int bottom = (int)(this.centerY + radius);
		Rect rect = new Rect(left, top, right, bottom);
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		canvas.drawCircle(this.centerX, this.centerY, radius, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(this.drawingCache, rect, rect, paint);
		return bitmap;
	}
	
	private void startRipple(float x, float y) {
		// A ripple already running is not restarted; the new press is ignored.
		if((!isEnabled()) || (this.rippling)){
			return;
		}
		if(this.zooming.booleanValue()) {
			startAnimation(this.zoomAnimation);
		}
		// Example for a 300x200 view with padding 10: types 0 and 1 use 300/2 - 10 = 140, and type
		// 2 uses 300 - 10 = 290.
		this.rippleRadiusScale = Math.max(this.viewWidth, this.viewHeight);
		if(this.rippleType.intValue() != 2)
			this.rippleRadiusScale /= 2;
		this.rippleRadiusScale -= this.ripplePadding;
		if((this.centered.booleanValue()) ||(this.rippleType.intValue() == 1) ){		
			this.centerX = (getMeasuredWidth() / 2);
			this.centerY = (getMeasuredHeight() / 2);
		}else {
			this.centerX = x;
			this.centerY = y;

		}
		this.rippling = true;
		// The cache is taken only for the first type-1 ripple; later ripples reuse the same image.
		if((this.rippleType.intValue() == 1) &&(this.drawingCache == null)){
			this.drawingCache = getDrawingCache(true);
		}
		invalidate();
	}
	@ColorRes
	public void setRippleColor(int colorRes) {
	    this.rippleColor = getResources().getColor(colorRes);
	}

	public void setRipplePadding(int ripplePadding) {
	    this.ripplePadding = ripplePadding;
	}
	public void setRippleType(RippleType rippleType) {
	    // Stores the ordinal, which for each constant equals its value field; getRippleType maps
	    // it back through values().
	    this.rippleType = Integer.valueOf(rippleType.ordinal());
	}
	public void setCentered(Boolean centered) {
	    this.centered = centered;
	}
	public void setZooming(Boolean zooming) {
	    this.zooming = zooming;
	}

	public void setRippleDuration(int rippleDuration) {
	    this.rippleDuration = rippleDuration;
	}
	public void setFrameRate(int frameRate) {
	    this.frameRate = frameRate;
	}
	public void setRippleAlpha(int rippleAlpha) {
	    this.rippleAlpha = rippleAlpha;
	}

	public Boolean isCentered() {
	    return this.centered;
	}
	public void setZoomScale(float zoomScale) {
	    this.zoomScale = zoomScale;
	}

	public void setZoomDuration(int zoomDuration) {
	    this.zoomDuration = zoomDuration;
	}

	public Boolean isZooming() {
	    return this.zooming;
	}

	public void startRippleAt(float x, float y) {
	    startRipple(x, y);
	}
	public void startRippleFromEvent(MotionEvent event) {
	    startRipple(event.getX(), event.getY());
	}
	
	public int getFrameRate() {
	    return this.frameRate;
	}
	public int getRippleAlpha() {
	    return this.rippleAlpha;
	}
	public int getRippleColor() {
	    return this.rippleColor;
	}
	public int getRippleDuration() {
	    return this.rippleDuration;
	}
	public int getRipplePadding() {
	    return this.ripplePadding;
	}
	public RippleType getRippleType() {
	    return RippleType.values()[this.rippleType.intValue()];
	}

	public int getZoomDuration() {
	    return this.zoomDuration;
	}
	public float getZoomScale() {
	    return this.zoomScale;
	}
	public RippleView(Context context) {
		super(context);
		initAttributes(context, null);
	}
	public RippleView(Context context, AttributeSet attrs) {
	    super(context, attrs);
	    initAttributes(context, attrs);
	  }

	  public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
	    super(context, attrs, defStyleAttr);
	    initAttributes(context, attrs);
	  }
	  public void draw(Canvas canvas) {
		    super.draw(canvas);
		    if (!rippling)
		      return;
		    canvas.save();
		    // Rippling stops once the elapsed time, frameCount * frameRate, reaches
		    // rippleDuration; every counter returns to its start value so the next press begins
		    // fresh.
		    if (this.rippleDuration <= this.frameCount * this.frameRate) {
		    	rippling = false;
		    	frameCount = 0;
		    	bitmapStartRadius = -1;
		    	bitmapFrameCount = 0;
		      if (Build.VERSION.SDK_INT != Build.VERSION_CODES.M) {
		        canvas.restore();
		      }
		      // One more redraw without the ripple clears the last circle.
		      invalidate();
		      if (this.onRippleCompleteListener != null) {
		        this.onRippleCompleteListener.onRippleComplete(this);
		      }
		      return;
		    }
		    // Scheduling the next frame here is what keeps the animation advancing.
		    this.handler.postDelayed(this.invalidateRunnable, this.frameRate);
		    if (this.frameCount == 0) {
		      canvas.save();
		    }
		    // The radius grows linearly with elapsed time: frame 20 of a 400 ms ripple at 10 ms
		    // per frame draws half of rippleRadiusScale.
		    canvas.drawCircle(this.centerX, this.centerY, 
		    		this.rippleRadiusScale * ((float) this.frameCount * this.frameRate / this.rippleDuration), 
		    		this.ripplePaint);
		    this.ripplePaint.setColor(Color.parseColor("#ffff4444"));
		    Bitmap rippleBitmap;
		    // After 40% of the duration, type 1 draws a second disc copied from the cached image.
		    // With 400 ms and 10 ms frames this first happens at frameCount 17, so
		    // bitmapStartRadius becomes 400 - 170 = 230 and the disc reaches rippleRadiusScale
		    // after 23 frames, on the ripple's last frame.
		    if ((rippleType == 1) && (this.drawingCache != null) && (((float) this.frameCount * this.frameRate / this.rippleDuration) > 0.4F)) {
		      if (this.bitmapStartRadius == -1) {
		    	  this.bitmapStartRadius = (this.rippleDuration - this.frameCount * this.frameRate);
		      }
		      this.bitmapFrameCount += 1;
		      rippleBitmap = createRippleBitmap((int) (this.rippleRadiusScale * ((float) this.bitmapFrameCount * this.frameRate / this.bitmapStartRadius)));
		      canvas.drawBitmap(rippleBitmap, 0.0F, 0.0F, this.ripplePaint);
		      rippleBitmap.recycle();
		    }
		    // setColor also resets alpha from the colour, so alpha is set again below; the value
		    // chosen here is what the next frame's circle uses.
		    this.ripplePaint.setColor(this.rippleColor);
		    if (rippleType == 1) {
		      float progress = (float) this.frameCount * this.frameRate / this.rippleDuration;
		      // Type 1 keeps full alpha for the first 60% of the duration, then fades by the
		      // disc's progress instead of the overall time.
		      if (progress > 0.6F) {
		        this.ripplePaint.setAlpha((int)(rippleAlpha - (float) this.bitmapFrameCount * this.frameRate / this.bitmapStartRadius * this.rippleAlpha));
		      } else {
		        this.ripplePaint.setAlpha(this.rippleAlpha);
		      }
		    } else {
		      // Linear fade: with rippleAlpha 90, frame 20 of 40 gives 90 - 0.5*90 = 45.
		      this.ripplePaint.setAlpha((int)(this.rippleAlpha - (float) this.frameCount * this.frameRate / this.rippleDuration * this.rippleAlpha));
		    }
		    this.frameCount += 1;
		  }

		  public boolean onInterceptTouchEvent(MotionEvent event) {
		    // Feeding the detector here as well lets presses that land on child views still
		    // trigger the ripple.
		    onTouchEvent(event);
		    return super.onInterceptTouchEvent(event);
		  }

		  public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		    super.onSizeChanged(width, height, oldWidth, oldHeight);
		    this.viewWidth = width;
		    this.viewHeight = height;
		    // Rebuilt on each size change and centred on the view. REVERSE with one repeat scales
		    // up to zoomScale and back, taking 2 * zoomDuration. startRipple needs it to exist
		    // before zooming starts.
		    this.zoomAnimation = new ScaleAnimation(1.0F, this.zoomScale, 1.0F, this.zoomScale, this.viewWidth / 2, this.viewHeight / 2);
		    this.zoomAnimation.setDuration(this.zoomDuration);
		    this.zoomAnimation.setRepeatMode(Animation.REVERSE);
		    this.zoomAnimation.setRepeatCount(1);
		  }
		  public boolean onTouchEvent(MotionEvent event) {
		    // The detector reports a tap's ACTION_UP as handled; that starts the ripple and
		    // forwards a plain click to an AdapterView parent.
		    if (this.gestureDetector.onTouchEvent(event)) {
		      startRippleFromEvent(event);
		      dispatchAdapterClick(this, Boolean.valueOf(false));
		    }
		    return super.onTouchEvent(event);
		  }

		  public void setOnRippleCompleteListener(OnRippleCompleteListener listener) {
		    this.onRippleCompleteListener = listener;
		  }

	/**
	 * Called from draw once the final frame is reached.
	 */
	public static abstract interface OnRippleCompleteListener {
		public abstract void onRippleComplete(RippleView rippleView);
	}

	public static enum RippleType {
		SIMPLE(0), DOUBLE(1), RECTANGLE(2);

		public int value;

		private RippleType(int value) {
			this.value = value;
		}
	}
	
}
