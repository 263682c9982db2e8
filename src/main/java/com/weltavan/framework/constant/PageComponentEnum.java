package com.weltavan.framework.constant;

/**
 * The app's pages that React Native serves, and a few native ones. componentName (the same as
 * type) is the module name that the router hands to the React Native host and that links use as
 * their path; pageName is the screen inside it.
 */
public enum PageComponentEnum {
    /**
     * Titles are display text only and may repeat, as "SMS code" does for USER_SMS_CODE and
     * USER_SETTING_SMS_CODE, so look pages up by componentName, not title.
     */
    USER_LOGIN("user_login", "Login"),
    USER_REGISTER("user_register", "Register"),
    USER_FORGET_PASSWORD("user_forget_password", "Forgot password"),
    USER_SMS_CODE("user_sms_code", "SMS code"),
    USER_RESET_PASSWORD("user_reset_password", "Reset password"),
    USER_CENTER("user_center", "Me"),
    USER_SETTING("user_setting", "Settings"),
    USER_SETTING_SMS_CODE("user_setting_sms_code", "SMS code"),
    USER_LANGUAGE_SETTING("user_language_setting", "Language"),
    USER_ABOUT_US("user_about_us", "About us"),
    USER_LEGAL("user_legal", "Legal"),
    USER_MODIFY_PASSWORD("user_modify_password", "Change password"),
    USER_MODIFY_NAME("user_modify_name", "Change name"),
    ORDER_LIST("order_list", "Orders"),
    ORDER_CONFIRM("order_confirm", "Confirm order"),
    ORDER_SUCCESS("order_success", "Order placed"),
    ORDER_DETAIL("order_detail", "Order"),
    ADDRESS_CREATE("address_create", "New address"),
    ADDRESS_EDIT("address_edit", "Edit address"),
    ADDRESS_LIST("address_list", "Addresses"),
    SHOW_DETAIL("show_detail", "Show"),
    SHOW_FAVORITES("show_favorites", "Favourites"),
    SHOW_VENUE_MAP("show_venue_map", "Venue map"),
    SHOW_RESERVATION("show_reservation", "Reservation"),
    SHOW_RESERVATION_SUCCESS("show_reservation_success", "Reserved"),
    SHOW_RESERVATION_LIST("show_reservation_list", "Reservations"),
    COUPON_LIST("coupon_list", "Coupons"),
    LOGISTICS("logistics", "Delivery"),
    ONLINE_CUSTOMER("online_customer", "Customer service"),
    WEB_VIEW("web_view", "Web");

    public final String type;
    public final String componentName;
    public final String pageName;
    public final String title;

    /**
     * One string feeds type, componentName and pageName, so renaming a constant's first argument
     * changes its module name, link path and screen at once.
     */
    PageComponentEnum(String componentName, String title) {
        this.type = componentName;
        this.componentName = componentName;
        this.pageName = componentName;
        this.title = title;
    }
}
