/*
 * Serializable record of one order: identifiers, show and session details, status, payment and
 * amounts. Every field is public with a matching getter and setter. These store and return values
 * unchanged, with no checks and no value derived from another.
 */
package com.ixtevo.shownow.payment.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the fields. Adding, removing or
 * retyping any field breaks reading orders serialized before the change.
 */
public final class OrderEn implements Serializable {
    public String currency;
    public String currencyEnum;
    public String orderNumber;
    public String orderOID;
    public String orderStatus;
    public String orderStatusTitle;
    public String payment;
    /**
     * total is never computed from price and qty in this class. For example, setting price 50 and
     * qty 2 leaves total at 0 until setTotal is called.
     */
    public int price;
    /**
     * qty starts at 1 while the other ints start at 0, so a new OrderEn reports one item before
     * any setter runs.
     */
    public int qty = 1;
    public String sessionTime;
    public String showId;
    public String showName;
    public int total;
    public String zoneInfo;

    public final String getCurrency() {
        return this.currency;
    }

    public final String getCurrencyEnum() {
        return this.currencyEnum;
    }

    public final String getOrderNumber() {
        return this.orderNumber;
    }

    public final String getOrderOID() {
        return this.orderOID;
    }

    public final String getOrderStatus() {
        return this.orderStatus;
    }

    public final String getOrderStatusTitle() {
        return this.orderStatusTitle;
    }

    public final String getPayment() {
        return this.payment;
    }

    public final int getPrice() {
        return this.price;
    }

    public final int getQty() {
        return this.qty;
    }

    public final String getSessionTime() {
        return this.sessionTime;
    }

    public final String getShowId() {
        return this.showId;
    }

    public final String getShowName() {
        return this.showName;
    }

    public final int getTotal() {
        return this.total;
    }

    public final String getZoneInfo() {
        return this.zoneInfo;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final void setCurrencyEnum(String currencyEnum) {
        this.currencyEnum = currencyEnum;
    }

    public final void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public final void setOrderOID(String orderOID) {
        this.orderOID = orderOID;
    }

    public final void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public final void setOrderStatusTitle(String orderStatusTitle) {
        this.orderStatusTitle = orderStatusTitle;
    }

    public final void setPayment(String payment) {
        this.payment = payment;
    }

    public final void setPrice(int price) {
        this.price = price;
    }

    /**
     * Any int is accepted here, including zero or a negative count.
     */
    public final void setQty(int qty) {
        this.qty = qty;
    }

    public final void setSessionTime(String sessionTime) {
        this.sessionTime = sessionTime;
    }

    public final void setShowId(String showId) {
        this.showId = showId;
    }

    public final void setShowName(String showName) {
        this.showName = showName;
    }

    public final void setTotal(int total) {
        this.total = total;
    }

    public final void setZoneInfo(String zoneInfo) {
        this.zoneInfo = zoneInfo;
    }
}
