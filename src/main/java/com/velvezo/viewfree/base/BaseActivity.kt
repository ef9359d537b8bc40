/*
 * onCreate sets the layout before calling initView, so views can be looked up there; onDestroy
 * calls the clearViewCache hook, empty by default, before the superclass tears down.
 */
package com.velvezo.viewfree.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * Sets the layout named by contentViewId() (or getContentViewId()/getLayoutResId(), whichever the
 * screen overrides), then calls initView().
 */
abstract class BaseActivity : AppCompatActivity() {

    open fun contentViewId(): Int = getContentViewId()

    open fun getContentViewId(): Int = getLayoutResId()

    /**
     * End of the chain: a screen that overrides none of the three passes 0 to setContentView.
     */
    open fun getLayoutResId(): Int = 0

    abstract fun initView()

    open fun getViewById(viewId: Int): View? = findViewById(viewId)

    open fun clearViewCache() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentViewId())
        initView()
    }

    override fun onDestroy() {
        clearViewCache()
        super.onDestroy()
    }
}
