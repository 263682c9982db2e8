package e.g.a.s;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

import e.g.a.o.b;
import e.g.a.o.d;
import e.g.a.o.h_2;

/**
 * Stand-in: Glide's BaseRequestOptions under its minified name, as the app's generated request
 * API and image loader call it. Each option hands on to the real options that glideOptions()
 * gives, and withGlideOptions takes back what Glide returns (the same options, or their copy).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public interface a<T> {
    BaseRequestOptions<?> glideOptions();

    a<T> withGlideOptions(BaseRequestOptions<?> changed);

    /** autoClone */
    default a<T> a() {
        return withGlideOptions(glideOptions().autoClone());
    }

    /** lock */
    default a<T> e() {
        return withGlideOptions(glideOptions().lock());
    }

    /** centerCrop */
    default a<T> b() {
        return withGlideOptions(glideOptions().centerCrop());
    }

    /** dontAnimate */
    default a<T> c() {
        return withGlideOptions(glideOptions().dontAnimate());
    }

    /** centerInside */
    default a<T> f() {
        return withGlideOptions(glideOptions().centerInside());
    }

    /** circleCrop */
    default a<T> g() {
        return withGlideOptions(glideOptions().circleCrop());
    }

    /** fitCenter */
    default a<T> h() {
        return withGlideOptions(glideOptions().fitCenter());
    }

    /** skipMemoryCache */
    default a<T> a(boolean skip) {
        return withGlideOptions(glideOptions().skipMemoryCache(skip));
    }

    /** onlyRetrieveFromCache */
    default a<T> b(boolean only) {
        return withGlideOptions(glideOptions().onlyRetrieveFromCache(only));
    }

    /** useAnimationPool */
    default a<T> c(boolean use) {
        return withGlideOptions(glideOptions().useAnimationPool(use));
    }

    /** placeholder */
    default a<T> a(int resourceId) {
        return withGlideOptions(glideOptions().placeholder(resourceId));
    }

    /** error */
    default a<T> b(int resourceId) {
        return withGlideOptions(glideOptions().error(resourceId));
    }

    /** placeholder */
    default a<T> a(Drawable drawable) {
        return withGlideOptions(glideOptions().placeholder(drawable));
    }

    /** override */
    default a<T> a(int width, int height) {
        return withGlideOptions(glideOptions().override(width, height));
    }

    /** sizeMultiplier */
    default a<T> a(float multiplier) {
        return withGlideOptions(glideOptions().sizeMultiplier(multiplier));
    }

    /** priority */
    default a<T> a(Priority priority) {
        return withGlideOptions(glideOptions().priority(priority));
    }

    /** decode */
    default a<T> a(Class cls) {
        return withGlideOptions(glideOptions().decode(cls));
    }

    /** diskCacheStrategy */
    default a<T> a(e.g.a.o.j.i_2 cacheStrategy) {
        return withGlideOptions(glideOptions().diskCacheStrategy(cacheStrategy.strategy));
    }

    /** downsample */
    default a<T> a(DownsampleStrategy strategy) {
        return withGlideOptions(glideOptions().downsample(strategy));
    }

    /** set */
    default a<T> a(d option, Object value) {
        return withGlideOptions(((BaseRequestOptions) glideOptions()).set(option.option, value));
    }

    /** format */
    default a<T> a(b format) {
        return withGlideOptions(glideOptions().format(format.format));
    }

    /** transform */
    default a<T> a(h_2 transformation) {
        return withGlideOptions(glideOptions().transform(transformation));
    }

    /** transform, or optionalTransform when not required */
    default a<T> a(h_2 transformation, boolean required) {
        return withGlideOptions(required ? glideOptions().transform(transformation) : glideOptions().optionalTransform(transformation));
    }

    /** transform */
    default a<T> a(h_2[] transformations) {
        return withGlideOptions(glideOptions().transform(transformations));
    }

    /** apply */
    default a<T> a(a<?> other) {
        return withGlideOptions(glideOptions().apply(other.glideOptions()));
    }
}
