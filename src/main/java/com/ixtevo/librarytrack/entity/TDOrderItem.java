package com.ixtevo.librarytrack.entity;

/** An item of an order as TalkingData is told of it: the show, its unit price and the count. */
public final class TDOrderItem {
    private String orderItemId;
    private String showName;
    private double unitPrice;
    private int count;

    public String getOrderItemId() { return orderItemId; }
    public void setOrderItemId(String orderItemId) { this.orderItemId = orderItemId; }
    public String getShowName() { return showName; }
    public void setShowName(String showName) { this.showName = showName; }
    public double getUnitPrice() { return unitPrice; }
    /**
     * Takes a whole number and widens it, e.g. 45 becomes 45.0.
     */
    public void setUnitPrice(int unitPrice) { this.unitPrice = unitPrice; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
}
