package e.g.a.o;

import com.bumptech.glide.load.DecodeFormat;

/** Stand-in: Glide's DecodeFormat under its minified name; holds the real one. */
public final class b {
    public final DecodeFormat format;

    public b(DecodeFormat format) {
        this.format = format;
    }
}
