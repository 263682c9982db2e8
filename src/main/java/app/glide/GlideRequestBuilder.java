package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import e.g.a.i_2;
import e.g.a.j_2;
import e.g.a.k_2;

/**
 * Request builder whose chained calls return this type.
 */
public class GlideRequestBuilder<TranscodeType> extends i_2 implements Cloneable {

    
    public GlideRequestBuilder(@NonNull e.g.a.e_2 glide, @NonNull j_2 requestManager, @NonNull Class cls, @NonNull Context context) {
        super(glide, requestManager, cls, context);
    }
    
    /**
     * Calls super for its effect and returns this, so the result is always this builder whatever
     * super returns.
     */
    @Override
    @CheckResult
    @NonNull
    public i_2 a(@Nullable e.g.a.s.g_2 listener) {
        super.a(listener);
        return this;
    }
    
    /**
     * Like the other overrides, only narrows the return type; each cast assumes super returns this
     * same instance or a copy of it.
     */
    @Override
    @CheckResult
    @NonNull
    public e.g.a.s.a b() {
        return (GlideRequestBuilder) super.b();
    }
    
    @Override
    @CheckResult
    @NonNull
    public e.g.a.s.a c() {
        return (GlideRequestBuilder) super.c();
    }
    
    @Override
    @NonNull
    @CheckResult
    public e.g.a.s.a f() {
        return (GlideRequestBuilder) super.f();
    }
    
    @Override
    @CheckResult
    @NonNull
    public e.g.a.s.a g() {
        return (GlideRequestBuilder) super.g();
    }
    
    @Override
    @CheckResult
    @NonNull
    public e.g.a.s.a h() {
        return (GlideRequestBuilder) super.h();
    }
    
    /**
     * Returns a copy typed as this builder so later options do not change the original.
     */
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder) super.clone();
    }
    
    @Override
    @NonNull
    public i_2 a_5(@NonNull e.g.a.s.a options) {
        return (GlideRequestBuilder) super.a_5(options);
    }
    
    @Override
    @NonNull
    public i_2 b(@Nullable e.g.a.s.g_2 listener) {
        return (GlideRequestBuilder) super.b(listener);
    }
    
    @Override
    @NonNull
    public e.g.a.s.a c(boolean  z) {
        return (GlideRequestBuilder) super.c(z);
    }
    
    /**
     * Delegates to a_5, not super.a, so both names apply options through the same path.
     */
    @Override
    @NonNull
    public e.g.a.s.a a(@NonNull e.g.a.s.a options) {
        return (GlideRequestBuilder) super.a_5(options);
    }
    
    @Override
    @NonNull
    @CheckResult
    public e.g.a.s.a b(@DrawableRes int resourceId) {
        return (GlideRequestBuilder) super.b(resourceId);
    }
    
    @Override
    @NonNull
    @CheckResult
    public e.g.a.s.a a(@NonNull Class cls) {
        return (GlideRequestBuilder) super.a(cls);
    }
    
    @Override
    @NonNull
    @CheckResult
    public e.g.a.s.a b(boolean  z) {
        return (GlideRequestBuilder) super.b(z);
    }
    
    @Override
    @NonNull
    @CheckResult
    public e.g.a.s.a a(@NonNull e.g.a.o.j.i_2 cacheStrategy) {
        return (GlideRequestBuilder) super.a(cacheStrategy);
    }
    
    @Override
    @NonNull
    @CheckResult
    public e.g.a.s.a a(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder) super.a(downsampleStrategy);
    }
    
    @Override
    @NonNull
    @CheckResult
    public e.g.a.s.a a(@DrawableRes int resourceId) {
        return (GlideRequestBuilder) super.a(resourceId);
    }
    
    /**
     * Both load overloads route through b and return this builder rather than a new one.
     */
    @Override
    @CheckResult
    @NonNull
    public i_2 a(@Nullable Object obj) {
        b(obj);
        return this;
    }
    
    @Override
    @CheckResult
    @NonNull
    public i_2 a(@Nullable String str) {
        b(str);
        return this;
    }
    
    @Override
    @NonNull
    @CheckResult
    public e.g.a.s.a a(boolean  z) {
        return (GlideRequestBuilder) super.a(z);
    }
    
    @Override
    @NonNull
    @CheckResult
    public e.g.a.s.a a(int width, int height) {
        return (GlideRequestBuilder) super.a(width, height);
    }
    
    @Override
    @NonNull
    @CheckResult
    public e.g.a.s.a a(@Nullable Drawable drawable) {
        return (GlideRequestBuilder) super.a(drawable);
    }
    
    @Override
    @NonNull
    @CheckResult
    public e.g.a.s.a a(@NonNull Priority priority) {
        return (GlideRequestBuilder) super.a(priority);
    }
    
    @Override
    @NonNull
    @CheckResult
    public e.g.a.s.a a(@NonNull e.g.a.o.d option, @NonNull Object value) {
        return (GlideRequestBuilder) super.a(option, value);
    }
    
    @Override
    @NonNull
    @CheckResult
    public e.g.a.s.a a(@NonNull e.g.a.o.b format) {
        return (GlideRequestBuilder) super.a(format);
    }
    
    @Override
    @NonNull
    @CheckResult
    public e.g.a.s.a a(@FloatRange(from = 0.0d, to = 1.0d) float f) {
        return (GlideRequestBuilder) super.a(f);
    }
    
    @Override
    @CheckResult
    @NonNull
    public e.g.a.s.a a(@NonNull e.g.a.o.h_2 transformation) {
        // A single transformation goes through the two-argument overload with true instead of
        // super.
        return (GlideRequestBuilder) a(transformation, true);
    }
    
    @Override
    @NonNull
    @CheckResult
    public e.g.a.s.a a(@NonNull e.g.a.o.h_2[] transformations) {
        return (GlideRequestBuilder) super.a(transformations);
    }
    
    @Override
    @NonNull
    @CheckResult
    public i_2 a(@NonNull k_2 transition) {
        super.a(transition);
        return this;
    }
}
