/*
 * Gives dialogs a fixed setup order built on one layout resource. The class's context!! throws
 * NullPointerException when a null context is passed.
 */
package app.cad.viewfree.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle

/**
 * Sets the content from getLayoutId() first, then runs initDialog, initView and onPrepare.
 */
abstract class BaseDialog(context: Context?, themeResId: Int) : Dialog(context!!, themeResId) {

    abstract fun getLayoutId(): Int

    open fun initDialog(savedInstanceState: Bundle?) {}

    open fun initView() {}

    open fun onPrepare() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the hooks so that initView can look up the layout's views.
        setContentView(getLayoutId())
        initDialog(savedInstanceState)
        initView()
        onPrepare()
    }
}
