/*
 * Shows the "my" page: a RecyclerView with three fixed entries (user agreement, privacy policy,
 * problem feedback) and a feed ad placed in a container below it. init registers with EventBus,
 * builds the list and schedules the first ad load one second later. Tapping an entry opens a web
 * page or PersonalCenterActivity. Later ad reloads come from TabTypeEvent, and onDestroy undoes
 * the EventBus registration.
 */
package com.velvezo.viewfree.view.fragment

import android.annotation.SuppressLint
import android.os.Handler
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvezo.viewfree.R
import com.velvezo.viewfree.adapter.NewsletterTopAdapter
import com.velvezo.viewfree.adapter.PersonalCenterAdapter
import com.velvezo.viewfree.adapter.base.BaseAdapter
import com.velvezo.viewfree.adapter.base.ItemClickListener
import com.velvezo.viewfree.base.BaseFragment
import com.velvezo.viewfree.bean.PersonalCenterBean
import app.events.FontAdjustmentEvent
import app.events.TabTypeEvent
import com.velvezo.viewfree.feed.FeedAdManager
import app.util.AppConfig
import app.util.AppPrefs
import com.velvezo.viewfree.view.activity.PersonalCenterActivity
import com.velvezo.viewfree.view.activity.WebViewActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的
 */
@SuppressLint("NonConstantResourceId")
class MyFragment : BaseFragment(), ItemClickListener<PersonalCenterBean> {

    private val TAG = "MyFragment"
    /**
     * Turned true by the first TabTypeEvent with "3". Ads are reloaded only from the second such
     * event on.
     */
    private var isGmFeedInit = false
    var newsletterTopAdapter: NewsletterTopAdapter? = null
    var stat = 0
    var tabNum = 0

    // 列表项
    private val itemList = listOf(
        // 用户协议
        PersonalCenterBean(R.mipmap.ic_setting_agreement_qlj, R.string.user_agreement),
        // 隐私协议
        PersonalCenterBean(R.mipmap.ic_setting_privacy_qlj, R.string.privacy_policy),
        // 问题反馈
        PersonalCenterBean(R.mipmap.icon_problem_feedback, R.string.about_me),
    )


    /**
     * 加载信息流广告
     */
    private fun loadSimpleAd() {
        // Stops when the fragment has no view yet or the layout lacks the ad container. This also
        // covers the delayed call from init arriving after the view is gone.
        if (view?.findViewById<FrameLayout>(R.id.feed_container_mine) == null) {
            return
        }
        // With the check flag set, an ad loads only if AppConfig reports interstitials as
        // showable.
        if (AppPrefs.getCheckFlag() && !AppConfig.sharedInstance
                .isInterstitialShowable
        ) {
            return
        }
        // Captured once, so the callback shows the ad with the same activity that requested it.
        val activity = activity ?: return
        FeedAdManager.loadFeed(activity, object : FeedAdManager.Callback {
            override fun onSuccess() {
                // The view may be destroyed before the load finishes. Checking here keeps
                // requireView from throwing.
                if (view?.findViewById<FrameLayout>(R.id.feed_container_mine) != null) {
                    FeedAdManager.showFeed(
                        requireView().findViewById(R.id.feed_container_mine),
                        activity
                    )
                }
            }

            override fun onError() {}
        })
        FeedAdManager.loadFeedAd()
    }


    // 初始化
    override fun init() {
        EventBus.getDefault().register(this)
        requireView().findViewById<RecyclerView>(R.id.recycler_view)
            .layoutManager = LinearLayoutManager(activity)
        val adapter: BaseAdapter<PersonalCenterBean> =
            PersonalCenterAdapter(
                requireActivity(),
                R.layout.item_personal_center,
                itemList
            )
        requireView().findViewById<RecyclerView>(R.id.recycler_view)
            .setAdapter(adapter)
        adapter.setOnItemClickListener(this)
        // The posted call is never cancelled. loadSimpleAd's own view check is what keeps a late
        // run harmless.
        Handler().postDelayed({ loadSimpleAd() }, 1000L)
    }

    // 点击事件
    override fun click(position: Int, data: PersonalCenterBean) {
        // Matches on the string resource id. Any entry other than the two agreements, including
        // the one named about_me, falls to PersonalCenterActivity.
        when (data.name) {
            // 用户协议
            R.string.user_agreement -> {
                // 协议的名称
                val title: String = getString(R.string.user_agreement)
                WebViewActivity.start(
                    activity,
                    "https://docs.example/protocol/mould/agreement/7b1bd3dd-fb6c-4612-80c5-c3394b6b2a2b.html",
                    title
                )
            }
            // 隐私协议
            R.string.privacy_policy -> {
                // 协议的名称
                val title: String = getString(R.string.privacy_policy)
                WebViewActivity.start(
                    activity,
                    "https://docs.example/protocol/mould/privacy/4dd0926f-abf5-4dd6-9fc3-f2297ad26128.html",
                    title
                )
            }
            // 问题反馈
            else -> {
                PersonalCenterActivity.start(requireContext())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in init, so the fragment stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (isAdded) {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabTypeEvent(t: TabTypeEvent) {
        // Example: tab events "3", "3" give no load on the first, which only sets the flag because
        // init already loaded, and a reload on the second.
        if (t.str == "3") {
            if (isGmFeedInit) {
                loadSimpleAd()
            }
            isGmFeedInit = true
        }
    }

    override fun onResume() {
        super.onResume()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFontAdjustmentEvent(event: FontAdjustmentEvent) {
    }

    override fun contentViewId(): Int {
        return R.layout.fragemnt_my
    }
}
