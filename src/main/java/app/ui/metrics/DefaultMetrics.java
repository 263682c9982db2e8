/*
 * Returns fixed integers 17, 16, 24, 0 and 0, with right padding reusing the tertiary value (24)
 * and bottom padding reusing the secondary value (16).
 */
package app.ui.metrics;

public final class DefaultMetrics implements Metrics {

    public int getPrimaryValue() {
        return 17;
    }

    public int getSecondaryValue() {
        return 16;
    }

    public int getTertiaryValue() {
        return 24;
    }

    public int getQuaternaryValue() {
        return 0;
    }

    public int getQuinaryValue() {
        return 0;
    }

    public int getPaddingRight() {
        return getTertiaryValue();
    }

    public int getPaddingBottom() {
        return getSecondaryValue();
    }
}
