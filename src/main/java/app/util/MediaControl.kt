/*
 * Declares four playback controls: start, pause, resume and stop.
 */
package app.util

interface MediaControl {
    fun start()
    fun pause()
    fun resume()
    fun stop()
}
