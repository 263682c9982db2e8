/*
 * Turns a page tag into a navigation request through the chenenyu Router, and records tracked page
 * views through CellFormatter. rnToComponentPage picks a route by checking the tag with p.a
 * against PageComponentEnum types. A long list of pages share the react_native route; login,
 * customer service and web view each have their own handling; any other tag is used as the route
 * path itself. routerToRN builds, but does not start, a request for an enum value. The PageTracker
 * methods delegate to CellFormatter with this instance.
 */
package com.ixtevo.shownow.react;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.customer.service.CustomerServiceLauncher;
import app.location.cell.CellFormatter;
import app.tracking.PageTracker;

import com.weltavan.framework.constant.PageComponentEnum;
import com.ixtevo.shownow.user.User;

import com.chenenyu.router.AbsRouter;
import com.chenenyu.router.IRouter;
import com.chenenyu.router.Router;

import i.j.b.p;

import org.json.JSONObject;

/**
 * 路由入口
 */
public final class ReactRouter implements PageTracker {
    /**
     * Shared instance; rnToComponentPage reaches routerToRN through it when it sends a logged-out
     * user to login.
     */
    public static final ReactRouter INSTANCE = new ReactRouter();

    @Override
    public void registerFromPage(String screenUrl){
        if (screenUrl != null) {
            // Registration is delegated directly, so a null screenUrl never reaches CellFormatter.
            CellFormatter.registerFromPage(screenUrl);
        } else {
            p.a("screenUrl");
            throw null;
        }
    }

    /**
     *  跳转到组件页面
     * @param module 页面Tag
     * @param bundle 页面跳转传递数据
     * @param context 页面context
     */
    public final void rnToComponentPage(String module, Bundle bundle, Context context){
        // module must be non-null, but context is checked after it, and a null context makes the
        // method return without tracking or navigating.
        if (module == null){
            p.a("module");
            throw null;
        }

        if (context == null) {
            return;
        }

        // When any of these checks holds, the page opens on the react_native route with the tag
        // under moduleName plus the caller's bundle. Unlike routerToRN, no pageName extra is added
        // here.
        if (p.a((Object) module, (Object) PageComponentEnum.USER_REGISTER.type) ||//注册
                p.a((Object) module, (Object) PageComponentEnum.USER_FORGET_PASSWORD.type) ||//忘记密码
                p.a((Object) module, (Object) PageComponentEnum.USER_SMS_CODE.type) ||//获取验证码
                p.a((Object) module, (Object) PageComponentEnum.USER_RESET_PASSWORD.type)||//重置密码
                p.a((Object) module, (Object) PageComponentEnum.ORDER_CONFIRM.type)||//订单确认
                p.a((Object) module, (Object) PageComponentEnum.ADDRESS_CREATE.type)||//创建地址
                p.a((Object) module, (Object) PageComponentEnum.SHOW_DETAIL.type)||//演出详情
                p.a((Object) module, (Object) PageComponentEnum.ORDER_DETAIL.type)||//订单详情
                p.a((Object) module, (Object) PageComponentEnum.ORDER_LIST.type)||//订单列表
                p.a((Object) module, (Object) PageComponentEnum.ADDRESS_EDIT.type)||//编辑地址
                p.a((Object) module, (Object) PageComponentEnum.ADDRESS_LIST.type)||//地址列表
                p.a((Object) module, (Object) PageComponentEnum.USER_CENTER.type)||//个人中心
                p.a((Object) module, (Object) PageComponentEnum.COUPON_LIST.type)||//优惠卷
                p.a((Object) module, (Object) PageComponentEnum.LOGISTICS.type)||//物流
                p.a((Object) module, (Object) PageComponentEnum.SHOW_FAVORITES.type)||//收藏列表
                p.a((Object) module, (Object) PageComponentEnum.USER_ABOUT_US.type)||//关于我们
                p.a((Object) module, (Object) PageComponentEnum.USER_LEGAL.type)||//法律
                p.a((Object) module, (Object) PageComponentEnum.USER_SETTING_SMS_CODE.type)||//设置获取验证码
                p.a((Object) module, (Object) PageComponentEnum.USER_LANGUAGE_SETTING.type)||//语言设置
                p.a((Object) module, (Object) PageComponentEnum.USER_MODIFY_PASSWORD.type)||//编辑密码
                p.a((Object) module, (Object) PageComponentEnum.USER_MODIFY_NAME.type)||//编辑名称
                p.a((Object) module, (Object) PageComponentEnum.SHOW_VENUE_MAP.type)||//场馆地图
                p.a((Object) module, (Object) PageComponentEnum.USER_SETTING.type)||//设置
                p.a((Object) module, (Object) PageComponentEnum.SHOW_RESERVATION.type)||//预约演出购买页面
                p.a((Object) module, (Object) PageComponentEnum.SHOW_RESERVATION_SUCCESS.type)||//预约演出购买成功
                p.a((Object) module, (Object) PageComponentEnum.SHOW_RESERVATION_LIST.type)||//预约演出列表
                p.a((Object) module, (Object) PageComponentEnum.ORDER_SUCCESS.type)//下单成功
        ){

            // The page view is tracked with a fresh empty JSONObject and the tag before the
            // request is built, so it is recorded even if navigation then fails.
            CellFormatter.trackPage$default(this,new JSONObject(),module,null,null,12,null);
            IRouter request = Router.build("react_native");
            request.with(ReactParams.MODULE_NAME.getKey(),module);
            request.with(bundle);
            request.go(context);

        }else if (p.a((Object) module, (Object) PageComponentEnum.USER_LOGIN.type)){//登录页面

            CellFormatter.trackPage$default(this,new JSONObject(),module,null,null,12,null);
            // Same extras as the react_native branch, but without the new-task and clear-top flags
            // that routerToRN sets on its login request.
            IRouter request = Router.build("user_login");
            request.with(ReactParams.MODULE_NAME.getKey(),module);
            request.with(bundle);
            request.go(context);

        }else if (p.a((Object) module, (Object) PageComponentEnum.ONLINE_CUSTOMER.type)) { //在线客服入口

            CellFormatter.trackPage$default(this,new JSONObject(),module,null,null,12,null);

            if (context != null) {
                if (User.Companion.getCurrentUser().isLogin()) {
                    // For a logged-in user the launcher needs an AppCompatActivity. Any other
                    // Context type raises IllegalArgumentException, after the page view has
                    // already been tracked.
                    if (!(context instanceof AppCompatActivity)) {
                        throw new IllegalArgumentException("activity must be AppCompatActivity");
                    } else {
                        CustomerServiceLauncher customerService = new CustomerServiceLauncher((AppCompatActivity) context);
                        String configId = "YOUR_CUSTOMER_SERVICE_APP_ID";
                        String cellphone = User.Companion.getCurrentUser().getCellphone();
                        String userId = User.Companion.getCurrentUser().getUserId();
                        customerService.start(configId,cellphone,userId);
                    }
                } else {
                    // A logged-out user is sent to login instead. routerToRN tracks again, so this
                    // path records both the customer-service tag and the login tag.
                    INSTANCE.routerToRN(PageComponentEnum.USER_LOGIN).go(context);
                }
            }
        }else if (p.a((Object) module, (Object) PageComponentEnum.WEB_VIEW.type)){//webView页面
            CellFormatter.trackPage$default(this,new JSONObject(),module,null,null,12,null);
            // With a null bundle the web view is not opened, though the page view was still
            // tracked above.
            if (bundle != null){
                IRouter request = Router.build("web_view");
                request.with(bundle);
                request.go(context);
            }

        }else{
            // Fallback: the tag itself is the route path. The cast exposes mRouteRequest, so
            // Uri.parse(module) can also be set as the request data. This branch records no page
            // view.
            AbsRouter request = (AbsRouter) Router.build(module);
            request.with(bundle);
            Uri uri = Uri.parse(module);
            request.mRouteRequest.setData(uri);
            request.go(context);
        }


    }

