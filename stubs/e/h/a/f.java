package e.h.a;

import android.content.Context;

/** Stand-in router: the minified "go" of a request. */
public interface f {
    void a(Context context);
}
