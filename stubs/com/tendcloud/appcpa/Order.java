/*
 * Keeps an order only as text; items record id, name, price and count, dropping category.
 */
package com.tendcloud.appcpa;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the TalkingData ad-tracking SDK: an order as it is reported, with its items. */
public final class Order {
    private final String orderId;
    private final double total;
    private final String currency;
    private final List<String> items = new ArrayList<>();

    private Order(String orderId, double total, String currency) {
        this.orderId = orderId;
        this.total = total;
        this.currency = currency;
    }

    public static Order createOrder(String orderId, double total, String currency) {
        return new Order(orderId, total, currency);
    }

    public Order addItem(String itemId, String category, String name, double unitPrice, int count) {
        items.add(itemId + " " + name + " " + unitPrice + " x" + count);
        return this;
    }

    @Override
    public String toString() {
        return orderId + " " + total + " " + currency + " " + items;
    }
}
