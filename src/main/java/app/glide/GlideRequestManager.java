package app.glide;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import e.g.a.i_2;
import e.g.a.j_2;
import e.g.a.p.m_2;

/**
 * Request manager that creates {@link GlideRequestBuilder} instances and
 * applies options as {@link GlideRequestOptions}.
 */
public class GlideRequestManager extends j_2 {

    public GlideRequestManager(@NonNull e.g.a.e_2 glide, @NonNull e.g.a.p.h_2 lifecycle, @NonNull m_2 treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }
    
    /**
     * Options that are not already GlideRequestOptions are merged into a fresh instance first, so
     * the stored options are always of that type.
     */
    @Override
    public void a(@NonNull e.g.a.s.h_2 options) {
        super.a(!(options instanceof GlideRequestOptions) ? new GlideRequestOptions().a(options) : options);
    }
    
    /**
     * Builds the subclass builder so every load from this manager yields a GlideRequestBuilder; c
     * and d are passed on as the inherited fields.
     */
    @Override
    @NonNull
    @CheckResult
    public i_2 a(@NonNull Class cls) {
        return new GlideRequestBuilder(this.c, this, cls, this.d);
    }
    
    @Override
    @NonNull
    @CheckResult
    public i_2 b() {
        return (GlideRequestBuilder) super.b();
    }
    
    @Override
    @NonNull
    @CheckResult
    public i_2 c() {
        return (GlideRequestBuilder) super.c();
    }
    
    /**
     * Both load overloads start from c() and then set the model.
     */
    @Override
    @NonNull
    @CheckResult
    public i_2 a(@Nullable Object obj) {
        return (GlideRequestBuilder) c().a(obj);
    }
    
    @Override
    @NonNull
    @CheckResult
    public i_2 a(@Nullable String str) {
        return (GlideRequestBuilder) c().a(str);
    }
}
