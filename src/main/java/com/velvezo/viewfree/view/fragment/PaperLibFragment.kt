/*
 * Builds the category tabs in code: a ViewPager2 whose FragmentStateAdapter makes a
 * PaperLibInnerFragment for each category key, and a row of titles added into the MagicIndicator.
 * Tapping a title sets the pager's page; the page-change callback then colours that page's title
 * blue and the others black, so a swipe and a tap update the row the same way.
 */
package com.velvezo.viewfree.view.fragment

import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.velvezo.viewfree.R
import com.velvezo.viewfree.base.BaseFragment
import com.velvezo.viewfree.view.activity.SearchLibPaperActivity
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Tab 1, the drawing library: one PaperLibInnerFragment per category ("" is all of them) under a
 * row of titles, and the search icon.
 */
class PaperLibFragment : BaseFragment() {
    /**
     * Key and title pairs in page order; the key goes to the inner fragment, the title to the row,
     * and the shared index links the two.
     */
    private val categories = listOf("" to "全部", "1" to "植物", "2" to "建筑", "3" to "家具", "4" to "交通")

    override fun contentViewId(): Int = R.layout.fragment_paper_lib

    override fun init() {
        val pager = requireView().findViewById<ViewPager2>(R.id.view_pager)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = categories.size
            override fun createFragment(position: Int): Fragment = PaperLibInnerFragment.newInstance(categories[position].first)
        }
        val titles = LinearLayout(requireContext())
        // Width 0 with weight 1 shares the row equally among the five titles.
        categories.forEachIndexed { index, (_, title) ->
            titles.addView(TextView(requireContext()).apply {
                text = title
                gravity = Gravity.CENTER
                setOnClickListener { pager.currentItem = index }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        requireView().findViewById<MagicIndicator>(R.id.magic_indicator).addView(titles)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Colours are set by position in the row, which matches the page index because
                // both come from categories.
                for (i in 0 until titles.childCount) {
                    (titles.getChildAt(i) as TextView).setTextColor(
                        ContextCompat.getColor(requireContext(), if (i == position) R.color.color_blue else R.color.black))
                }
            }
        })
        requireView().findViewById<ImageView>(R.id.iv_search).setOnClickListener {
            SearchLibPaperActivity.startActivity(requireContext())
        }
    }
}
