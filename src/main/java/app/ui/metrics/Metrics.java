/*
 * Marker interface with no members, implemented by DefaultMetrics.
 */
package app.ui.metrics;

public interface Metrics {

}
