package com.quatevik.cadview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drawing surface of CADViewerDwgActivity. The renderer draws nothing here; the view tells the
 * activity when a drawing is opened or a layout switched and leaves every touch to the activity.
 */
public class CADViewerDwgView extends View {

	public CADViewerDwgActivity dwgActivity;

	public CADViewerDwgView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDwgActivity(CADViewerDwgActivity activity) {
		dwgActivity = activity;
	}

	public void requestRender() {
		invalidate();
	}

	public void onDwgOpened() {
		dwgActivity.dismissOpenDialog();
		requestRender();
	}

	public void onLayoutSwitched() {
		dwgActivity.dismissSwitchDialog();
		requestRender();
	}

	public void release() {
		dwgActivity = null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}
}
