// Stand-in for Picasso's Transformation: changes a loaded bitmap.
package com.squareup.picasso

import android.graphics.Bitmap

interface Transformation {
    /** Returns the changed bitmap; may recycle the source. */
    fun transform(source: Bitmap): Bitmap

    /** A key naming this change, for the cache. */
    fun key(): String
}