    /**
     * 跳转到 RN 页
     */
    public final IRouter routerToRN(PageComponentEnum module) {
        // Only the request is built and returned, so the caller must call go(context) to navigate.
        // The page view is still tracked here, at build time.
        if (module == null) {
            p.a("module");
            throw null;
        }
        CellFormatter.trackPage$default(this,new JSONObject(),module.type,null,null,12,null);
        AbsRouter request;

        switch (module) {
            case USER_LOGIN:
                // The login request gets the new-task and clear-top flags.
                request = (AbsRouter) Router.build("user_login");
                // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
                // context, so this login request can be launched from any context.
                request.mRouteRequest.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                request.with(ReactParams.MODULE_NAME.getKey(), module.type);
                request.with(ReactParams.SCREEN_NAME.getKey(), module.pageName);
                break;
            default:
                // Every other enum value goes to react_native with both its type and its pageName
                // as extras.
                request = (AbsRouter) Router.build("react_native");
                request.with(ReactParams.MODULE_NAME.getKey(), module.type);
                request.with(ReactParams.SCREEN_NAME.getKey(), module.pageName);
                break;

        }
        p.a(request, "Router.build(RouterUrl.R\u2026AME.key, module.pageName)");
        return request;
    }

    @Override
    public void trackPage(JSONObject properties, String tag, String pageName, String pageParam) {
        // properties and tag must be non-null; pageName and pageParam are passed through even when
        // null.
        if (properties == null) {
            p.a("properties");
            throw null;
        }
        if (tag == null) {
            p.a("tag");
            throw null;
        }
        CellFormatter.trackPage(this,properties,tag,pageName,pageParam);
    }

}
