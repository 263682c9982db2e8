package e.g.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import e.g.a.p.h_2;
import e.g.a.p.m_2;

/**
 * Stand-in: Glide's RequestManager under its minified name. It is a real RequestManager; every
 * builder it makes goes through a(Class) and its options through a(s.h_2), which subclasses
 * override as Glide's generated API does.
 */
public class j_2 extends RequestManager {
    /** The Glide and the context the manager was made with. */
    protected final e_2 c;
    protected final Context d;

    public j_2(e_2 glide, h_2 lifecycle, m_2 treeNode, Context context) {
        super(glide.glide, lifecycle, treeNode, context);
        this.c = glide;
        this.d = context;
    }

    /** setRequestOptions */
    public void a(e.g.a.s.h_2 options) {
        super.setRequestOptions(options.glideOptions());
    }

    @Override
    protected synchronized void setRequestOptions(RequestOptions options) {
        a(new e.g.a.s.h_2(options));
    }

    /** as */
    public i_2 a(Class cls) {
        return new i_2<>(c, this, cls, d);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <R> RequestBuilder<R> as(Class<R> resourceClass) {
        return a(resourceClass);
    }

    /** asBitmap */
    public i_2 b() {
        return (i_2) asBitmap();
    }

    /** asDrawable */
    public i_2 c() {
        return (i_2) asDrawable();
    }

    /** load */
    public i_2 a(Object model) {
        return (i_2) load(model);
    }

    /** load */
    @SuppressWarnings("unchecked")
    public i_2<Drawable> a(String url) {
        return (i_2<Drawable>) load(url);
    }
}
