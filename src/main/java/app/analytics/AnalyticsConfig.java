/*
 * Groups an OrderInfo, a JSON properties object that starts empty, and ConfigOptions as public
 * mutable fields.
 */
package app.analytics;

import app.analytics.config.ConfigOptions;
import app.analytics.model.OrderInfo;

import org.json.JSONObject;

public class AnalyticsConfig {
  public OrderInfo userInfo;
  public JSONObject properties = new JSONObject();
  public ConfigOptions trackConfig;
}
