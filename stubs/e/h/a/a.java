package e.h.a;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.chenenyu.router.RouteRequest;

/**
 * Stand-in router: the request builder under its minified name. a(key, value) and a(Bundle) add
 * extras, a(Context) sends it; a_4 is the request itself.
 */
public abstract class a implements c, f {
    public final RouteRequest a_4;

    protected a(RouteRequest request) {
        this.a_4 = request;
    }

    public a a(String key, Object value) {
        Bundle extras = a_4.extras == null ? new Bundle() : a_4.extras;
        if (value instanceof Bundle) {
            extras.putBundle(key, (Bundle) value);
        } else if (value instanceof Boolean) {
            extras.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            extras.putInt(key, (Integer) value);
        } else if (value instanceof java.io.Serializable) {
            extras.putSerializable(key, (java.io.Serializable) value);
        } else {
            extras.putString(key, value == null ? null : String.valueOf(value));
        }
        a_4.extras = extras;
        return this;
    }

    public a a(Bundle bundle) {
        if (bundle != null) {
            if (a_4.extras == null) {
                a_4.extras = new Bundle();
            }
            a_4.extras.putAll(bundle);
        }
        return this;
    }

    public RouteRequest getRequest() {
        return a_4;
    }

    /** The intent that starts the request's route from the fragment, or null with no route for it. */
    public abstract Intent buildIntent(Fragment fragment);

    @Override
    public void a(Context context) {
        go(context);
    }

    @Override
    public c setRequestCode(int requestCode) {
        a_4.d(requestCode);
        return this;
    }

    @Override
    public c addStringData(String key, Object value) {
        return a(key, value);
    }

    @Override
    public void navigation(Context context) {
        go(context);
    }

    @Override
    public c withParams(Bundle extras) {
        return a(extras);
    }

    @Override
    public c withParam(String key, Object value) {
        return a(key, value);
    }

    @Override
    public c addFlags(int flags) {
        a_4.a(a_4.flags | flags);
        return this;
    }

    @Override
    public void launch(Context context) {
        go(context);
    }

    @Override
    public c with(String key, Object value) {
        return a(key, value);
    }

    @Override
    public c with(Bundle extras) {
        return a(extras);
    }
}
