// Stand-in for Picasso's image loader (the served AAR needs its content provider, which Robolectric does not start): hands the requests on to Glide.
package com.squareup.picasso

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import java.security.MessageDigest

class Picasso private constructor() {
    fun load(resId: Int) = RequestCreator(resId)

    fun load(url: String?) = RequestCreator(url)

    class RequestCreator(private val model: Any?) {
        private var noFade = false
        private var width = 0
        private var height = 0
        private val transforms = ArrayList<com.bumptech.glide.load.Transformation<Bitmap>>()

        fun noFade() = apply { noFade = true }

        fun resize(width: Int, height: Int) = apply { this.width = width; this.height = height }

        // Picasso throws from into when centerCrop is set without resize; this stub applies
        // Glide's CenterCrop anyway.
        fun centerCrop() = apply { transforms += CenterCrop() }

        fun transform(transformation: Transformation) = apply { transforms += Transform(transformation) }

        fun into(view: ImageView) {
            var request = Glide.with(view).load(model)
            if (noFade) request = request.dontAnimate()
            // A resize with one side 0 is dropped here; Picasso keeps the aspect ratio for it.
            if (width > 0 && height > 0) request = request.override(width, height)
            if (transforms.isNotEmpty()) request = request.transform(*transforms.toTypedArray())
            request.into(view)
        }
    }

    private class Transform(private val transformation: Transformation) : BitmapTransformation() {
        // A copy, as the transformation may recycle its source while Glide still owns that bitmap.
        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int) =
            transformation.transform(toTransform.copy(Bitmap.Config.ARGB_8888, false))

        override fun updateDiskCacheKey(messageDigest: MessageDigest) = messageDigest.update(transformation.key().toByteArray())
    }

    companion object {
        private val instance = Picasso()

        @JvmStatic
        fun get() = instance
    }
}
