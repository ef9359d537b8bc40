/*
 * Callback taking a result code and data; contravariant, so broader handlers fit.
 */
package app.progress.callback

interface ResultCallback<in T>{
  fun onResult(code: Int, data: T)
}
