/*
 * Scans shared storage through MediaStore and sorts the found files by kind for a cleaning screen.
 * queryAllFiles turns each MediaStore row whose path still exists on disk into a
 * CleanFileInfoBean. The filter functions pick subsets by the text after the last dot, and for
 * APKs also by asking PackageManager to parse the archive. getTotalLength and formatSize turn a
 * chosen list into a readable total. All @Synchronized top-level functions here lock the same
 * file-level class object, so a scan and any filter run one at a time.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import android.provider.MediaStore
import android.util.Log

import com.velvezo.viewfree.App
import com.velvezo.viewfree.bean.CleanFileInfoBean

import java.io.File
import java.text.DecimalFormat

/**
 * Entries are lowercase and matched case-sensitively, so a name such as "a.JPG" falls into no
 * category.
 */
val IMAGE_EXTENSIONS = arrayListOf("jpeg", "gif", "png", "bmp", "webp", "jpg")
val DOC_EXTENSIONS = arrayListOf("zip", "txt", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "rar")
val VIDEO_EXTENSIONS = arrayListOf("rmvb", "flv", "mp4", "mpg", "wmv", "mov")
val AUDIO_EXTENSIONS = arrayListOf("wav", "mp3", "ape", "aac", "amr", "pcm")
val APK_EXTENSIONS = arrayListOf("apk")

/**
 * Falls back to the internal data directory whenever external storage is not in the mounted state,
 * which includes read-only mounts.
 */
fun getStorageRoot(): File {
    return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
        Environment.getExternalStorageDirectory()
    } else {
        Environment.getDataDirectory()
    }
}

@Synchronized
fun filterImages(array: MutableList<CleanFileInfoBean>): List<CleanFileInfoBean> {
    val list = mutableListOf<CleanFileInfoBean>()
    try {
        return array.filter {
            // split always yields at least one piece, so index is the piece count and the last
            // piece is taken: "a.b.png" gives "png", while a name without a dot, such as "README",
            // is compared whole.
            val filetype = it.filename.split(".")
            val index = if (filetype.isNotEmpty()) filetype.size else 1
            IMAGE_EXTENSIONS.contains(filetype[index - 1])
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return list
}

@Synchronized
fun filterDocuments(array: MutableList<CleanFileInfoBean>): List<CleanFileInfoBean> {
    val list = mutableListOf<CleanFileInfoBean>()
    try {
        return array.filter {
            val filetype = it.filename.split(".")
            val index = if (filetype.isNotEmpty()) filetype.size else 1
            DOC_EXTENSIONS.contains(filetype[index - 1])
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return list
}

@Synchronized
fun filterVideos(array: MutableList<CleanFileInfoBean>): List<CleanFileInfoBean> {
    val list = mutableListOf<CleanFileInfoBean>()
    try {
        return array.filter {
            val filetype = it.filename.split(".")
            val index = if (filetype.isNotEmpty()) filetype.size else 1
            VIDEO_EXTENSIONS.contains(filetype[index - 1])
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return list
}

@Synchronized
fun filterAudios(array: MutableList<CleanFileInfoBean>): List<CleanFileInfoBean> {
    val list = mutableListOf<CleanFileInfoBean>()
    try {
        return array.filter {
            val filetype = it.filename.split(".")
            val index = if (filetype.isNotEmpty()) filetype.size else 1
            AUDIO_EXTENSIONS.contains(filetype[index - 1])
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return list
}

fun formatSize(l: Long) = if (l <= 0) {
    "0B"
} else {
    val value = l.toDouble()
    // digitGroups picks the unit: for 1536, log10(1536)/log10(1024) ≈ 1.06 truncates to 1, so
    // 1536/1024 = 1.5 prints as "1.5K". The suffix array covers values below 1024^5.
    val digitGroups = (Math.log10(value) / Math.log10(1024.0)).toInt()
    DecimalFormat("#,##0.##").format(value / Math.pow(1024.0, digitGroups.toDouble())) +
            arrayOf("B", "K", "M", "G", "T")[digitGroups]
}

@Synchronized
fun filterApks(array: MutableList<CleanFileInfoBean>): MutableList<CleanFileInfoBean> {
    val list = mutableListOf<CleanFileInfoBean>()
    array.filter {
        Log.i("list", "filterPackage 调用")
        // Case-sensitive suffix test that includes the dot, so "x.APK" or a bare "apk" name is not
        // kept.
        it.filename.endsWith(".apk", false)
    }.forEach { list.add(it) }
    val resultList = mutableListOf<CleanFileInfoBean>()
    // keep only archives the package manager can parse
    list.filter {
        try {
            Log.i("list", "it.filepath" + it.filepath)
            // Parses the archive at filepath; a file that yields no package info or throws is
            // dropped rather than failing the whole filter.
            val info = App.application!!.packageManager.getPackageArchiveInfo(it.filepath, PackageManager.GET_ACTIVITIES)

            info != null && info.applicationInfo != null
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }.forEach { resultList.add(it) }
    return resultList
}

@SuppressLint("Recycle")
@Synchronized
fun queryAllFiles(context: Context): ArrayList<CleanFileInfoBean> {
    val list = ArrayList<CleanFileInfoBean>()
    try {
        val projection = arrayOf(MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, "_size")
        val selection: String? = null
        val selectionArgs: Array<String>? = null
        val uri = MediaStore.Files.getContentUri("external")
        val cursor = context.applicationContext.contentResolver.query(uri, projection, selection, selectionArgs, null)
        // use closes the cursor even when reading throws; an exception ends the scan but keeps the
        // rows already added.
        if (cursor != null) cursor.use {
            Log.i("list", "getAllFile 调用")
            val data = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)
            while (cursor.moveToNext()) {
                val strPath = cursor.getString(data)
                val file = File(strPath)
                // Rows whose path no longer exists on disk are skipped.
                if (file.exists()) {
                    list.add(CleanFileInfoBean.build(file = file))
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return list
}

fun getTotalLength(array: MutableList<CleanFileInfoBean>): Long {
    var length = 0L
    array.forEach {
        length += it.length
    }
    return length
}

/**
 * Expects the bare lowercase extension without the dot, for example "mp4".
 */
fun isVideoType(fileType: String): Boolean {
    return VIDEO_EXTENSIONS.contains(fileType)
}
