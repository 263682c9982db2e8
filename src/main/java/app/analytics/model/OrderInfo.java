/*
 * Holds three public string fields, with a getter that returns token.
 */
package app.analytics.model;

public final class OrderInfo {
    public String orderId ,userId ,token;

    public final String getToken() {
        return token;
    }
}
