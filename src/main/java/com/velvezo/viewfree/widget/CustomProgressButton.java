package com.velvezo.viewfree.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The download button of a content-ad item; its text shows the action.
 */
public class CustomProgressButton extends TextView {

    public CustomProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
