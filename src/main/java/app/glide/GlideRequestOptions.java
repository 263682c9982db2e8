package app.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import e.g.a.o.j.i_2;

/**
 * Request options whose chained calls return this type.
 */
public final class GlideRequestOptions extends e.g.a.s.h_2 implements Cloneable {

    /**
     * Each override only narrows the return to GlideRequestOptions so chained calls keep this
     * type; behaviour stays in the superclass.
     */
    @Override
    @NonNull
    public e.g.a.s.a a() {
        return (GlideRequestOptions) super.a();
    }
    
    @Override
    @NonNull
    @CheckResult
    public e.g.a.s.a b(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.b(resourceId);
    }
    
    @Override
    @NonNull
    @CheckResult
    public e.g.a.s.a c(boolean  z) {
        return (GlideRequestOptions) super.c(z);
    }
    
    /**
     * The cast holds only if super.clone() keeps the runtime class, which Object.clone does.
     */
    @Override
    @CheckResult
    public e.g.a.s.a clone() {
        return (GlideRequestOptions) super.clone();
    }
    
    /**
     * Sets the field v directly and returns this without calling super, so no copy is made and
     * this instance itself is changed.
     */
    @Override
    @NonNull
    public e.g.a.s.a e() {
        v = true;
        return this;
    }
    
    @Override
    @NonNull
    @CheckResult
    public e.g.a.s.a f() {
        return (GlideRequestOptions) super.f();
    }
    
    @Override
    @NonNull
    @CheckResult
    public e.g.a.s.a g() {
        return (GlideRequestOptions) super.g();
    }
    
    @Override
    @NonNull
    @CheckResult
    public e.g.a.s.a h() {
        return (GlideRequestOptions) super.h();
    }
    
    @Override
    @NonNull
    @CheckResult
    public e.g.a.s.a a(@NonNull Class cls) {
        return (GlideRequestOptions) super.a(cls);
    }
    
    @Override
    @NonNull
    @CheckResult
    public e.g.a.s.a b(boolean  z) {
        return (GlideRequestOptions) super.b(z);
    }
    
    @Override
    @NonNull
    @CheckResult
    public e.g.a.s.a a(@NonNull i_2 cacheStrategy) {
        return (GlideRequestOptions) super.a(cacheStrategy);
    }
    
    @Override
    @NonNull
    @CheckResult
    public e.g.a.s.a a(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.a(downsampleStrategy);
    }
    
    @Override
    @NonNull
    @CheckResult
    public e.g.a.s.a a(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.a(resourceId);
    }
    
    @Override
    @NonNull
    @CheckResult
    public e.g.a.s.a a(boolean  z) {
        return (GlideRequestOptions) super.a(z);
    }
    
    @Override
    @NonNull
    @CheckResult
    public e.g.a.s.a a(int width, int height) {
        return (GlideRequestOptions) super.a(width, height);
    }
    
    @Override
    @NonNull
    @CheckResult
    public e.g.a.s.a a(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.a(drawable);
    }
    
    @Override
    @NonNull
    @CheckResult
    public e.g.a.s.a a(@NonNull Priority priority) {
        return (GlideRequestOptions) super.a(priority);
    }
    
    @Override
    @NonNull
    @CheckResult
    public e.g.a.s.a a(@NonNull e.g.a.o.d option, @NonNull Object value) {
        return (GlideRequestOptions) super.a(option, value);
    }
    
    @Override
    @NonNull
    @CheckResult
    public e.g.a.s.a a(@NonNull e.g.a.o.b format) {
        return (GlideRequestOptions) super.a(format);
    }
    
    @Override
    @NonNull
    @CheckResult
    public e.g.a.s.a a(@FloatRange(from = 0.0d, to = 1.0d) float f) {
        return (GlideRequestOptions) super.a(f);
    }
    
    @Override
    @CheckResult
    @NonNull
    public e.g.a.s.a a(@NonNull e.g.a.o.h_2 transformation) {
        // Calls the two-argument overload with true rather than super, so a single transformation
        // takes the same path as that overload.
        return (GlideRequestOptions) a(transformation, true);
    }
    
    /**
     * Takes any options object and merges it in; the manager relies on this to wrap options that
     * are not already GlideRequestOptions.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions a(@NonNull e.g.a.s.a<?> other) {
        return (GlideRequestOptions) super.a(other);
    }
}
