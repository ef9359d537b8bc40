/*
 * Singleton whose checkContext takes a Context and performs no action.
 */
package app.util

import android.content.Context

object CalendarContextGuard {
    fun checkContext(context : Context) {
    }
}
