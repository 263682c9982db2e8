package i.o;

import kotlin.text.StringsKt;

/** Stand-in: kotlin.text.StringsKt under its minified name; each member hands on to the real one. */
public final class f {
    public static String a(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    public static boolean b(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** startsWith with its default ignoreCase. */
    public static boolean b(String text, String prefix, boolean ignoreCase, int defaultsMask) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** endsWith with its default ignoreCase. */
    public static boolean a(String text, String suffix, boolean ignoreCase, int defaultsMask) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** substringAfter with its defaults: mask bit 2 answers the whole text when the delimiter is missing. */
    public static String a(String text, String delimiter, String missing, int defaultsMask) {
        return StringsKt.substringAfter(text, delimiter, (defaultsMask & 2) != 0 ? text : missing);
    }

    /** substringBefore with its defaults, as above. */
    public static String b(String text, String delimiter, String missing, int defaultsMask) {
        return StringsKt.substringBefore(text, delimiter, (defaultsMask & 2) != 0 ? text : missing);
    }

    public static Integer a(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static boolean a(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
