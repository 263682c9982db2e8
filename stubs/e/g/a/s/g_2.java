package e.g.a.s;

import com.bumptech.glide.request.RequestListener;

/** Stand-in: Glide's RequestListener under its minified name. */
public interface g_2<R> extends RequestListener<R> {
}
