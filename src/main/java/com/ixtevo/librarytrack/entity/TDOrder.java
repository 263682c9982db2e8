/*
 * Holds one order's fields for reporting. The setters do no checks, so a field stays null or zero
 * until it is set, and orderItems holds the list reference it was last given.
 */
package com.ixtevo.librarytrack.entity;

import java.util.List;

/** An order as TalkingData is told of it: its id, user, total, currency, payment and items. */
public final class TDOrder {
    private String orderId;
    private double total;
    private String payName;
    private String currency;
    private String userId;
    private List<TDOrderItem> orderItems;

    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public double getTotal() { return total; }
    /**
     * The total is taken as a whole number and widened to double, so 12 is stored as 12.0.
     */
    public void setTotal(int total) { this.total = total; }
    public void setPayName(String payName) { this.payName = payName; }
    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public List<TDOrderItem> getOrderItems() { return orderItems; }
    public void setOrderItems(List<TDOrderItem> orderItems) { this.orderItems = orderItems; }
}
