package app.util

import android.content.Context
import oaid.store.OpenIdHelper

object SdkTagProvider {

    /** The device's advertising id (OAID), "" while unknown. */
    fun getTag(context: Context): String = OpenIdHelper.getOaid(context).orEmpty()

    /** Reads the id once off the main thread, so that it is cached for the next getTag. */
    fun prepare(context: Context) = Thread { getTag(context) }.start()
}
