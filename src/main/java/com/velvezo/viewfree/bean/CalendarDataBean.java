/*
 * Gson-mapped model of one calendar response: top-level fields, a list of per-day DataDTO records
 * and a list of YuesDTO entries. Each @SerializedName ties a field to its JSON key, so a Java name
 * can differ from its key, as nianYueNext does from nian_yue_next. Numbers are boxed Integers, so
 * keys absent from the JSON stay null instead of becoming 0. Every class here is Serializable, and
 * the accessors only get or set the public fields.
 */
package com.velvezo.viewfree.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CalendarDataBean implements Serializable {
    /**
     * Filled from the data key; Gson leaves it null, not empty, when the key is missing, so
     * iterate only after a null check.
     */
    @SerializedName("data")
    public List<DataDTO> data;
    /**
     * Unboxing month, year or zhoucount while they are null throws NullPointerException, so check
     * them before using them as int.
     */
    @SerializedName("month")
    public Integer month;
    /**
     * nianNext and nianPrev are strings, not numbers, so any arithmetic on them needs parsing by
     * the caller.
     */
    @SerializedName("nian_next")
    public String nianNext;
    @SerializedName("nian_prev")
    public String nianPrev;
    /**
     * These strings are stored exactly as received; nothing here parses or validates them.
     */
    @SerializedName("nian_yue")
    public String nianYue;
    @SerializedName("nian_yue_next")
    public String nianYueNext;
    @SerializedName("nian_yue_prev")
    public String nianYuePrev;
    /**
     * urlHou and urlQian are plain strings, not URL objects, so a malformed value only shows up
     * where it is used.
     */
    @SerializedName("url_hou")
    public String urlHou;
    @SerializedName("url_qian")
    public String urlQian;
    @SerializedName("year")
    public Integer year;
    /**
     * List of YuesDTO entries from the yues key; like data, it is null when the key is absent.
     */
    @SerializedName("yues")
    public List<YuesDTO> yues;
    @SerializedName("zhoucount")
    public Integer zhoucount;

    /**
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * bean.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public Integer getMonth() {
        return month;
    }

    public String getNianNext() {
        return nianNext;
    }

    public String getNianPrev() {
        return nianPrev;
    }

    public String getNianYue() {
        return nianYue;
    }

    public String getNianYueNext() {
        return nianYueNext;
    }

    public String getNianYuePrev() {
        return nianYuePrev;
    }

    public String getUrlHou() {
        return urlHou;
    }

    public String getUrlQian() {
        return urlQian;
    }

    public Integer getYear() {
        return year;
    }

    public List<YuesDTO> getYues() {
        return yues;
    }

    public Integer getZhoucount() {
        return zhoucount;
    }

    /**
     * Replaces the whole list reference; the previous contents are not merged with the new ones.
     */
    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public void setNianNext(String nianNext) {
        this.nianNext = nianNext;
    }

    public void setNianPrev(String nianPrev) {
        this.nianPrev = nianPrev;
    }

    public void setNianYue(String nianYue) {
        this.nianYue = nianYue;
    }

    public void setNianYueNext(String nianYueNext) {
        this.nianYueNext = nianYueNext;
    }

    public void setNianYuePrev(String nianYuePrev) {
        this.nianYuePrev = nianYuePrev;
    }

    public void setUrlHou(String urlHou) {
        this.urlHou = urlHou;
    }

    public void setUrlQian(String urlQian) {
        this.urlQian = urlQian;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public void setYues(List<YuesDTO> yues) {
        this.yues = yues;
    }

    public void setZhoucount(Integer zhoucount) {
        this.zhoucount = zhoucount;
    }

    /**
     * Small Serializable pair of a nian_yue string and a yue Integer; yue stays null when its key
     * is missing.
     */
    public static class YuesDTO implements Serializable {
        @SerializedName("nian_yue")
        public String nianYue;
        @SerializedName("yue")
        public Integer yue;

        /**
         * A plain field read; the YuesDTO accessors add no logic or defaults.
         */
        public String getNianYue() {
            return nianYue;
        }

        public Integer getYue() {
            return yue;
        }

        public void setNianYue(String nianYue) {
            this.nianYue = nianYue;
        }

        public void setYue(Integer yue) {
            this.yue = yue;
        }
    }

    /**
     * One element of data. Gson matches each field by its annotation, so renaming a Java field is
     * harmless while the annotation stays. Editing an annotation value breaks that field's mapping
     * without any error: the unmatched key is skipped and the field stays null.
     */
    public static class DataDTO implements Serializable {
        @SerializedName("ddd")
        public String ddd;
        @SerializedName("dddd")
        public String dddd;
        @SerializedName("gz_nian")
        public String gzNian;
        @SerializedName("gz_ri")
        public String gzRi;
        @SerializedName("gz_yue")
        public String gzYue;
        @SerializedName("ji")
        public List<String> ji;
        /**
         * The Integer counters and indexes in this class, such as jia, jj_index, jj_next and
         * jj_pass, are null, not 0, when their keys are missing.
         */
        @SerializedName("jia")
        public Integer jia;
        @SerializedName("jie")
        public String jie;
        @SerializedName("jieqi")
        public String jieqi;
        /**
         * The link fields, like jieqiLink, are kept as raw strings with no parsing.
         */
        @SerializedName("jieqi_link")
        public String jieqiLink;
        /**
         * jieqi_next and jieqi_pass arrive as Integers; a JSON value with a fraction, or one too
         * large for int, makes Gson fail the parse rather than round it.
         */
        @SerializedName("jieqi_next")
        public Integer jieqiNext;
        @SerializedName("jieqi_next_link")
        public String jieqiNextLink;
        @SerializedName("jieqi_pass")
        public Integer jieqiPass;
        /**
         * A missing jieri leaves null, which display code must tell apart from an empty string.
         */
        @SerializedName("jieri")
        public String jieri;
        @SerializedName("jj_index")
        public Integer jjIndex;
        @SerializedName("jj_key")
        public String jjKey;
        @SerializedName("jj_next")
        public Integer jjNext;
        @SerializedName("jj_pass")
        public Integer jjPass;
        /**
         * Key n_yueri maps to nYueri; its accessors are named getnYueri and setnYueri, with a
         * lower-case n.
         */
        @SerializedName("n_yueri")
        public String nYueri;
        @SerializedName("nian")
        public Integer nian;
        @SerializedName("r2")
        public String r2;
        @SerializedName("ri")
        public Integer ri;
        /**
         * Strings such as shengxiao, xingxiu and the wx_ fields are copied through as received.
         */
        @SerializedName("shengxiao")
        public String shengxiao;
        /**
         * week is a boxed Integer; compare it with equals or after unboxing, since == between two
         * Integers compares references outside the small cached range.
         */
        @SerializedName("week")
        public Integer week;
        @SerializedName("wx_nian")
        public String wxNian;
        @SerializedName("wx_ri")
        public String wxRi;
        @SerializedName("wx_yue")
        public String wxYue;
        @SerializedName("xingxiu")
        public String xingxiu;
        @SerializedName("xingzuo_link")
        public String xingzuoLink;
        @SerializedName("xingzuo_pinyin")
        public String xingzuoPinyin;
        @SerializedName("yi")
        public List<String> yi;
        @SerializedName("yue")
        public Integer yue;
        @SerializedName("yuethis")
        public Integer yuethis;
        @SerializedName("yuexiang")
        public String yuexiang;
        @SerializedName("yuexiang_pinyin")
        public String yuexiangPinyin;
        /**
         * Unboxing zhouindex, yuethis or yue when their keys were absent throws
         * NullPointerException.
         */
        @SerializedName("zhouindex")
        public Integer zhouindex;

        public String getDdd() {
            return ddd;
        }

        public String getDddd() {
            return dddd;
        }

        public String getGzNian() {
            return gzNian;
        }

        public String getGzRi() {
            return gzRi;
        }

        public String getGzYue() {
            return gzYue;
        }

        /**
         * Returns the stored list reference, not a copy, and null when the key was absent.
         */
        public List<String> getJi() {
            return ji;
        }

        public Integer getJia() {
            return jia;
        }

        public String getJie() {
            return jie;
        }

        public String getJieqi() {
            return jieqi;
        }

        public String getJieqiLink() {
            return jieqiLink;
        }

        public Integer getJieqiNext() {
            return jieqiNext;
        }

        public String getJieqiNextLink() {
            return jieqiNextLink;
        }

        public Integer getJieqiPass() {
            return jieqiPass;
        }

        public String getJieri() {
            return jieri;
        }

        public Integer getJjIndex() {
            return jjIndex;
        }

        public String getJjKey() {
            return jjKey;
        }

        public Integer getJjNext() {
            return jjNext;
        }

        public Integer getJjPass() {
            return jjPass;
        }

        public Integer getNian() {
            return nian;
        }

        public String getR2() {
            return r2;
        }

        public Integer getRi() {
            return ri;
        }

        public String getShengxiao() {
            return shengxiao;
        }

        public Integer getWeek() {
            return week;
        }

        public String getWxNian() {
            return wxNian;
        }

        public String getWxRi() {
            return wxRi;
        }

        public String getWxYue() {
            return wxYue;
        }

        public String getXingxiu() {
            return xingxiu;
        }

        public String getXingzuoLink() {
            return xingzuoLink;
        }

        public String getXingzuoPinyin() {
            return xingzuoPinyin;
        }

        public List<String> getYi() {
            return yi;
        }

        public Integer getYue() {
            return yue;
        }

        public Integer getYuethis() {
            return yuethis;
        }

        public String getYuexiang() {
            return yuexiang;
        }

        public String getYuexiangPinyin() {
            return yuexiangPinyin;
        }

        public Integer getZhouindex() {
            return zhouindex;
        }

        /**
         * Gson reads and writes the fields directly, so this unusual accessor name has no effect
         * on JSON mapping; bean introspection tools would derive the property name from it
         * instead.
         */
        public String getnYueri() {
            return nYueri;
        }

        public void setDdd(String ddd) {
            this.ddd = ddd;
        }

        public void setDddd(String dddd) {
            this.dddd = dddd;
        }

        public void setGzNian(String gzNian) {
            this.gzNian = gzNian;
        }

        public void setGzRi(String gzRi) {
            this.gzRi = gzRi;
        }

        public void setGzYue(String gzYue) {
            this.gzYue = gzYue;
        }

        /**
         * Stores the given list reference as is, without copying or null checks, so the caller and
         * this record share it.
         */
        public void setJi(List<String> ji) {
            this.ji = ji;
        }

        public void setJia(Integer jia) {
            this.jia = jia;
        }

        public void setJie(String jie) {
            this.jie = jie;
        }

        public void setJieqi(String jieqi) {
            this.jieqi = jieqi;
        }

        public void setJieqiLink(String jieqiLink) {
            this.jieqiLink = jieqiLink;
        }

        public void setJieqiNext(Integer jieqiNext) {
            this.jieqiNext = jieqiNext;
        }

        public void setJieqiNextLink(String jieqiNextLink) {
            this.jieqiNextLink = jieqiNextLink;
        }

        public void setJieqiPass(Integer jieqiPass) {
            this.jieqiPass = jieqiPass;
        }

        public void setJieri(String jieri) {
            this.jieri = jieri;
        }

        public void setJjIndex(Integer jjIndex) {
            this.jjIndex = jjIndex;
        }

        public void setJjKey(String jjKey) {
            this.jjKey = jjKey;
        }

        public void setJjNext(Integer jjNext) {
            this.jjNext = jjNext;
        }

        public void setJjPass(Integer jjPass) {
            this.jjPass = jjPass;
        }

        public void setNian(Integer nian) {
            this.nian = nian;
        }

        public void setR2(String r2) {
            this.r2 = r2;
        }

        public void setRi(Integer ri) {
            this.ri = ri;
        }

        public void setShengxiao(String shengxiao) {
            this.shengxiao = shengxiao;
        }

        public void setWeek(Integer week) {
            this.week = week;
        }

        public void setWxNian(String wxNian) {
            this.wxNian = wxNian;
        }

        public void setWxRi(String wxRi) {
            this.wxRi = wxRi;
        }

        public void setWxYue(String wxYue) {
            this.wxYue = wxYue;
        }

        public void setXingxiu(String xingxiu) {
            this.xingxiu = xingxiu;
        }

        public void setXingzuoLink(String xingzuoLink) {
            this.xingzuoLink = xingzuoLink;
        }

        public void setXingzuoPinyin(String xingzuoPinyin) {
            this.xingzuoPinyin = xingzuoPinyin;
        }

        public void setYi(List<String> yi) {
            this.yi = yi;
        }

        public void setYue(Integer yue) {
            this.yue = yue;
        }

        public void setYuethis(Integer yuethis) {
            this.yuethis = yuethis;
        }

        public void setYuexiang(String yuexiang) {
            this.yuexiang = yuexiang;
        }

        public void setYuexiangPinyin(String yuexiangPinyin) {
            this.yuexiangPinyin = yuexiangPinyin;
        }

        public void setZhouindex(Integer zhouindex) {
            this.zhouindex = zhouindex;
        }

        public void setnYueri(String nYueri) {
            this.nYueri = nYueri;
        }
    }
}
