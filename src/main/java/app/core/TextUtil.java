/*
 * Joins the three strings in order into one, with no separator.
 */
package app.core;

public abstract class TextUtil {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
