package e.g.a;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;

/** Stand-in: Glide's RequestManager under its minified name; hands on to the real one. */
public class j_2 {
    private final RequestManager manager;

    public j_2(RequestManager manager) {
        this.manager = manager;
    }

    public i_2<Drawable> a(String url) {
        return new i_2<>(manager.load(url));
    }
}
