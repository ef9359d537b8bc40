/*
 * Pairs a string value with an integer code and an expiry stamp set one day after construction.
 */
package oaid.store;

import app.shared.utils.CommonHelpers;

/**
 * 缓存 code 对应的 value 值及过期时间
 */
public class ValueData {
    public String value;
    public int code;
    public long expiresAt;

    public ValueData(String value, int code) {
        this.value = value;
        this.code = code;
        // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day; the product fits in an int and is widened
        // when added to the long clock value.
        this.expiresAt = System.currentTimeMillis() + 24 * 60 * 60 * 1000;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ValueData{");
        sb.append("value='");
        CommonHelpers.appendAll(sb, value, '\'', ", code=");
        sb.append(code);
        sb.append(", expired=").append(expiresAt);
        sb.append('}');
        return sb.toString();
    }
}
