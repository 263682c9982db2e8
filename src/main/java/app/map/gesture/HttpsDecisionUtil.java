/*
 * Decides whether requests should use HTTPS, based on the running Android version, the app's
 * targetSdkVersion and a stored isTargetRequired flag. init loads the flag through SpHelper and
 * reads targetSdkVersion into the shared Config, which shouldUseHttps then consults. On KitKat the
 * answer is always false.
 */
package app.map.gesture;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

/**
 * 判断当前业务场景是HTTP还是HTTPS请求的工具类
 */
public class HttpsDecisionUtil {

    // 单例
    public static class InstanceHolder {
        /**
         * Created once by class initialization when InstanceHolder is first used.
         */
        public static HttpsDecisionUtil instance = new HttpsDecisionUtil();
    }

    public SpHelper prefs;
    /**
     * Volatile, so a Config replaced in init or shouldUseHttps is seen by other threads.
     */
    public volatile Config config;

    public HttpsDecisionUtil(){
        config = new Config();
        prefs = new SpHelper("HttpsDecisionUtil");
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        if (this.config == null) {
            this.config = new Config();
        }
        // Falls back to true when the key is absent, the context is null or the read fails.
        config.enabled = prefs.getBoolean2(context, "isTargetRequired", true);
        config.loadTargetSdk(context);
    }


    public static boolean isKitKat() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT;
    }

    /**
     * 返回业务请求是否应该用https
     * @param business  是否为业务请求，为true时不检查配置
     */
    public boolean shouldUseHttps(boolean business) {
        boolean enable = true;
        // KITKAT 直接返回false
        if (isKitKat()) {
            return false;
        }
        if (!business) {
            if (config == null) {
                config = new Config();
            }

            // When overridden is true, both SDK checks are skipped and HTTPS stays on.
            if (!config.overridden) {
                boolean currentSdkReached = Build.VERSION.SDK_INT >= 28;
                // 未取到 targetSdkVersion 时按 28 处理
                boolean targetSdkReached = !config.enabled || (config.targetSdkVersion <= 0 ? 28 : config.targetSdkVersion) >= 28;
                enable = currentSdkReached && targetSdkReached;
            }
        }
        return enable;
    }

    public static class Config {
        public int targetSdkVersion = 0;
        public boolean enabled = true;
        public boolean overridden = false;

        public void loadTargetSdk(Context context) {
            if(context == null) {
                return;
            }
            // Reads only once: a positive target that is already loaded is kept.
            if (targetSdkVersion <= 0 && Build.VERSION.SDK_INT >= 14) {
                final ApplicationInfo applicationInfo = context.getApplicationContext().getApplicationInfo();
                targetSdkVersion = applicationInfo.targetSdkVersion;
            }
        }
        public void setEnabled(boolean enable) {
            this.enabled = enable;
        }
    }
}
