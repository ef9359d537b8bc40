/*
 * Runs API Observables off the main thread and delivers their results on it, with optional
 * retries.
 */
package app.remote.api

import com.velvezo.viewfree.bean.ResponseBase

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxRequestHelper {

    fun <T> subscribe(observable: Observable<ResponseBase<T>>, observer: ResponseObserver<T>, retryCount: Long = 0){
        // On each error, retry resubscribes from the top of the chain, so the request runs again
        // on the io scheduler. With retryCount 2 there are at most three attempts. After that,
        // onError reaches the observer on the main thread.
        observable.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retry(retryCount)
            .subscribe(observer)
    }
}
