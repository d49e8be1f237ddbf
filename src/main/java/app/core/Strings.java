/*
 * Joins two strings with +, so a null argument appears as the text "null".
 */
package app.core;

public abstract class Strings {
    public static String concat(String first, String second) {
        return first + second;
    }
}
