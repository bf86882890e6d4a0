package com.jy.logistics.util.gsontypeadapter;

/**
 * Number checks for the lenient Gson adapters.
 */
public class NumberUtils {

    /**
     * True for a plain decimal number such as "12", "-3.5", ".5" or "1e3"; false for null, "" or text.
     */
    public static boolean isFloatOrDouble(String value) {
        return value != null && value.trim().matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?");
    }
}
