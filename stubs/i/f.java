package i;

import kotlin.Unit;

/** Stand-in: kotlin.Unit's one value under its minified name, handing on to the real kotlin-stdlib. */
public final class f {
    public static final Unit a = Unit.INSTANCE;

    private f() {
    }
}
