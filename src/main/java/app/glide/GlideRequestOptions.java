/*
 * Subclasses Glide's RequestOptions only to narrow the return type of each chained setter to
 * GlideRequestOptions, so chains stay typed as this class. GlideRequestManager.setRequestOptions
 * turns any plain RequestOptions it receives into this type by applying it onto a new instance.
 * Every override forwards to super and casts the result, and no state is added.
 */
package app.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose chained calls return this type.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    @Override
    @NonNull
    public GlideRequestOptions autoClone() {
        // After autoClone, Glide applies later changes to copies instead of this instance, so a
        // locked shared object can still serve as a starting point; the cast holds because those
        // copies keep this runtime class.
        return (GlideRequestOptions) super.autoClone();
    }
    
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions error(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.error(resourceId);
    }
    
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions useAnimationPool(boolean flag) {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }
    
    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }
    
    @Override
    @NonNull
    public GlideRequestOptions lock() {
        // In Glide, changing a locked options object that is not set to auto-clone throws
        // IllegalStateException.
        return (GlideRequestOptions) super.lock();
    }
    
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }
    
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }
    
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }
    
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions decode(@NonNull Class<?> cls) {
        // Makes the request decode the resource as the given class.
        return (GlideRequestOptions) super.decode(cls);
    }
    
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
        return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
    }
    
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy cacheStrategy) {
        // Chooses which forms of the resource are written to and read from the disk cache: source
        // data, the decoded result, both, or neither.
        return (GlideRequestOptions) super.diskCacheStrategy(cacheStrategy);
    }
    
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        // Chooses how the decoded image is scaled down relative to the requested size before any
        // transformation runs.
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }
    
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions placeholder(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.placeholder(resourceId);
    }
    
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions skipMemoryCache(boolean skip) {
        // With true, the in-memory cache is neither read nor written for this request; the disk
        // cache still applies.
        return (GlideRequestOptions) super.skipMemoryCache(skip);
    }
    
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }
    
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions placeholder(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.placeholder(drawable);
    }
    
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }
    
    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideRequestOptions) super.set(option, value);
    }
    
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions format(@NonNull DecodeFormat format) {
        return (GlideRequestOptions) super.format(format);
    }
    
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0d, to = 1.0d) float multiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(multiplier);
    }
    
    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }
    
    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions apply(@NonNull BaseRequestOptions<?> other) {
        // Copies in the values set on other; where both objects set the same option, other's value
        // wins.
        return (GlideRequestOptions) super.apply(other);
    }
}
