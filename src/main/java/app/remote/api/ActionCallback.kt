/*
 * Single no-argument callback for code that only needs to be told to run.
 */
package app.remote.api

interface ActionCallback {
    fun execute()
}
