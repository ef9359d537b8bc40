/*
 * Shows the browsing-history screen: startActivity launches it with a plain intent, and initView
 * sets dark status-bar icons through ImmersionBar, wires the toolbar and then hands the list to
 * DrawPreviewManager.
 */
package com.velvezo.viewfree.view.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.DrawPreviewManager
import com.velvezo.viewfree.R
import com.velvezo.viewfree.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar

/**
 * 浏览记录页
 */
class ViewRecordActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, ViewRecordActivity::class.java))
        }
    }

    override fun contentViewId(): Int {
        return R.layout.activity_view_record
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        initActionBar()
        setHistoryData()
    }

    private fun initActionBar() {
        findViewById<ImageView>(R.id.toolbar_close_iv).setOnClickListener {
            onToolbarCloseClick(this, it)
        }
        findViewById<TextView>(R.id.toolbar_close_title)
            .setTextColor(ContextCompat.getColor(this, R.color.color_333333))
        // The title text is fixed here rather than read from the intent, so every launch shows the
        // same heading.
        findViewById<TextView>(R.id.toolbar_close_title).text = "浏览记录"
    }

    /**
     * The clicked view is not used; closing just finishes this activity without setting a result.
     */
    private fun onToolbarCloseClick(activity: ViewRecordActivity, view: View) {
        activity.finish()
    }

    fun setHistoryData(){
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        // A vertical LinearLayoutManager is attached before the RecyclerView is passed to
        // showHistory, so the list already has a layout manager when that call receives it.
        recyclerView.layoutManager = LinearLayoutManager(this)
        DrawPreviewManager.showHistory(this, recyclerView)
    }

}
