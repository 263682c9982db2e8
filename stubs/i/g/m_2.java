package i.g;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in: kotlin.collections.CollectionsKt under its minified name; hands on to the real one. */
public final class m_2 {
    public static <T> List<T> a(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> b(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
