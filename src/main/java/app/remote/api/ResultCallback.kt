/*
 * Callback pair for returning a wrapped result or an error message.
 */
package app.remote.api

import com.velvezo.viewfree.bean.ResponseBase

interface  ResultCallback<T>{
    fun onResult(result: ResponseBase<T?>)

    fun onFailure(errMsg:String)
}
