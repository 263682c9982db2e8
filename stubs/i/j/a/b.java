package i.j.a;

import kotlin.jvm.functions.Function1;

/** Stand-in: kotlin.jvm.functions.Function1 under its minified name. */
public interface b<P1, R> extends Function1<P1, R> {
}
