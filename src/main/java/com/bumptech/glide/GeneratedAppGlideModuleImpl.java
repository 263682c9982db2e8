package com.bumptech.glide;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

import app.glide.GlideRequestManager;
import app.glide.ShowNowGlideModule;
import com.bumptech.glide.manager.RequestManagerRetriever;

/**
 * What Glide's annotation processor generates for the app's @GlideModule, which Glide looks up by
 * this name: the module, and request managers made as the app's generated GlideRequestManager.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final ShowNowGlideModule appGlideModule = new ShowNowGlideModule();

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Options, components and manifest parsing all come from the one module instance.
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // No library module is excluded.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Every request manager Glide creates through this factory is a GlideRequestManager, so
        // the app's generated request methods are available on it.
        return (glide, lifecycle, treeNode, context) ->
                new GlideRequestManager(glide, lifecycle, treeNode, context);
    }
}
