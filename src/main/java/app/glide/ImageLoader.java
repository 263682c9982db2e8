/*
 * Wraps a Glide RequestManager and one current Drawable request so that an image load can be set
 * up in chained steps and sent to an ImageView. Factory gets the manager from a View or a
 * Fragment. load starts a new request from that manager, and dontAnimate, roundedCorners and
 * placeholder each replace the held request with the configured one and return this same loader.
 * into hands the finished request to Glide. load must come first: until it runs, requestBuilder is
 * null and every other call fails its null check.
 */
package app.glide;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.jvm.internal.DefaultConstructorMarker;
import i.j.b.p;

/**
 * 支持链式调用
 * <p>
 * 注意：每次调用的 requestOptions: RequestOptions 对象的配置会累计叠加，即可以在一次对象调用中链式配置叠加，
 * 也可以拆分成多次分别配置，前提是需要传递上一次的 ImageLoader 对象。
 */
public final class ImageLoader {

    /**
     * The shared Factory; its constructor ignores its argument, so null is passed.
     */
    public static final Factory Companion = new Factory(null);

    public RequestManager requestManager;
    /**
     * Null until load runs; each configuring call stores whatever instance the builder call
     * returns, rather than assuming it is unchanged.
     */
    public RequestBuilder<Drawable> requestBuilder;

    public ImageLoader(RequestManager requestManager) {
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

        RequestBuilder<Drawable> iRequestBuilder = this.requestBuilder;
        if (iRequestBuilder == null) {
            p.c("requestBuilder");
            throw null;
        }
        // Starts the load with the view as the request's target.
        iRequestBuilder.into(view);
    }

    public final ImageLoader dontAnimate() {
        RequestBuilder<Drawable> builder = requestBuilder;
        if (builder == null) {
            p.c("requestBuilder");
            throw null;
        }
        RequestBuilder<Drawable> updated = builder.dontAnimate();
        p.a(updated, "requestBuilder.dontAnimate()");
        this.requestBuilder = updated;
        return this;
    }

    public final ImageLoader roundedCorners(int radius) {
        RequestBuilder<Drawable> builder = requestBuilder;
        if (builder == null) {
            p.c("requestBuilder");
            throw null;
        }
        // Applies two transformations in order: CenterCrop first, then RoundedCorners with the
        // given radius.
        RequestBuilder<Drawable> updated = builder.transform(new Transformation[] {new CenterCrop(), new RoundedCorners(radius)});
        p.a(updated, "requestBuilder.transform\u2026, RoundedCorners(radius))");
        // Example: with radius 16, the source is first cropped to fill the view, and then 16-pixel
        // corners are rounded on that final bitmap. Rounding first would let the crop cut the
        // rounded corners away.
        this.requestBuilder = updated;
        return this;
    }

    public final ImageLoader placeholder(Drawable drawable) {
        RequestBuilder<Drawable> builder = requestBuilder;
        if (builder == null) {
            p.c("requestBuilder");
            throw null;
        }
        RequestBuilder<Drawable> updated = builder.placeholder(drawable);
        p.a(updated, "requestBuilder.placeholder(drawable)");
        this.requestBuilder = updated;
        return this;
    }

    public final ImageLoader load(String url) {
        // Starts a new request from the manager and discards what requestBuilder held, so options
        // set before load are lost; configure the request after calling load.
        RequestBuilder<Drawable> builder = this.requestManager.load(url);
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

            // The manager follows the lifecycle of the Fragment or Activity that holds the view,
            // so its loads pause and clear with that lifecycle.
            RequestManager manager = Glide.with(view);
            p.a(manager, "GlideApp.with(view)");
            return new ImageLoader(manager);
        }

        public final ImageLoader forFragment(Fragment fragment) {
            if (fragment == null) {
                p.a("fragment");
                throw null;
            }

            RequestManager manager = Glide.with(fragment);
            p.a(manager, "GlideApp.with(fragment)");
            return new ImageLoader(manager);
        }

        /**
         * The marker argument is not used.
         */
        public Factory(DefaultConstructorMarker marker) {
        }
    }
}
