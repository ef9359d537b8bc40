/*
 * Kotlin extensions for Gson parsing into a reified type and a null-safe non-empty text check.
 * They also show long toasts from a Context or a Fragment and start an Activity by its reified
 * class, optionally with one Int extra.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.gson.Gson

inline fun <reified T> String.fromJson(): T {
    val gson = Gson()
    // T::class.java carries no type arguments, so a generic T such as a list is parsed without its
    // element type.
    return gson.fromJson(this, T::class.java)
}

val CharSequence?.isNotEmptyText: Boolean
    get() = this != null && this.isNotEmpty()


private fun Context.toast(content: String) {
    Toast.makeText(this, content, Toast.LENGTH_LONG).show()
}


fun Context.showToast(content : String) {
    toast(content)
}


fun Fragment.showToast(content: String){
    // requireContext throws when the fragment is not attached.
    requireContext().toast(content)
}


inline fun <reified T : Activity> Activity.startActivity() {
    startActivity(Intent(this, T::class.java))
}

inline fun <reified T : Activity> Activity.startActivity(pair: Pair<String, Int>) {
    val intent = Intent(this, T::class.java)
    intent.putExtra(pair.first, pair.second)
    startActivity(intent)
}
