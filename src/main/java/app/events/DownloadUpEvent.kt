/*
 * Immutable wrapper for one integer; equal integers give equal instances.
 */
package app.events

data class DownloadUpEvent(val type: Int)
