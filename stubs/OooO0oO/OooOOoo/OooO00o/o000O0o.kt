// Stand-in for Picasso's Transformation under its obfuscated name (not served): changes a loaded bitmap.
package OooO0oO.OooOOoo.OooO00o

import android.graphics.Bitmap

interface o000O0o {
    /** Returns the changed bitmap; may recycle the source. */
    fun OooO0O0(source: Bitmap): Bitmap

    /** A key naming this change, for the cache. */
    fun OooO00o(): String
}
