package e.g.a.o.j;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Stand-in: Glide's DiskCacheStrategy under its minified name; holds the real one. */
public final class i_2 {
    public final DiskCacheStrategy strategy;

    public i_2(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }
}
