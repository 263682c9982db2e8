package e.g.a;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;

import e.g.a.s.a;
import e.g.a.s.g_2;

/** Stand-in: Glide's RequestBuilder under its minified name. It is a real RequestBuilder; its options are e.g.a.s.a's. */
public class i_2<T> extends RequestBuilder<T> implements a<i_2<T>> {
    public i_2(e_2 glide, j_2 requestManager, Class<T> cls, Context context) {
        super(glide.glide, requestManager, cls, context);
    }

    @Override
    public BaseRequestOptions<?> glideOptions() {
        return this;
    }

    /** Glide's options return this builder, or its copy once auto-cloning. */
    @Override
    public a<i_2<T>> withGlideOptions(BaseRequestOptions<?> changed) {
        return (i_2<T>) changed;
    }

    /** into */
    public void a(ImageView view) {
        into(view);
    }

    /** load */
    public i_2<T> a(Object model) {
        return b(model);
    }

    /** load */
    public i_2<T> a(String url) {
        return b(url);
    }

    /** loadGeneric: sets the model */
    public i_2<T> b(Object model) {
        return (i_2<T>) load(model);
    }

    /** listener */
    public i_2<T> a(g_2<T> listener) {
        return (i_2<T>) listener(listener);
    }

    /** addListener */
    public i_2<T> b(g_2<T> listener) {
        return (i_2<T>) addListener(listener);
    }

    /** apply */
    public i_2<T> a_5(a<?> options) {
        return (i_2<T>) apply(options.glideOptions());
    }

    /** transition */
    @SuppressWarnings("unchecked")
    public i_2<T> a(k_2 transition) {
        return (i_2<T>) transition(transition);
    }
}
