/*
 * Implements every AdCallbacks.Callback method as a no-op, for callers that need a callback but
 * ignore all results.
 */
package com.velvezo.viewfree.view.activity

import app.cadview.config.ads.AdCallbacks

class EmptyAdCallback : AdCallbacks.Callback {
    override fun onCode(statusCode: Int) {}
    override fun onSuccess() {}
    override fun onError() {}
    override fun onProgress(percent: Int) {}
}
