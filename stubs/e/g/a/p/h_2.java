package e.g.a.p;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

/** Stand-in: Glide's request manager Lifecycle under its minified name; hands on to the real one. */
public final class h_2 implements Lifecycle {
    private final Lifecycle lifecycle;

    public h_2(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void addListener(@NonNull LifecycleListener listener) {
        lifecycle.addListener(listener);
    }

    @Override
    public void removeListener(@NonNull LifecycleListener listener) {
        lifecycle.removeListener(listener);
    }
}
