/*
 * Observes a stream of ResponseBase values and ties a ProgressDialog to the subscription: onStart
 * shows it, and onError, onComplete or execute dismiss it and drop the reference. showProgress
 * gates both showing and dismissing, and the no-argument constructor leaves the dialog null, so
 * nothing appears. Values passed to onNext are not used.
 */
package app.progress.observer

import app.remote.api.ActionCallback

import android.app.ProgressDialog
import android.content.Context
import android.util.Log

import com.velvezo.viewfree.bean.ResponseBase

import io.reactivex.observers.DisposableObserver

class ProgressDialogObserver<T> : DisposableObserver<ResponseBase<T>>, ActionCallback {

    var progressDialog: ProgressDialog? = null
    /**
     * Both displayProgress and hideProgress check this flag, so it should stay unchanged between
     * showing and dismissing.
     */
    var showProgress = true

    constructor()

    constructor(context: Context) {
        progressDialog = ProgressDialog(context)
        progressDialog?.setMessage("正在加载请稍后~")
    }

    constructor(context: Context, showProgress: Boolean) {
        this.showProgress = showProgress
        this.progressDialog = ProgressDialog(context)
    }

    override fun onNext(t: ResponseBase<T>) {

    }

    /**
     * Cancels the subscription and dismisses the dialog, which no terminal event will do then;
     * skipped if it is already disposed.
     */
    override fun execute() {
        if (!isDisposed) {
            dispose()
            hideProgress()
            progressDialog = null
        }
    }

    override fun onError(e: Throwable) {
        Log.e("OnSuccessAndFaultSub", "error:${e.message}")
        // Dismisses and releases the dialog on failure as well, since no onComplete follows an
        // error.
        hideProgress()
        progressDialog = null
    }

    override fun onComplete() {
        hideProgress()
        progressDialog = null
    }

    override fun onStart() {
        super.onStart()
        displayProgress()
    }

    private fun displayProgress() {
        if (showProgress) {
            progressDialog?.show()
        }
    }

    private fun hideProgress() {
        if (showProgress) {
            progressDialog?.dismiss()
        }
    }
}
