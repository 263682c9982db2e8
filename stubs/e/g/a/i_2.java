package e.g.a;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

import e.g.a.o.h_2;
import e.g.a.s.a;

/** Stand-in: Glide's RequestBuilder under its minified name; hands on to the real one. */
public class i_2<T> implements a {
    private RequestBuilder<T> builder;

    public i_2(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    /** into */
    public void a(ImageView view) {
        builder.into(view);
    }

    /** dontAnimate */
    @Override
    public a c() {
        builder = builder.dontAnimate();
        return this;
    }

    /** transform */
    @Override
    @SuppressWarnings("unchecked")
    public a a(h_2[] transformations) {
        builder = builder.transform(transformations);
        return this;
    }

    /** placeholder */
    @Override
    public a a(Drawable drawable) {
        builder = builder.placeholder(drawable);
        return this;
    }
}
