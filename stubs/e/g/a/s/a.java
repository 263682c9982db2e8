package e.g.a.s;

import android.graphics.drawable.Drawable;

import e.g.a.o.h_2;

/** Stand-in: Glide's request options under their minified name, as the app's image loader sets them. */
public interface a {
    /** dontAnimate */
    a c();

    /** transform */
    a a(h_2[] transformations);

    /** placeholder */
    a a(Drawable drawable);
}
