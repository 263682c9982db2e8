package app.payment.analytics;

/**
 * Where the user came from, for tracking: apiKey is the screen a show is picked on, apiSecret the
 * source of a search or a link (history, hot, push).
 */
public final class AnalyticsSettings {
    /**
     * Empty until set, and shared by the whole process.
     */
    public static String apiKey = "";
    public static String apiSecret = "";

    private AnalyticsSettings() {
    }
}
