/*
 * Serializable holder for a list of per-year calendar entries, each carrying a year string plus
 * lists of work and rest day strings.
 */
package com.velvezo.viewfree.bean;

import java.io.Serializable;
import java.util.List;

public class CalendarConfigBean implements Serializable {

    public List<CalendarCfgVOListDTO> calendarCfgVOList;

    public List<CalendarCfgVOListDTO> getCalendarCfgVOList() {
        return calendarCfgVOList;
    }

    public void setCalendarCfgVOList(List<CalendarCfgVOListDTO> calendarCfgVOList) {
        this.calendarCfgVOList = calendarCfgVOList;
    }

    /**
     * The nested entries are Serializable too, so the whole list can go through Java serialization
     * together with its parent.
     */
    public static class CalendarCfgVOListDTO implements Serializable {
        public List<String> workList;
        public List<String> restList;
        /**
         * The year is kept as text, not a number, so callers parse or compare it as a string.
         */
        public String year;

        public List<String> getRestList() {
            return restList;
        }

        public List<String> getWorkList() {
            return workList;
        }

        public String getYear() {
            return year;
        }

        public void setRestList(List<String> restList) {
            this.restList = restList;
        }

        public void setWorkList(List<String> workList) {
            this.workList = workList;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }
}
