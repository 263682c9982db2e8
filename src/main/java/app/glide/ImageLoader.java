package app.glide;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import e.g.a.i_2;
import e.g.a.j_2;
import e.g.a.o.l.b.r;

import i.j.b.m_2;
import i.j.b.p;

/**
 * 支持链式调用
 * <p>
 * 注意：每次调用的 requestOptions: RequestOptions 对象的配置会累计叠加，即可以在一次对象调用中链式配置叠加，
 * 也可以拆分成多次分别配置，前提是需要传递上一次的 ImageLoader 对象。
 */
public final class ImageLoader {

    /**
     * Static entry point used to obtain an ImageLoader for a View or Fragment.
     */
    public static final Factory Companion = new Factory(null);

    public j_2 requestManager;
    public i_2<Drawable> requestBuilder;

    /**
     * A null manager fails at once through p.a instead of later at load time.
     */
    public ImageLoader(j_2 requestManager) {
        if (requestManager == null) {
            p.a("requestManager");
            throw null;
        }

        this.requestManager = requestManager;
    }

    public final void into(ImageView view) {
        if (view == null) {
            p.a("view");
            throw null;
        }

        // load must run before into or any option method; until then requestBuilder is null and
        // p.c throws.
        i_2<Drawable> iRequestBuilder = this.requestBuilder;
        if (iRequestBuilder == null) {
            p.c("requestBuilder");
            throw null;
        }
        iRequestBuilder.a((ImageView) view);
    }

    public final ImageLoader dontAnimate() {
        e.g.a.s.a RequestOptions = requestBuilder;
        if (RequestOptions == null) {
            p.c("requestBuilder");
            throw null;
        }
        // Each option call stores the returned builder back, so settings build up across calls on
        // the same ImageLoader.
        e.g.a.s.a updated = RequestOptions.c();
        p.a(updated, "requestBuilder.dontAnimate()");
        this.requestBuilder = (i_2)updated;
        return this;
    }

    public final ImageLoader roundedCorners(int radius) {
        e.g.a.s.a RequestOptions = requestBuilder;
        if (RequestOptions == null) {
            p.c("requestBuilder");
            throw null;
        }
        // Applies two transformations in order: the g_2 transformation first, then r with the
        // given radius.
        e.g.a.s.a updated = RequestOptions.a(new e.g.a.o.h_2[] {new e.g.a.o.l.b.g_2(), new r(radius)});
        p.a(updated, "requestBuilder.transform\u2026, RoundedCorners(radius))");
        this.requestBuilder = (i_2)updated;
        return this;
    }

    public final ImageLoader placeholder(Drawable drawable) {
        e.g.a.s.a RequestOptions = requestBuilder;
        if (RequestOptions == null) {
            p.c("requestBuilder");
            throw null;
        }
        e.g.a.s.a updated = RequestOptions.a(drawable);
        p.a(updated, "requestBuilder.placeholder(drawable)");
        this.requestBuilder = (i_2)updated;
        return this;
    }

    /**
     * Starts a new request, replacing the previous builder, so options set before load are
     * dropped.
     */
    public final ImageLoader load(String url) {
        i_2<Drawable> builder = this.requestManager.a(url);
        p.a(builder, "requestManager.load(url)");
        this.requestBuilder = builder;
        return this;
    }




    public static final class Factory {
        /**
         * 通过 View 对象构建 RequestManager 对象
         */

        public final ImageLoader forView(View view) {
            if (view == null) {
                p.a("view");
                throw null;
            }

            // The cast assumes the app's Glide setup returns a GlideRequestManager; otherwise it
            // throws ClassCastException.
            j_2 manager = e.g.a.e_2.a(view);
            p.a(manager, "GlideApp.with(view)");
            return new ImageLoader((j_2) manager);
        }

        public final ImageLoader forFragment(Fragment fragment) {
            if (fragment == null) {
                p.a("fragment");
                throw null;
            }

            j_2 manager = e.g.a.e_2.a(fragment);
            p.a(manager, "GlideApp.with(fragment)");
            return new ImageLoader((j_2) manager);
        }

        /**
         * The marker argument is unused; only Companion is built, with null.
         */
        public Factory(m_2 marker) {
        }
    }
}
