/*
 * Contract to register a source page and track a page with JSON data.
 */
package app.tracking;

import org.json.JSONObject;

public interface PageTracker {

    void registerFromPage(String page);

    void trackPage(JSONObject json, String page, String fromPage, String extra);
}
