/*
 * Immutable pair of a string and an integer code, compared by value.
 */
package app.events

data class DownloadFileTaskEvent(val str: String,val type:Int)
