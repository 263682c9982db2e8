/*
 * Sets up the app once from its Application. It sets up the toast helper with a styled custom
 * toast, then the push SDK and its intent service, then the router's table of route names to
 * activities with one matcher and one interceptor. Callers reach it through holder, since the
 * constructor is private.
 */
package app.init

import android.app.Application
import app.router.intercept.LoginInterceptor
import app.router.intercept.WebViewInterceptor
import app.toast.message.CustomToast
import app.toast.message.ToastHelper
import app.ui.metrics.DefaultMetrics
import com.chenenyu.router.Router
import com.igexin.sdk.PushManager
import com.ixtevo.shownow.push.PushIntentService
import com.ixtevo.shownow.home.ui.HomeActivity
import com.ixtevo.shownow.location.ui.LocationActivity
import com.ixtevo.shownow.share.common.CommonShareActivity
import com.ixtevo.shownow.react.ui.LoginActivity
import com.ixtevo.shownow.react.ui.ReactNativeActivity
import com.ixtevo.shownow.search.ui.SearchActivity
import com.ixtevo.shownow.share.poster.ui.PosterActivity
import com.ixtevo.shownow.seat.ui.SeatSelectActivity
import com.ixtevo.shownow.widget.hybrid.WebActivity

/** What the app sets up once at start: toasts, push and the route table. */
class AppInit private constructor() {

    fun init(application: Application) {
        // The style is assigned ahead of the createView call on the next lines.
        ToastHelper.style = DefaultMetrics()
        val toast = CustomToast(application)
        toast.setView(ToastHelper.INSTANCE.createView(application))
        ToastHelper.INSTANCE.init(toast)

        // The push manager is initialized before the push intent service is registered with it.
        PushManager.getInstance().initialize(application)
        PushManager.getInstance().registerPushIntentService(application, PushIntentService::class.java)

        Router.addRoute("home", HomeActivity::class.java)
        Router.addRoute("show_search", SearchActivity::class.java)
        Router.addRoute("city_choose", LocationActivity::class.java)
        Router.addRoute("share", CommonShareActivity::class.java)
        Router.addRoute("web_view", WebActivity::class.java)
        Router.addRoute("show_pick_seat", SeatSelectActivity::class.java)
        // Both show_pick_seat and show_presale open the same seat selection activity.
        Router.addRoute("show_presale", SeatSelectActivity::class.java)
        Router.addRoute("react_native", ReactNativeActivity::class.java)
        Router.addRoute("user_login", LoginActivity::class.java)
        Router.addRoute("order_share_poster", PosterActivity::class.java)
        Router.registerMatcher(WebViewInterceptor())
        // The login interceptor is attached only to the react_native and user_login routes, and
        // every other route goes without it.
        Router.addInterceptor(LoginInterceptor(), "react_native", "user_login")
    }

    companion object {
        /**
         * The single instance, made when the companion is first used.
         */
        val holder = AppInit()
    }
}
