package i.j.b;

import kotlin.jvm.internal.DoubleCompanionObject;

/** Stand-in: kotlin.jvm.internal.DoubleCompanionObject under its minified name; a is its first constant. */
public final class n {
    public static final Double a = DoubleCompanionObject.INSTANCE.getMIN_VALUE();

    private n() {
    }
}
