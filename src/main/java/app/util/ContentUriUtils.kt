package app.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

object ContentUriUtils {

    /**
     * A file URI gives its path; a content URI is copied into the app's files dir under its
     * display name and gives the copy's path. "" when the URI cannot be read.
     */
    fun getPathFromUri(context: Context, uri: Uri?): String = try {
        when (uri?.scheme) {
            ContentResolver.SCHEME_FILE -> uri.path ?: ""
            ContentResolver.SCHEME_CONTENT -> {
                val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                    ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: uri.lastPathSegment!!
                val file = File(context.filesDir, File(name).name)
                context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
                file.absolutePath
            }
            else -> ""
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}
