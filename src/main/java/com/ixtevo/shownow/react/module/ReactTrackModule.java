/*
 * React Native bridge module named TrackManager that forwards analytics events from JS. track
 * converts a ReadableMap to JSON and sends it as a Sensors Analytics event.
 * talkingDataConfirmOrder parses an order map into OrderEn and copies it into a TDOrder holding
 * one TDOrderItem. It then adds the current currency and user id and reports the result to
 * TalkingData as a placed order.
 */
package com.ixtevo.shownow.react.module;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.ixtevo.librarytrack.entity.TDOrder;
import com.ixtevo.librarytrack.entity.TDOrderItem;
import com.ixtevo.shownow.payment.entity.OrderEn;
import com.ixtevo.shownow.react.ReactUtils;
import com.ixtevo.shownow.user.User;
import com.tendcloud.appcpa.Order;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import app.notification.CurrencyHelper;
import app.util.LogUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReactTrackModule extends ReactContextBaseJavaModule {

    public ReactTrackModule(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
    }

    @NotNull
    @Override
    public String getName() {
        return "TrackManager";
    }


    @ReactMethod
    public final void track(@Nullable String eventName, @NotNull ReadableMap parm) {

        JSONObject jsonObject;
        try {
            // A conversion failure is logged and drops the event, and a null event name drops it
            // too.
            jsonObject = ReactUtils.INSTANCE.reactToJSON(parm);
        } catch (JSONException e) {
            LogUtil.logError(e.getMessage());
            jsonObject = null;
        }
        if (eventName != null && jsonObject != null) {

            SensorsDataAPI.sharedInstance().track(eventName, jsonObject);
        }

    }

    /**
     * 1. 传入用户ID，订单ID，货币，产品信息
     */
    @ReactMethod
    public final void talkingDataConfirmOrder(ReadableMap parm) {
        OrderEn orderEn = null;
        try {
            // Any failure, from the map conversion or from Gson, leaves orderEn null, and nothing
            // is reported.
            orderEn = new Gson().fromJson(ReactUtils.INSTANCE.reactToJSON(parm).toString(), OrderEn.class);
        } catch (Exception e) {
            LogUtil.logError(e.getMessage());
        }

        if (orderEn != null) {
            // 1. 传入用户ID，订单ID，货币，产品信息
            TDOrder tdOrder = new TDOrder();
            tdOrder.setOrderId(orderEn.getOrderOID());
            // Both the order total and the item's unit price below come from getPrice.
            tdOrder.setTotal(orderEn.getPrice());
            tdOrder.setPayName(orderEn.getPayment());
            tdOrder.setCurrency(CurrencyHelper.getCurrency(CurrencyHelper.INSTANCE, null, 1));
            tdOrder.setUserId(User.Companion.getCurrentUser().getUserId());

            TDOrderItem tdOrderItem = new TDOrderItem();
            tdOrderItem.setShowName(orderEn.getShowName());
            tdOrderItem.setCount(orderEn.getQty());
            // The item id reuses the order id, since there is one item per order.
            tdOrderItem.setOrderItemId(orderEn.getOrderOID());
            tdOrderItem.setUnitPrice(orderEn.getPrice());
            tdOrder.setOrderItems(Arrays.asList(tdOrderItem));
            double total = tdOrder.getTotal();

            // Amounts are scaled by 100 before reporting, so a price of 12.5 is sent as 1250.0.
            Order order = Order.createOrder(tdOrder.getOrderId(), total * (double) 100, tdOrder.getCurrency());
            List<TDOrderItem> items = tdOrder.getOrderItems();
            if (items != null) {

                Iterator<TDOrderItem> iterator = items.iterator();
                while (iterator.hasNext()) {
                    TDOrderItem tdOrderItemCp = (TDOrderItem) iterator.next();
                    int count = tdOrderItemCp.getCount();
                    // Each item goes in with an empty second argument and its unit price scaled by
                    // 100, like the total.
                    order.addItem(tdOrderItemCp.getOrderItemId(), "", tdOrderItemCp.getShowName(), tdOrderItemCp.getUnitPrice() * (double) 100, count);
                }
                // The order is reported only inside the null check, so without an item list
                // nothing is sent.
                TalkingDataAppCpa.onPlaceOrder(tdOrder.getUserId(), order);
            }

        }

    }


}
