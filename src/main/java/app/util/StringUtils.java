package app.util;

public class StringUtils {

    public static String nullToEmpty(String string) {
        return string == null ? "" : string;
    }
}
