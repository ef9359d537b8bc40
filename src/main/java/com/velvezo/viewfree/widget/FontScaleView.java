package com.velvezo.viewfree.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.velvezo.viewfree.R;

/**
 * The font-size picker of the size dialog: the view_font_scale layout.
 */
public class FontScaleView extends FrameLayout {

    public FontScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_font_scale, this, true);
    }
}
