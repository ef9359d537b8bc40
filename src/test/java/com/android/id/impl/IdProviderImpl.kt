package com.android.id.impl

import android.content.Context

/** The system id provider IdSource reads by reflection; each read gives a new value. */
class IdProviderImpl {
    fun getOAID(context: Context) = "oaid${++reads}"
    fun getVAID(context: Context) = "vaid${++reads}"
    fun getAAID(context: Context) = "aaid${++reads}"
    fun getUDID(context: Context) = "udid${++reads}"

    companion object { var reads = 0 }
}
