package e.g.a;

import com.bumptech.glide.TransitionOptions;

/** Stand-in: Glide's TransitionOptions under its minified name. */
public abstract class k_2<C extends k_2<C, T>, T> extends TransitionOptions<C, T> {
}
