package e.g.a.o;

import com.bumptech.glide.load.Option;

/** Stand-in: Glide's Option under its minified name; holds the real one. */
public final class d<T> {
    public final Option<T> option;

    public d(Option<T> option) {
        this.option = option;
    }
}
