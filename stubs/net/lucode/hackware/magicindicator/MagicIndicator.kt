// Stand-in for hackware's MagicIndicator (not served): a FrameLayout that holds the tab titles the app adds.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MagicIndicator(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
