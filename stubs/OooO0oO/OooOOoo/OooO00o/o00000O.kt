// Stand-in for a Picasso-style image loader under its obfuscated name (not served): hands the requests on to Glide.
package OooO0oO.OooOOoo.OooO00o

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import java.security.MessageDigest

class o00000O private constructor() {
    fun OooOOo(resId: Int) = Request(resId)

    fun OooOo0(url: String?) = Request(url)

    class Request(private val model: Any?) {
        private var noFade = false
        private var width = 0
        private var height = 0
        private val transforms = ArrayList<Transformation<Bitmap>>()

        fun OooOoO() = apply { noFade = true }

        fun Oooo00O(width: Int, height: Int) = apply { this.width = width; this.height = height }

        fun OooO00o() = apply { transforms += CenterCrop() }

        fun Oooo0o(transform: o000O0o) = apply { transforms += Transform(transform) }

        fun OooOOOO(view: ImageView) {
            var request = Glide.with(view).load(model)
            if (noFade) request = request.dontAnimate()
            if (width > 0 && height > 0) request = request.override(width, height)
            if (transforms.isNotEmpty()) request = request.transform(*transforms.toTypedArray())
            request.into(view)
        }
    }

    private class Transform(private val transform: o000O0o) : BitmapTransformation() {
        // A copy, as the transform may recycle its source while Glide still owns that bitmap.
        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int) =
            transform.OooO0O0(toTransform.copy(Bitmap.Config.ARGB_8888, false))

        override fun updateDiskCacheKey(messageDigest: MessageDigest) = messageDigest.update(transform.OooO00o().toByteArray())
    }

    companion object {
        private val instance = o00000O()

        @JvmStatic
        fun OooOO0O() = instance
    }
}
