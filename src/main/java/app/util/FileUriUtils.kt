package app.util

import android.content.Context
import android.net.Uri

object FileUriUtils {

    /** Local path of a picked file, null when it cannot be read. */
    fun getPath(context: Context, uri: Uri?): String? = ContentUriUtils.getPathFromUri(context, uri).ifEmpty { null }
}
