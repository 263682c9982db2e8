package app.glide;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager that creates {@link GlideRequestBuilder} instances and
 * applies options as {@link GlideRequestOptions}.
 */
public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }
    
    /**
     * Options that are not already GlideRequestOptions are merged into a fresh instance first, so
     * the stored options are always of that type.
     */
    @Override
    protected synchronized void setRequestOptions(@NonNull RequestOptions options) {
        super.setRequestOptions(!(options instanceof GlideRequestOptions) ? new GlideRequestOptions().apply(options) : options);
    }
    
    /**
     * Builds the subclass builder so every load from this manager yields a GlideRequestBuilder;
     * glide and context are passed on as the inherited fields.
     */
    @Override
    @NonNull
    @CheckResult
    public <ResourceType> GlideRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> cls) {
        return new GlideRequestBuilder<>(this.glide, this, cls, this.context);
    }
    
    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }
    
    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }
    
    /**
     * Both load overloads start from asDrawable() and then set the model.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<Drawable> load(@Nullable Object obj) {
        return (GlideRequestBuilder) asDrawable().load(obj);
    }
    
    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<Drawable> load(@Nullable String str) {
        return (GlideRequestBuilder) asDrawable().load(str);
    }
}
