/*
 * Shows a full-width dialog pinned to the bottom of the screen, holding a calendar view that
 * switches between Gregorian and lunar display, and hands the picked date to a listener.
 * initDialog sizes the window and seeds the calendar view from initialDate. initView wires the
 * indicator tabs to the two display modes and the confirm text view to read the view's calendar
 * back. setDateListener must be called before the confirm view is tapped, because the click
 * handler dereferences the listener with !!.
 */
package app.viewfree.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.cad.viewfree.base.BaseDialog
import cn.carbs.android.indicatorview.library.IndicatorView
import com.cad.view.free.R
import com.velvezo.viewfree.widget.gregorianlunarcalendar.GregorianLunarCalendarView
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * initialDate must match yyyy-MM-dd, or initDialog throws while parsing it.
 */
class DateSelectionDialog(context: Context?, val initialDate: String) :
    BaseDialog(context, R.style.NormalDialog) {
    /**
     * Stays null until setDateListener is called, so a tap on the confirm view with no listener
     * set throws.
     */
    private var dateListener: OnDateSelectedListener? = null

    interface OnDateSelectedListener {
        fun onDateSelected(date: String?)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_date_selection
    }

    override fun initView() {
        super.initView()


        val indicatorView = findViewById<IndicatorView>(com.velvezo.viewfree.R.id.indicator_view)
        indicatorView.setOnIndicatorChangedListener(
            IndicatorView.OnIndicatorChangedListener { _, currentIndex ->
                when (currentIndex) {
                    // Index 0 selects Gregorian and 1 selects lunar; any other index is ignored.
                    0 ->                     //公历
                        showGregorianView()

                    1 ->                     //农历
                        showLunarView()
                }
            })

        findViewById<TextView>(com.velvezo.viewfree.R.id.tv_button_get_data).setOnClickListener(
            View.OnClickListener { v ->

                val calendarData = findViewById<GregorianLunarCalendarView>(com.velvezo.viewfree.R.id.calendar_view)
                    .getCalendarData()
                val calendar = calendarData.calendar
                // Calendar months are zero-based, hence the + 1, and no field is zero-padded: 5
                // March 2024 gives "2024-3-5".
                dateListener!!.onDateSelected("${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DAY_OF_MONTH)}")
                dismiss()


            })
    }

    private fun showLunarView() {
        findViewById<GregorianLunarCalendarView>(com.velvezo.viewfree.R.id.calendar_view).showLunar()
    }

    private fun showGregorianView() {
        findViewById<GregorianLunarCalendarView>(com.velvezo.viewfree.R.id.calendar_view).showGregorian()


    }



    override fun initDialog(savedInstanceState: Bundle?) {
        super.initDialog(savedInstanceState)
        // 去除 Window 默认内边距
        val window = window
        window!!.decorView.setPadding(0, 0, 0, 0)

        // With the decor padding cleared, these attributes make the dialog span the full width,
        // size itself to its content and sit at the bottom edge.
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        window.attributes = lp

        val df = SimpleDateFormat("yyyy-MM-dd")
        val date = df.parse(initialDate)
        // The parsed Date is midnight of that day in the default time zone, which the default-zone
        // Calendar then carries into the view.
        val calendar = Calendar.getInstance()
        calendar.time = date
        findViewById<GregorianLunarCalendarView>(com.velvezo.viewfree.R.id.calendar_view).setCalendar(
            calendar
        )
    }

    override fun onPrepare() {
        super.onPrepare()
    }

    override fun onBackPressed() {
        // The back key does not close this dialog
    }

    /**
     * Returns this so the call can be chained straight after the constructor.
     */
    fun setDateListener(listener: OnDateSelectedListener): DateSelectionDialog {
        this.dateListener = listener
        return this
    }
}
