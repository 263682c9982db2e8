package i.j.b;

/**
 * Stand-in: the decompiled files that call kotlin.jvm.internal.Intrinsics by its real name also
 * call its minified members (p) and one that is not public; this class serves both and hands on.
 */
public final class Intrinsics extends p {
    public static void throwParameterIsNullException(String parameterName) {
        a(parameterName);
    }

    public static void throwNpe() {
        kotlin.jvm.internal.Intrinsics.throwNpe();
    }

    /**
     * NullPointerException here; kotlin-stdlib's throws IllegalStateException.
     */
    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
