package i.j.b;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in: kotlin.jvm.internal.Intrinsics under its minified name, as the decompiled code calls it.
 * Each member hands on to the real kotlin-stdlib class.
 */
public class p {
    /** A non-null parameter was null. */
    public static void a(String parameterName) {
        Intrinsics.checkNotNullParameter(null, parameterName);
    }

    public static void a(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b() {
        Intrinsics.throwNpe();
    }

    /** A lateinit property was read before it was set. */
    public static void c(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
