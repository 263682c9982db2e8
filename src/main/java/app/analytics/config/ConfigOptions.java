/*
 * Holds a token and host for connection, plus numeric defaults for queue size and timeout, all as
 * public mutable fields.
 */
package app.analytics.config;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public final class ConfigOptions {
  public String token;
  public String host;
  /**
   * Defaults: a queue size of 100 and a timeout of 5000 milliseconds, as the field name gives it.
   */
  public int queueSize=100;
  public int timeoutMillis=5000;

  public ConfigOptions() {
    SensorsDataAPI.DebugMode debugMode = SensorsDataAPI.DebugMode.DEBUG_AND_TRACK;
  }
}
