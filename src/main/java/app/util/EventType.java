/*
 * Lists analytics event kinds, each pairing an event id with a readable description and up to four
 * parameter key names. buildParams turns values into a map keyed by paramKey1 and paramKey2. It
 * stores that map in the constant's params field, replacing the one from the previous call.
 */
package app.util;

import java.util.HashMap;

/**
 * 事件类型枚举类型
 */
public enum EventType {
    /**
     * 点击事件
     */
    click_ADExposure("DJ_Event_ADExposure", "广告曝光"),
    /**
     * Each constant here uses the two-argument constructor, so all of its parameter keys stay
     * null.
     */
    click_ADClick("DJ_Event_ADClick", "广告点击"),
    click_ADSuc("DJ_Event_ADSuc", "广告请求"),
    click_BtnClick("DJ_Event_BtnClick", "按钮点击");

    /**
     * 事件id
     */
    public String eventId;
    /**
     * 事件描述
     */
    public String description;
    /**
     * 自定义参数1
     */
    public String paramKey1;
    /**
     * 自定义参数2
     */
    public String paramKey2;

    /**
     * Set only by the six-argument constructor; neither buildParams reads them.
     */
    public String paramKey3;
    public String paramKey4;

    /**
     * Constructors assign only what they take; the rest stays null.
     */
    EventType(String eventId, String description) {
        this.eventId = eventId;
        this.description = description;
    }

    EventType(String eventId, String description, String paramKey1) {
        this.eventId = eventId;
        this.description = description;
        this.paramKey1 = paramKey1;
    }

    EventType(String eventId, String description, String paramKey1, String paramKey2) {
        this.eventId = eventId;
        this.description = description;
        this.paramKey1 = paramKey1;
        this.paramKey2 = paramKey2;
    }

    EventType(String eventId, String description, String paramKey1, String paramKey2, String paramKey3, String paramKey4) {
        this.eventId = eventId;
        this.description = description;
        this.paramKey1 = paramKey1;
        this.paramKey2 = paramKey2;
        this.paramKey3 = paramKey3;
        this.paramKey4 = paramKey4;
    }

    /**
     * 参数
     */
    public HashMap<String, String> params;

    /**
     * @param paramValue1
     * @return 自定义参数
     */
    public HashMap<String, String> buildParams(String paramValue1) {
        params = new HashMap<>();
        // For the declared constants paramKey1 is null, and HashMap keeps the value under the null
        // key.
        params.put(paramKey1, paramValue1);
        return params;
    }

    /**
     * @param paramValue1
     * @param paramValue2
     * @return 自定义参数
     */
    public HashMap<String, String> buildParams(String paramValue1, String paramValue2) {
        params = new HashMap<>();
        params.put(paramKey1, paramValue1);
        // With both keys null, as for the declared constants, this value replaces the first and
        // the map holds one entry.
        params.put(paramKey2, paramValue2);
        return params;
    }

    public String getDescription() {
        return description;
    }

    public String getEventId() {
        return eventId;
    }

}
