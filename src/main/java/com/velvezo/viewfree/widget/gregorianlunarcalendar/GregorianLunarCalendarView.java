/*
 * The calendar field is the one selected date: setCalendar, the mode switches and each wheel
 * change write it, then refresh rebuilds all three wheels from it. In lunar mode the month wheel
 * indexes the list from lunarMonthStarts, so a leap month is an entry of its own; in Gregorian
 * mode all wheels show plain numbers.
 */
package com.velvezo.viewfree.widget.gregorianlunarcalendar;

import android.content.Context;
import android.icu.util.ChineseCalendar;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * A date picker of year, month and day wheels that shows the chosen date either in the Gregorian
 * or in the Chinese lunar calendar (lunar years are numbered by the Gregorian year they start in).
 */
public class GregorianLunarCalendarView extends LinearLayout {
    /**
     * Year wheel bounds in both modes; in lunar mode the wheel shows EXTENDED_YEAR minus
     * LUNAR_EPOCH, and onPicked adds it back.
     */
    private static final int MIN_YEAR = 1901, MAX_YEAR = 2099, LUNAR_EPOCH = 2637;
    /**
     * Indexed by ChineseCalendar.MONTH, 0 to 11; a leap month shares its number with the month
     * before and gets 闰 in front.
     */
    private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] DAYS = {"初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};

    /**
     * Both modes read and write this one calendar, so switching mode keeps the date.
     */
    private final Calendar calendar = Calendar.getInstance();
    private final NumberPicker yearPicker, monthPicker, dayPicker;
    private boolean lunar;

    public GregorianLunarCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearPicker = addPicker();
        monthPicker = addPicker();
        dayPicker = addPicker();
        refresh();
    }

    public CalendarData getCalendarData() {
        return new CalendarData((Calendar) calendar.clone());
    }

    public void setCalendar(Calendar date) {
        calendar.setTimeInMillis(date.getTimeInMillis());
        refresh();
    }

    public void showLunar() {
        lunar = true;
        refresh();
    }

    public void showGregorian() {
        lunar = false;
        refresh();
    }

    private NumberPicker addPicker() {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // setValue in setPicker does not fire this listener, so refresh does not loop back into
        // onPicked.
        picker.setOnValueChangedListener((p, oldValue, newValue) -> onPicked());
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Takes the date the three wheels show, a day past the month's end becoming its last day. */
    private void onPicked() {
        if (lunar) {
            List<Long> months = lunarMonthStarts(yearPicker.getValue() + LUNAR_EPOCH);
            ChineseCalendar cc = new ChineseCalendar();
            // Clamped because the month index may come from another year: index 12 of a 13-month
            // year becomes 11 after moving to a 12-month year.
            cc.setTimeInMillis(months.get(Math.min(monthPicker.getValue(), months.size() - 1)));
            // Day 30 in a 29-day month becomes 29.
            cc.set(ChineseCalendar.DAY_OF_MONTH, Math.min(dayPicker.getValue(), cc.getActualMaximum(ChineseCalendar.DAY_OF_MONTH)));
            calendar.setTimeInMillis(cc.getTimeInMillis());
        } else {
            // Day 1 is set so the next line measures the picked month; with day 31 kept, picking
            // February would roll into March.
            calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
            // E.g. 2023, 2, 31: the maximum is 28, so 28 February 2023 is taken.
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(dayPicker.getValue(), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        refresh();
    }

    private void refresh() {
        if (lunar) {
            ChineseCalendar cc = new ChineseCalendar();
            cc.setTimeInMillis(calendar.getTimeInMillis());
            List<Long> months = lunarMonthStarts(cc.get(ChineseCalendar.EXTENDED_YEAR));
            String[] names = new String[months.size()];
            int index = 0;
            ChineseCalendar month = new ChineseCalendar();
            for (int i = 0; i < names.length; i++) {
                month.setTimeInMillis(months.get(i));
                names[i] = (month.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + MONTHS[month.get(ChineseCalendar.MONTH)];
                // Starts ascend, so the last one at or before the selected instant is the month it
                // falls in.
                if (months.get(i) <= calendar.getTimeInMillis()) index = i;
            }
            // Length of this lunar month, which sets the day range and how many DAYS labels show.
            int days = cc.getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
            setPicker(yearPicker, MIN_YEAR, MAX_YEAR, cc.get(ChineseCalendar.EXTENDED_YEAR) - LUNAR_EPOCH, null);
            setPicker(monthPicker, 0, names.length - 1, index, names);
            setPicker(dayPicker, 1, days, cc.get(ChineseCalendar.DAY_OF_MONTH), Arrays.copyOf(DAYS, days));
        } else {
            setPicker(yearPicker, MIN_YEAR, MAX_YEAR, calendar.get(Calendar.YEAR), null);
            setPicker(monthPicker, 1, 12, calendar.get(Calendar.MONTH) + 1, null);
            setPicker(dayPicker, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        }
    }

    private static void setPicker(NumberPicker picker, int min, int max, int value, String[] labels) {
        // Labels are dropped before the range changes, since NumberPicker expects them to cover
        // min to max and can fail when a longer range meets the old shorter array.
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDisplayedValues(labels);
        picker.setValue(value);
    }

    /** The first days (midnight, local time) of the months of a lunar year, leap month included. */
    private static List<Long> lunarMonthStarts(int extendedYear) {
        ChineseCalendar cc = new ChineseCalendar();
        cc.clear();
        cc.set(ChineseCalendar.EXTENDED_YEAR, extendedYear);
        cc.set(ChineseCalendar.MONTH, 0);
        cc.set(ChineseCalendar.IS_LEAP_MONTH, 0);
        cc.set(ChineseCalendar.DAY_OF_MONTH, 1);
        List<Long> starts = new ArrayList<>();
        // add steps through a leap month like any other, so the loop stops at the next year's
        // first month after 12 or 13 entries.
        while (cc.get(ChineseCalendar.EXTENDED_YEAR) == extendedYear) {
            starts.add(cc.getTimeInMillis());
            cc.add(ChineseCalendar.MONTH, 1);
        }
        return starts;
    }

    /** The chosen date. */
    public static class CalendarData {
        private final Calendar calendar;

        CalendarData(Calendar calendar) {
            this.calendar = calendar;
        }

        public Calendar getCalendar() {
            return calendar;
        }
    }
}
