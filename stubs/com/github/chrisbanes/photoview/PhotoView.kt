// Stand-in for chrisbanes' PhotoView (not served): an ImageView, all that the app uses of it.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class PhotoView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs)
