package i.j.b;

/** Stand-in: kotlin.jvm.internal.DefaultConstructorMarker under its minified name (never instantiated). */
public final class m_2 {
    private m_2() {
    }
}
