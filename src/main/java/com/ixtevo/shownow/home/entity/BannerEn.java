/*
 * Mutable, Serializable settings for one banner ad: id, image, link address and type, banner type,
 * status, title, button name, start and end times, platforms, a display rule and an hour value.
 * The string fields start empty, the times and the hour start at 0, and platforms and rule start
 * as null. Every field has a plain getter and setter with no checks.
 */
package com.ixtevo.shownow.home.entity;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：轮播广告配置
 */
public final class BannerEn implements Serializable {
    // 自定义
    public Integer hour = 0;

    /** ID -> {@link String} */
    @Nullable
    public String id= "";

    /** 轮播图 -> {@link String} */
    @Nullable
    public String img = "";

    /** 轮播图-链接地址 -> {@link String} */
    @Nullable
    public String linkAddress = "";

    /**
     * 轮播图-链接类型 -> {@link String}
     */
    @Nullable
    public String linkType = "";

    /** 轮播图类型 -> {@link String} */
    @Nullable
    public String type = "";

    /** 平台 -> {@link String} */
    public List<String> platforms;

    /**
     * 广告图的状态 -> {@link String}
     */
    @Nullable
    public String status = "";

    /**
     * 标题 -> {@link String}
     */
    public String title = "";


    /**
     * 轮播图开始时间 -> {@link Long}
     */
    public Long startTimeMillis = 0L;

    /**
     * 轮播图结束时间 -> {@link Long}
     */
    public Long endTimeMillis = 0L;

    /** 按钮名称 -> {@link String} */
    public String btnName = "";

    /** 展示规则 -> {@link BannerRuleEnum} */
    public BannerRuleEnum rule;

    @Nullable
    public final String getId() {
        return this.id;
    }

    /**
     * Accepts null, so the empty-string default is not guaranteed once the setter has been called;
     * the other setters behave the same way.
     */
    public final void setId(@Nullable String id) {
        this.id = id;
    }

    @Nullable
    public final String getImg() {
        return this.img;
    }

    public final void setImg(@Nullable String img) {
        this.img = img;
    }

    @Nullable
    public final String getLinkAddress() {
        return this.linkAddress;
    }

    public final void setLinkAddress(@Nullable String linkAddress) {
        this.linkAddress = linkAddress;
    }

    @Nullable
    public final String getLinkType() {
        return this.linkType;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    @Nullable
    public final String getStatus() {
        return this.status;
    }

    /**
     * Returns null until setPlatforms has been called, because this field has no initial value.
     */
    public final List<String> getPlatforms() {
        return this.platforms;
    }

    public final void setPlatforms(List<String> platforms) {
        this.platforms = platforms;
    }

    public final void setLinkType(@Nullable String linkType) {
        this.linkType = linkType;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }

    public final void setStatus(@Nullable String status) {
        this.status = status;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * The value is a boxed Long that starts at 0 but can be set to null; unboxing a null value
     * throws NullPointerException.
     */
    public final Long getStartTimeMillis() {
        return this.startTimeMillis;
    }

    public final void setStartTimeMillis(Long startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
    }

    public final Long getEndTimeMillis() {
        return this.endTimeMillis;
    }

    public final void setEndTimeMillis(Long endTimeMillis) {
        this.endTimeMillis = endTimeMillis;
    }

    public final String getBtnName() {
        return this.btnName;
    }

    public final void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    /**
     * Returns null until a rule is set; there is no default between HOUR and ONCE.
     */
    public final BannerRuleEnum getRule() {
        return this.rule;
    }

    public final void setRule(BannerRuleEnum rule) {
        this.rule = rule;
    }

    /**
     * Returns a boxed Integer starting at 0; setHour accepts null.
     */
    public final Integer getHour() {
        return this.hour;
    }

    public final void setHour(Integer hour) {
        this.hour = hour;
    }
}
