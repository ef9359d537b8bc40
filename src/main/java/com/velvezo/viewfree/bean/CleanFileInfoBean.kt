/*
 * build reads name, absolute path and byte length once; a missing file gives length 0.
 */
package com.velvezo.viewfree.bean

import java.io.File

class CleanFileInfoBean(val filename: String, val filepath: String, val length: Long) {
    companion object {
        fun build(file: File) = CleanFileInfoBean(file.name, file.absolutePath, file.length())
    }
}
