package com.ixtevo.shownow.home.entity;

/** 展示规则 -> {@link BannerEn#rule}   */
public enum BannerRuleEnum {
    // 规则, 每小时
    HOUR,

    // 规则, 当前周期
    ONCE;

    private BannerRuleEnum() {
    }
}
