// Stand-in for RxTool (com.vondear.rxtool, not served by any registry here): only the members this app calls.
package com.vondear.rxtool;

public class RxRegTool {
    /** A 15-digit or an 18-character ID card number (17 digits, then a digit or X). */
    public static boolean isIDCard(String input) {
        return input != null && input.matches("[0-9]{15}|[0-9]{17}[0-9Xx]");
    }
}
