/*
 * Handles an intent carrying a data URI by resolving it to a file path and storing that path in
 * AppConfig. It then opens ImportTutorialActivity or SplashActivity, chosen by the stored
 * position, and finishes itself.
 */
package com.velvezo.viewfree.view.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.util.AppConfig
import app.util.ContentUriUtils

/**
 * Receives a drawing opened from another app, stores its path and
 * forwards to the next screen.
 */
class CadEntryActivity : AppCompatActivity() {
    private val TAG = "MainActivity_TAG"

    var type = 1
    companion object {
        fun startActivity(context: Context, type: Int) {
            val intent = Intent(context, CadEntryActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // There is no data URI when this screen is started through the companion helper, which
        // sets only the "type" extra, so uri is null then.
        val uri = intent.data
        // decodedPath is only logged, while the stored and forwarded path comes from
        // ContentUriUtils.
        val decodedPath = Uri.decode(uri?.encodedPath)
        val dwgPath = ContentUriUtils.getPathFromUri(this, uri)
        Log.i(TAG, " uri=" + uri)
        Log.i(TAG, " dwgPath=" + dwgPath)
        Log.i(TAG, " str=" + decodedPath)
        // The path is saved before branching, so AppConfig holds it whichever screen opens next.
        AppConfig.sharedInstance.setDwgPath(dwgPath)
        // A position of 1 or 2 opens the tutorial with that same number, and any other value, such
        // as 0, opens the splash screen with 1.
        if (AppConfig.sharedInstance.getPosition() == 1) {
            ImportTutorialActivity.startActivity(this, 1, dwgPath)
        } else if (AppConfig.sharedInstance.getPosition() == 2) {
            ImportTutorialActivity.startActivity(this, 2, dwgPath)
        } else {
            SplashActivity.startActivity(this, 1, dwgPath)
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }
}
