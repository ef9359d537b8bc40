// Stand-in for a toast helper under an obfuscated name (not served): shows a short toast.
package OooO0oO.OooOOO0.OooO0O0

import android.content.Context
import android.widget.Toast

object Oooo0 {
    // The running application, as the helper is called without a context.
    private val app get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context

    fun OooOoOO(text: String) = Toast.makeText(app, text, Toast.LENGTH_SHORT).show()
}
