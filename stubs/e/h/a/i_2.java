package e.h.a;

import android.net.Uri;

import com.chenenyu.router.Router;

/** Stand-in router: Router.build under its minified name. */
public final class i_2 {
    public static c a(String path) {
        return Router.build(path);
    }

    public static c a(Uri uri) {
        return Router.build(uri);
    }
}
