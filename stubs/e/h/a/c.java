package e.h.a;

import android.content.Context;
import android.os.Bundle;

import com.chenenyu.router.IRouter;

/**
 * Stand-in router: IRouter under its minified name, with the fluent names the app's React Native
 * callers give the same request: its request code, an extra, and sending it.
 */
public interface c extends IRouter {
    c setRequestCode(int requestCode);

    c addStringData(String key, Object value);

    void navigation(Context context);

    c withParams(Bundle extras);

    c withParam(String key, Object value);

    c addFlags(int flags);

    void launch(Context context);
}
