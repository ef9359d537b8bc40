package com.velvezo.viewfree.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The item list of the content-ad page.
 */
public class RefreshAndLoadMoreView extends ListView {

    public RefreshAndLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
