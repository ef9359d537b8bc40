package app.util;

import android.text.TextUtils;

public class StringUtils {

    public static String nullToEmpty(String string) {
        return string == null ? "" : string;
    }

    public static boolean  isEmptyOrNull(String string){

        // Treats null, "" and the literal text "null" in any case as empty.
        return TextUtils.isEmpty(string)||string.equalsIgnoreCase("null");
    }
}
