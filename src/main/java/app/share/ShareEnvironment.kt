package app.share

/**
 * The keys of the share SDKs: qqKey is the app id registered with WeChat, a setting (system
 * property shownow.wechat.appid) whose shipped value is a placeholder until the app is registered.
 */
object ShareEnvironment {
    /**
     * Read on every access, so a property set later takes effect.
     */
    @JvmStatic
    val qqKey: String
        get() = System.getProperty("shownow.wechat.appid", "wx_app_id_unregistered")
}
