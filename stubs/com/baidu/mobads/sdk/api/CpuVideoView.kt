// Stand-in for the Baidu ad SDK's CpuVideoView (not served): a plain view where the SDK would play its video.
package com.baidu.mobads.sdk.api

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CpuVideoView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
