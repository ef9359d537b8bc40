/*
 * Base observer for API calls that logs each response code and each error under the "confiInit"
 * tag.
 */
package app.remote.api

import android.util.Log

import com.velvezo.viewfree.bean.ResponseBase

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class ResponseObserver<T> : Observer<ResponseBase<T>> {


    override fun onComplete() {
    }

    /**
     * The Disposable is discarded here, so this base class cannot cancel the request.
     */
    override fun onSubscribe(d: Disposable) {

    }

    /**
     * Subclasses that override this method must call super to keep the log line.
     */
    override fun onNext(t: ResponseBase<T>) {
        Log.i("confiInit", "Response=" + t.code)

    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        Log.i("confiInit", "Throwable=" + e.message)

    }
}
