package net.briteren.sdk.utils;

public class StringUtil {
    /**
     * True for null or "".
     */
    public static boolean isEmpty(String string) {
        return string == null || string.isEmpty();
    }
}
