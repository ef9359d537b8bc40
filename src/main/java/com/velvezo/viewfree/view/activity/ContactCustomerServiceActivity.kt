/*
 * Shows a support-contact screen: a three-column grid of question types, contact details, and a
 * feedback form. initView binds the views, then starts two independent loads through
 * AdStartConfig. The question load fills questionList and preselects its first entry, and the
 * config load fills the email, QQ and phone fields. The adapter and the click handler share
 * questionList in place, and subErrorType holds the chosen question id that submitInfo sends with
 * the form.
 */
package com.velvezo.viewfree.view.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.progress.callback.ResultCallback
import app.util.ActivityNavigator
import app.util.AdStartConfig
import com.lxj.xpopup.impl.LoadingPopupView
import com.velvezo.viewfree.R
import com.velvezo.viewfree.adapter.HelpQuestionAdapter
import com.velvezo.viewfree.base.BaseActivity
import com.velvezo.viewfree.bean.CommonConfigBean
import com.velvezo.viewfree.bean.HelpQuestionBean
import com.velvezo.viewfree.utils.GridRec
import app.util.showToast
import com.lxj.xpopup.XPopup
import com.gyf.immersionbar.ImmersionBar

//联系客服
@SuppressLint("NonConstantResourceId")
class ContactCustomerServiceActivity:BaseActivity() {
    companion object {
        /**
         * Opens this screen through ActivityNavigator, passing false and null as its extra
         * arguments.
         */
        fun start(context: Context?) {
            ActivityNavigator.startActivity(context, ContactCustomerServiceActivity::class.java, false, null)
        }
    }

    lateinit var toolbar_close_iv: ImageView

    lateinit var toolbar_close_title: TextView

    lateinit var contact_tv_email: TextView

    lateinit var contact_tv_copy_email: TextView

    lateinit var contact_tv_qq: TextView

    lateinit var contact_tv_mobile: TextView

    lateinit var recycler_view: RecyclerView

    lateinit var contact_et_backfeed: EditText

    lateinit var contact_et_mobile_or_qq: EditText

    lateinit var contact_btn_submit_info: Button
    /**
     * A new popup is built on each valid submit; the null checks guard the show and dismiss calls.
     */
    private var loadingPopupView: LoadingPopupView? = null

    /**
     * The adapter holds this same list object, so it is only ever cleared and refilled, never
     * reassigned.
     */
    private var questionList: ArrayList<HelpQuestionBean> = ArrayList()

    /**
     * The selected question id as a string; it stays empty until questions load, and submitInfo
     * refuses to send while it is empty.
     */
    private var subErrorType = ""


    /**
     * Built on first access in initView, wrapping the shared questionList.
     */
    private val mAdapter: HelpQuestionAdapter by lazy {
        HelpQuestionAdapter(this, R.layout.item_help_question, questionList)
    }

    /**
     * Replaced as a whole by each successful config load, then read by setData.
     */
    var commonConfigs = ArrayList<CommonConfigBean>()
    override fun contentViewId(): Int {
        return R.layout.activity_contact_customer_service
    }

