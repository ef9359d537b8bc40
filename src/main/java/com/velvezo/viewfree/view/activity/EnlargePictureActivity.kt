/*
 * Shows the saved picture paths as a horizontal strip of thumbnails with one large preview, and
 * lets the user add a picture from the gallery or delete the selected one. The paths are kept in
 * AppPrefs as a JSON list of strings, oldest first, while the strip holds them newest first, so
 * strip index i maps to saved position size-1-i. The checked PictureSelectionBean marks the
 * selection, and its path is what the PhotoView shows. Each handler re-reads the prefs, edits both
 * lists, writes the JSON back and calls notifyDataSetChanged.
 */
package com.velvezo.viewfree.view.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ActivityNavigator
import app.util.AppPrefs
import app.util.FileUriUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velvezo.viewfree.R
import com.velvezo.viewfree.adapter.PictureSelectionAdapter
import com.velvezo.viewfree.base.BaseActivity
import com.velvezo.viewfree.bean.PictureSelectionBean

class EnlargePictureActivity : BaseActivity() {
    /**
     * Each of these getters calls findViewById on every access instead of holding on to the view.
     */
    private val toolbar_close_iv get() = findViewById<android.widget.ImageView>(R.id.toolbar_close_iv)
    private val rl_see_more get() = findViewById<View>(R.id.rl_see_more)
    private val delete_image_tv get() = findViewById<View>(R.id.delete_image_tv)
    private val photo_view get() = findViewById<com.github.chrisbanes.photoview.PhotoView>(R.id.photo_view)
    private val rv_enlarge_picture get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_enlarge_picture)

    private val TAG: String = "EnlargePictureActivity"
    private val IMAGE_TYPE = "image/*"
    /**
     * Request code for the gallery pick, matched again in onActivityResult.
     */
    val ALBUM_OK: Int = 0x102
    /**
     * Paths parsed from prefs, oldest first; stays null in initView when the prefs hold an empty
     * string.
     */
    var photoPaths: ArrayList<String>? = null
    var pictureSelectionAdapter: PictureSelectionAdapter? = null
    /**
     * Filled newest first in initView before it is handed to the adapter.
     */
    var pictureList: ArrayList<PictureSelectionBean> = arrayListOf()

    override fun contentViewId(): Int {
        return R.layout.activity_enlarge_picture
    }

    companion object {
        fun start(context: Context?) {
            ActivityNavigator.startActivity(context, EnlargePictureActivity::class.java, false, null)
        }
    }

    override fun initView() {
        val enlargePhoto = AppPrefs.getEnlargePhoto()

        val gson = Gson()
        // An empty prefs string means no saved pictures, so photoPaths stays null and the strip
        // starts empty.
        if (!TextUtils.isEmpty(enlargePhoto)){
            photoPaths = gson.fromJson(
                enlargePhoto,
                object : TypeToken<List<String>>() {}.type
            )
        }

        toolbar_close_iv.setOnClickListener {
            finish()
        }

        rl_see_more.setOnClickListener {
            // Opens a picker over external images; the chosen Uri comes back in onActivityResult
            // under ALBUM_OK.
            val albumIntent = Intent(Intent.ACTION_PICK, null)
            albumIntent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                IMAGE_TYPE
            )
            startActivityForResult(albumIntent, ALBUM_OK)
        }

        delete_image_tv.setOnClickListener {
            // Re-reads the prefs rather than using photoPaths, so the delete sees whatever
            // onActivityResult last saved.
            val enlargePhoto2 = if (!TextUtils.isEmpty(AppPrefs.getEnlargePhoto())){
                gson.fromJson<ArrayList<String>>(
                    AppPrefs.getEnlargePhoto(),
                    object : TypeToken<List<String>>() {}.type
                )
            }else{
                null
            }

            val dataList = pictureSelectionAdapter?.data

            if (enlargePhoto2 != null && enlargePhoto2.size > 0) {
                var isNull = false

                if (dataList!!.size > 0) {
                    val iterator = dataList.iterator()
                    var index = 0
                    while (iterator.hasNext()){
                        val next = iterator.next()
                        if (next?.getChecked() == true) {
                            // Before the checked item is removed, the check moves to the next
                            // item, or to the previous one when it is last. With the strip
                            // [c,b,a], deleting a at index 2 checks b; deleting c at index 0
                            // checks b, which then shifts to index 0; a single item leaves nothing
                            // checked.
                            if (dataList.size > 1) {//是否大于一张图片
                                if (index == (dataList.size - 1)){
                                    dataList[index -1]?.setChecked(true)
                                }else{
                                    dataList[index+1]?.setChecked(true)
                                }
                            }
                            // With saved [a,b,c] and strip [c,b,a], removing strip index 1 (b)
                            // removes saved position 3-1-1 = 1, which is also b.
                            iterator.remove()
                            // the list shows the saved paths in reverse order
                            enlargePhoto2.removeAt(enlargePhoto2.size - 1 - index)
                            // Only the first checked item is deleted per click.
                            break
                        }
                        index++
                    }
                    pictureSelectionAdapter?.let {adapter ->
                        adapter.notifyDataSetChanged()
                    }

                    // Once the strip is empty, the preview and the delete button are hidden.
                    if (dataList.size == 0) {
                        photo_view.visibility = View.GONE
                        delete_image_tv.visibility = View.INVISIBLE
                    }

                    // An empty list is stored as an empty string, which matches the isEmpty checks
                    // that treat it as no pictures.
                    if (enlargePhoto2.size == 0){
                        isNull = true
                        AppPrefs.setEnlargePhoto("")
                    }else{
                        AppPrefs.setEnlargePhoto(gson.toJson(enlargePhoto2))
                    }

                    // Shows the neighbour that was checked above; when nothing is left checked,
                    // the preview is not changed here.
                    for (next in dataList){
                        if (next!!.getChecked()){
                            photo_view.setImageURI(Uri.parse(next.getUrl()))
                        }
                    }
                }
            }
        }

        photoPaths?.let {
            if (it.size > 0) {
                //加载最后一张图片
                for (index in it.size - 1 downTo 0) {
                    if (index == (it.size - 1)) {
                        it[index]?.let { path ->
                            photo_view.setImageURI(Uri.parse(path))
                            var pictureSelectionBean = PictureSelectionBean(path, true)
                            pictureList.add(pictureSelectionBean)
                        }
                    } else {
                        it[index]?.let { path ->
                            var pictureSelectionBean = PictureSelectionBean(path, false)
                            pictureList.add(pictureSelectionBean)
                        }
                    }
                }
                isShowView()

                Log.d(TAG,"lsitPath: " + it.size)
            }
        }

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rv_enlarge_picture.layoutManager = layoutManager
        // Created after pictureList is filled, so the strip shows the loaded paths on first
        // layout.
        pictureSelectionAdapter = PictureSelectionAdapter(
            R.layout.item_picture_selection,
            pictureList
        )
        rv_enlarge_picture.adapter = pictureSelectionAdapter
        // A tap checks the tapped item, unchecks every other one and shows the tapped path in the
        // preview.
        pictureSelectionAdapter?.setOnItemClickListener { adapter, view2, position ->
            val data = adapter.data as MutableList<PictureSelectionBean?>
            for (index in data.indices){
                if (index == position){
                    photo_view.setImageURI(Uri.parse(data[index]?.getUrl()))
                    data[index]?.setChecked(true)
                }else{
                    data[index]?.setChecked(false)
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    fun isShowView() {
        // Called only after photoPaths has been assigned, in initView's non-null branch or in
        // onActivityResult.
        delete_image_tv.visibility = if (photoPaths!!.size > 0) View.VISIBLE else View.INVISIBLE
    }

    /**
     * resultCode is not checked; the list is only changed when getPath returns a non-null path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (ALBUM_OK == requestCode) {
            val path = FileUriUtils.getPath(this, data?.data) //获取文件路径
            val enlargePhoto = AppPrefs.getEnlargePhoto()
            var gson = Gson()

            if (TextUtils.isEmpty(enlargePhoto)) {
                photoPaths = arrayListOf()
            } else {
                photoPaths = gson.fromJson(
                    enlargePhoto,
                    object : TypeToken<List<String>>() {}.type
                )
            }

            path?.let {
                // The new path goes to the end of the saved list and to position 0 of the strip,
                // which keeps the reverse mapping the delete handler relies on.
                photoPaths!!.add(it)
                AppPrefs.setEnlargePhoto(gson.toJson(photoPaths))

                val dataList = pictureSelectionAdapter?.data
                // Everything is unchecked first so the newly inserted item is the only checked
                // one.
                dataList?.let {list ->
                    for (next in list){
                        next?.setChecked(false)
                    }
                }
                dataList?.let {list ->
                    list.add(0, PictureSelectionBean(it, true))
                }
                pictureSelectionAdapter?.let {adapter ->
                    adapter.notifyDataSetChanged()
                }

                // Made visible again because deleting the last picture hides the preview.
                photo_view.visibility = View.VISIBLE
                photo_view.setImageURI(Uri.parse(it))

            }
            // Runs even when no path came back; photoPaths was assigned just above, so it is never
            // null here.
            isShowView()
        }
    }
}
