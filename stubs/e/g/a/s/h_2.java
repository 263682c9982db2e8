package e.g.a.s;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/** Stand-in: Glide's RequestOptions under its minified name; holds the real ones. v is their lock. */
public class h_2 implements a<h_2>, Cloneable {
    private RequestOptions options;
    public boolean v;

    public h_2() {
        this(new RequestOptions());
    }

    public h_2(RequestOptions options) {
        this.options = options;
    }

    @Override
    public RequestOptions glideOptions() {
        if (v && !options.isLocked()) {
            options.lock();
        }
        return options;
    }

    /** Options changed in place are these; a copy Glide made (auto-cloning) is a copy of these. */
    @Override
    public a<h_2> withGlideOptions(BaseRequestOptions<?> changed) {
        if (changed == options) {
            return this;
        }
        h_2 copy = (h_2) clone();
        copy.options = (RequestOptions) changed;
        return copy;
    }

    @Override
    public a clone() {
        try {
            h_2 copy = (h_2) super.clone();
            copy.options = options.clone();
            copy.v = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
