package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.velvezo.viewfree.App

object ActivityNavigator {

    /** Starts [cls] with [extras]; without an Activity to start from it opens a new task. */
    fun startActivity(context: Context?, cls: Class<*>, finishCurrent: Boolean, extras: Bundle?) {
        val from = context ?: App.application
        val intent = Intent(from, cls)
        extras?.let { intent.putExtras(it) }
        if (from !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        from.startActivity(intent)
        if (finishCurrent) (from as? Activity)?.finish()
    }
}
