package app.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/** The app's Glide module: Glide's generated request API for it is GlideRequestManager, GlideRequestBuilder and GlideRequestOptions. */
@GlideModule
public final class ShowNowGlideModule extends AppGlideModule {
}
