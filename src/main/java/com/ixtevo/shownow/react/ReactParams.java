package com.ixtevo.shownow.react;

public enum ReactParams {
    MODULE_NAME("moduleName"), //页面Tag
    SCREEN_NAME("pageName"), //pageName
    SHOW_NAME("showName"), //演出名称
    SHOW_TIME("showTime"),//演出时间
    VENUE_NAME("venueName"), //场馆名称
    SHOW_SESSION_ID("showSessionId"), //演出场次ID
    SESSION_NAME("sessionName"), //演出场次名称
    SEAT_PLAN_ID("seatPlanId"), //价格ID
    QTY("qty"), //数量
    TICKET_ID("ticketId"), //门票ID
    ZONE_CODE("zoneCode"), //场区ID
    ZONE_INFO("zoneInfo"), //场区信息
    ZONE_CONCRETE_ID("zoneConcreteId"), //场区ID
    LIMITATION("limitation"), //最大购票数量
    ORDER_ID("orderId"), //订单ID
    URL("url"), //链接
    ;

    /**
     * This key is the string stored in the navigation request. Changing it changes what the
     * receiving page reads, while renaming the constant does not. ZONE_CODE and ZONE_CONCRETE_ID
     * share a label but keep separate keys.
     */
    public final String key;

    ReactParams(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
