/*
 * Null-tolerant string helpers for equality, emptiness and blankness checks, whitespace
 * replacement, HTML parsing and locale-fixed formatting. Most methods treat null as empty, or
 * return "" or null instead of throwing.
 */
package com.netflix.mediaclient.util;

import android.text.Html;
import android.text.Spanned;

import java.nio.charset.Charset;
import java.util.Locale;

public final class StringUtils {
    public static final String LINE_SEPARATOR;
    /** Between the items of a list shown as one text. */
    public static final String LIST_SEPARATOR = ", ";

    static {
        Charset.forName("UTF-8");
        LINE_SEPARATOR = System.getProperty("line.separator");
    }

    /**
     * Two nulls are equal; a null and a non-null string are not.
     */
    public static boolean areEqual(String str, String other) {
        if (str == null) {
            return other == null;
        } else {
            return str.equals(other);
        }
    }

    /** True for null or "" only; whitespace counts as content (see isBlank). */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isBlank(String str) {
        // trim removes all leading and trailing characters at or below U+0020, so "  \t" counts as
        // blank.
        return str == null || "".equals(str.trim());
    }

    public static String replaceWhitespace(String str, String replacement, boolean flag) {
        // "\\s" matches each single whitespace character, so "a  b" with "_" gives "a__b". The
        // replacement is read as a regex replacement string, so a $ or \ in it is interpreted
        // rather than inserted as is.
        return str == null ? "" : str.replaceAll("\\s", replacement);
    }

    public static Spanned fromHtml(String str) {
        if (str == null) {
            return null;
        }
        return Html.fromHtml(str, 0);
    }

    public static String format(String str, Object... args) {
        // With no arguments the string is returned untouched, so a literal "%" cannot make
        // String.format throw. With arguments, Locale.US fixes digits and the decimal point; for
        // example, format("%.1f", 2.5) gives "2.5" everywhere.
        return args == null || args.length <= 0 ? str : String.format(Locale.US, str, args);
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static String trimAndReplaceWhitespace(String str, String replacement) {
        // Trimming happens before replacement, so whitespace at the edges is removed rather than
        // replaced: " a b " with "-" gives "a-b".
        return str == null ? "" : str.trim().replaceAll("\\s", replacement);
    }
}