    /**
     * Views must be bound before initActionBar, which uses them. The adapter is attached before
     * getIssuesList so its notify calls reach the grid.
     */
    override fun initView() {
        toolbar_close_iv = findViewById(R.id.toolbar_close_iv)
        toolbar_close_title = findViewById(R.id.toolbar_close_title)
        contact_tv_copy_email = findViewById(R.id.contact_tv_copy_email)
        contact_tv_qq = findViewById(R.id.contact_tv_qq)
        contact_tv_mobile = findViewById(R.id.contact_tv_mobile)
        contact_tv_email = findViewById(R.id.contact_tv_email)
        contact_et_backfeed = findViewById(R.id.contact_et_backfeed)
        contact_et_mobile_or_qq = findViewById(R.id.contact_et_mobile_or_qq)
        contact_btn_submit_info = findViewById(R.id.contact_btn_submit_info)
        recycler_view = findViewById(R.id.recycler_view)
        initActionBar("联系客服")
        recycler_view.setLayoutManager( GridLayoutManager(this, 3))
        recycler_view.addItemDecoration(GridRec(15))
        recycler_view.setAdapter(mAdapter)
        getIssuesList()
        // Keeps exactly one match selected. With ids 4, 7 and 9, clicking 7 marks only index 1 and
        // sets subErrorType to "7".
        mAdapter.setOnItemClickListener(object : ResultCallback<HelpQuestionBean> {
            override fun onResult(i: Int, data: HelpQuestionBean) {
                if (questionList.size > 0) {
                    for (i in 0 until questionList.size) {
                        if (questionList[i].id == data.id) {
                            questionList[i].isSelected = true
                            subErrorType = questionList[i].id.toString()
                        } else {
                            questionList[i].isSelected = false
                        }
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }
        })
        contact_btn_submit_info.setOnClickListener { v -> submitInfo() }
        getCommonConfig()
    }

    private fun initActionBar(title: String) {
        toolbar_close_iv.setOnClickListener { v -> finish() }
        toolbar_close_title.text = title
        toolbar_close_title.setTextColor(ContextCompat.getColor(this, R.color.colorBlack))
        // With empty email text it shows a toast and leaves the clipboard untouched.
        contact_tv_copy_email.setOnClickListener { view: View? ->
            val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            if (TextUtils.isEmpty(contact_tv_email.text)) {
                showToast("暂无信息")
                return@setOnClickListener
            }
            val clipData = ClipData.newPlainText("Label", contact_tv_email.text)
            cm.setPrimaryClip(clipData)
            showToast("复制成功")
        }
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init()
    }

    /**
     * Preselecting item 0 gives a default error type. With an empty result nothing is selected and
     * subErrorType keeps its old value.
     */
    fun getIssuesList() {
        AdStartConfig.loadQuestions(object : AdStartConfig.AdStartConfigLoader {
            override fun onSuccess(result: Any) {
                questionList.clear()
                questionList.addAll(result as ArrayList<HelpQuestionBean>)
                if (questionList.size > 0) {
                    questionList[0].isSelected = true
                    subErrorType = questionList[0].id.toString()
                    mAdapter.notifyDataSetChanged()
                }
            }

            // On failure the list and the selection stay as they were.
            override fun onError() {}
        })
    }

    /**
     * On success, setData copies the matching config values into the contact fields.
     */
    fun getCommonConfig() {
        AdStartConfig.loadIssues(object : AdStartConfig.AdStartConfigLoader {
            override fun onSuccess(result: Any) {
                commonConfigs = result as ArrayList<CommonConfigBean>
                setData()
            }

            override fun onError() {}
        })
    }

    /**
     * Checks run in order: description, then contact, then type, and only the first failure is
     * shown. Trimming makes whitespace-only input count as empty.
     */
    fun submitInfo() {
        val description = contact_et_backfeed.text.toString().trim()
        val mobile_or_qq = contact_et_mobile_or_qq.text.toString().trim()
        if (TextUtils.isEmpty(description)) {
            showToast("请输入描述您的问题")
        } else if (TextUtils.isEmpty(mobile_or_qq)) {
            showToast("请输入您的联系方式")
        } else if (TextUtils.isEmpty(subErrorType)) {
            showToast("未知错误类型")
        } else {
            // The user can tap outside to dismiss the loading popup while the request carries on.
            loadingPopupView = XPopup.Builder(this).dismissOnTouchOutside(true).hasShadowBg(false).asLoading()
            if (loadingPopupView != null) {
                loadingPopupView!!.show()
            }
            AdStartConfig.submitIssue(mobile_or_qq, description, subErrorType, object : AdStartConfig.AdStartConfigLoader {
                // Success closes the screen. On error the popup is dismissed but the typed text
                // stays, so the user can retry.
                override fun onSuccess(result: Any) {
                    if (loadingPopupView != null) {
                        loadingPopupView!!.dismiss()
                    }
                    finish()
                }

                override fun onError() {
                    if (loadingPopupView != null) {
                        loadingPopupView!!.dismiss()
                    }
                }
            })
        }
    }

    /**
     * Only the three listed keys are used, and other keys are ignored. If a key appears twice, the
     * later value wins. An empty list leaves the fields unchanged.
     */
    fun setData() {
        if (commonConfigs.size > 0) {
            for (bean in commonConfigs) {
                if (bean.configKey.equals("vip_service_email")) {
                    contact_tv_email.text = bean.configValue
                } else if (bean.configKey.equals("vip_service_qq")) {
                    contact_tv_qq.text = bean.configValue
                } else if (bean.configKey.equals("vip_service_phone")) {
                    contact_tv_mobile.text = bean.configValue
                }
            }
        }
    }
}
