/*
 * Holds one process-wide React Native instance manager, created on first access and reused
 * afterwards.
 */
package com.ixtevo.shownow.react

import app.extension.react.ExtraReactPackage
import com.BV.LinearGradient.LinearGradientPackage
import com.brentvatne.react.ReactVideoPackage
import com.dylanvann.fastimage.FastImageViewPackage
import com.facebook.react.ReactInstanceManager
import com.facebook.react.common.LifecycleState
import com.facebook.react.shell.MainReactPackage
import com.ixtevo.shownow.base.App
import com.ixtevo.shownow.react.component.extradimensions.ExtraDimensionsPackage

/**
 * RN加载辅助类（instanceManager创建维护）
 */
object ReactCacheManager {
    /**
     * The SYNCHRONIZED lazy runs createReactInstanceManager once even when several threads read
     * the property at the same time, and later reads return that same manager.
     */
    val reactInstanceManager: ReactInstanceManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        createReactInstanceManager()
    }

    /**
     * Loads the JS bundle from the asset index.jsbundle with developer support off, registers the
     * listed native packages and starts in the RESUMED lifecycle state.
     */
    private fun createReactInstanceManager(): ReactInstanceManager {
        val build = ReactInstanceManager.builder()
                .setApplication(App.application)
                .setBundleAssetName("index.jsbundle")
                .setJSMainModulePath("index")
                .addPackages(arrayListOf(
                    MainReactPackage(),
                    FastImageViewPackage(),
                    LinearGradientPackage(),
                    ExtraReactPackage(),
                    ReactVideoPackage(),
                    ReactNativePackage(),
                    ExtraDimensionsPackage()))
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.RESUMED)
                .build()
        return build
    }
}
