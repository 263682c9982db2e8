/*
 * Converts location data between an AmapLoc and a one-row MatrixCursor whose columns are COLUMNS.
 * It also parses cell and Wi-Fi text into an FPS and flattens an FPS plus a location into a
 * five-string record. toCursor and fromCursor find each column through the same FIELD_* indices
 * into COLUMNS. fromCursor stamps the current time and keeps the location only if
 * isLocationCorrect accepts it.
 */
package app.location.cell;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.text.TextUtils;

import com.amap.location.common.model.AmapLoc;
import com.amap.location.common.model.CellState;
import com.amap.location.common.model.FPS;
import com.amap.location.common.model.WiFi;

import java.util.ArrayList;
import java.util.List;

/**
 * Helps create cursors for location data.
 */
public class LocationCursorHelper {

    /**
     * These column names are used exactly as written, both to build the cursor and to look its
     * columns up, so reading and writing must go through this array.
     */
    public static final String[] COLUMNS = {"ENABLE", "LAT,", "LNG", "RADIUS", "TYPE"};

    /**
     * Result of parsing location from cursor.
     */
    public static class CursorLocation {
        public boolean valid;
        public AmapLoc location;
    }

    /**
     * Create a cursor from location data.
     */
    public static Cursor toCursor(boolean enabled, AmapLoc location) {
        // The cursor gets exactly one row, sized to COLUMNS. Any cell left unset stays null.
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        Object[] row = new Object[COLUMNS.length];

        // ENABLE is always written, as 1 or 0. The other four columns are filled only when enabled
        // is true and a location is given; otherwise they stay null.
        row[cursor.getColumnIndex(COLUMNS[FIELD_ENABLE])] = enabled ? 1 : 0;

        if (enabled && location != null) {
            row[cursor.getColumnIndex(COLUMNS[FIELD_LAT])] = location.getLat();
            row[cursor.getColumnIndex(COLUMNS[FIELD_LNG])] = location.getLon();
            // The accuracy is truncated to an int, so 35.8 becomes 35.
            row[cursor.getColumnIndex(COLUMNS[FIELD_RADIUS])] = (int) location.getAccuracy();
            row[cursor.getColumnIndex(COLUMNS[FIELD_TYPE])] = location.getType();
        }

        cursor.addRow(row);
        return cursor;
    }

    /**
     * Parse FPS info from cell and wifi strings.
     */
    public static FPS parseFps(String cellData, String wifiData) {
        FPS fps = new FPS();

        // cellData is colon-separated. Three parts are read as sid:nid:bid into a CellState of
        // type 2, and four parts as mcc:mnc:lac:cid into type 1. For example, "460:0:4120:55555"
        // gives mcc 460, mnc 0, lac 4120 and cid 55555.
        if (!TextUtils.isEmpty(cellData)) {
            String[] parts = cellData.split(":");
            CellState cell = null;
            try {
                if (parts.length == 3) {
                    cell = new CellState(2, true);
                    cell.sid = Integer.parseInt(parts[0]);
                    cell.nid = Integer.parseInt(parts[1]);
                    cell.bid = Integer.parseInt(parts[2]);
                } else if (parts.length == 4) {
                    cell = new CellState(1, true);
                    cell.mcc = Integer.parseInt(parts[0]);
                    cell.mnc = Integer.parseInt(parts[1]);
                    cell.lac = Integer.parseInt(parts[2]);
                    cell.cid = Integer.parseInt(parts[3]);
                }
                // Any other part count leaves cell null and stores null as the main cell. A number
                // that fails to parse throws before this line, so the main cell keeps its previous
                // value.
                fps.cellStatus.mainCell = cell;
            } catch (Exception ignored) {
            }
        }

        // wifiData is a list of bssid,rssi pairs separated by ';'. For "123,-50;456,-60", the
        // first pass finds ',' at 3 and reads bssid 123, then finds ';' at 7 and reads rssi "-50",
        // and moves pos to 8. The second pass finds no ';', so it reads up to the end and pos
        // passes len. A text with no comma ends the loop at once. A trailing comma with nothing
        // after it moves pos to len.
        if (!TextUtils.isEmpty(wifiData)) {
            int pos = 0;
            int end = 0;
            List<WiFi> wifis = new ArrayList<>();
            try {
                int len = wifiData.length();
                do {
                    end = wifiData.indexOf(',', pos);
                    if (end != -1) {
                        long bssid = Long.parseLong(wifiData.substring(pos, end));
                        if (++end < len) {
                            pos = wifiData.indexOf(';', end);
                            if (pos == -1) {
                                pos = len;
                            }
                            int rssi = Integer.parseInt(wifiData.substring(end, pos));
                            WiFi wifi = new WiFi(bssid, null, rssi, 0, 0L);
                            wifis.add(wifi);
                            pos++;
                        } else {
                            pos = end;
                        }
                    }
                } while (pos < len && end != -1);
                // The list is set only after the whole loop succeeds. If any parse throws, every
                // pair parsed so far is dropped and the Wi-Fi list is not set.
                fps.wifiStatus.setWifiList(wifis);
            } catch (Exception ignored) {
            }
        }

        return fps;
    }

    /**
     * Parse a location from cursor.
     */
    public static CursorLocation fromCursor(Cursor cursor) {
        CursorLocation result = new CursorLocation();
        // A null or empty cursor returns a result with valid false and location null. Only the
        // first row is read.
        if (cursor != null && cursor.moveToFirst()) {
            AmapLoc loc = null;

            int idx = cursor.getColumnIndex(COLUMNS[FIELD_ENABLE]);
            if (idx != -1) {
                // valid is true only when the ENABLE value is exactly 1. If the column is missing,
                // valid stays false.
                result.valid = cursor.getInt(idx) == 1;
            }

            // A missing column falls back to 0, 0.0 or "", so a location with missing coordinates
            // reaches the isLocationCorrect check at 0,0.
            if (result.valid) {
                double lng = 0.0;
                double lat = 0.0;
                int radius = 0;
                String type = "";

                idx = cursor.getColumnIndex(COLUMNS[FIELD_LAT]);
                if (idx != -1) {
                    lat = cursor.getDouble(idx);
                }

                idx = cursor.getColumnIndex(COLUMNS[FIELD_LNG]);
                if (idx != -1) {
                    lng = cursor.getDouble(idx);
                }

                idx = cursor.getColumnIndex(COLUMNS[FIELD_RADIUS]);
                if (idx != -1) {
                    radius = cursor.getInt(idx);
                }

                idx = cursor.getColumnIndex(COLUMNS[FIELD_TYPE]);
                if (idx != -1) {
                    type = cursor.getString(idx);
                }

                loc = new AmapLoc();
                loc.setTime(System.currentTimeMillis());
                loc.setCoord(0);
                loc.setType(type);
                loc.setLat(lat);
                loc.setLon(lng);
                loc.setAccuracy(radius);

                // If isLocationCorrect rejects the built location, result.location stays null even
                // though valid may be true.
                if (loc.isLocationCorrect()) {
                    result.location = loc;
                }
            }
        }
        return result;
    }

    /**
     * Build a record array from FPS and location data.
     */
    public static String[] buildRecord(String requestId, FPS fps, AmapLoc location, int status) {
        // The slots are: 0 request id, 1 formatted cell status, 2 Wi-Fi list, 3 location, 4
        // status. Slots 1 to 3 stay null when their source is missing.
        String[] record = new String[5];
        record[0] = requestId;

        if (fps != null) {
            record[1] = CellFormatter.format(fps.cellStatus);

            if (fps.wifiStatus != null && fps.wifiStatus.numWiFis() > 0) {
                StringBuilder sb = new StringBuilder();
                int count = fps.wifiStatus.numWiFis();
                for (int i = 0; i < count; i++) {
                    WiFi wifi = fps.wifiStatus.getWiFi(i);
                    // Each Wi-Fi entry becomes "mac,rssi;". For example, two entries give
                    // "m1,-50;m2,-60;" before the trailing ';' is cut.
                    sb.append(wifi.mac).append(",").append(wifi.rssi).append(";");
                }
                // This runs only when count is above zero, so at least one ';' exists to delete.
                sb.deleteCharAt(sb.length() - 1);
                record[2] = sb.toString();
            }
        }

        if (location != null && location.isLocationCorrect()) {
            // Location text is "lat,lon,accuracy,retype" and is written only when
            // isLocationCorrect accepts the location.
            record[3] = location.getLat() + "," + location.getLon()
                    + "," + location.getAccuracy() + "," + location.getRetype();
        }

        record[4] = String.valueOf(status);
        return record;
    }

    /**
     * These are indices into COLUMNS, not cursor column positions, and are turned into names
     * before each lookup.
     */
    private static final int FIELD_ENABLE = 0;
    private static final int FIELD_RADIUS = 3;
    private static final int FIELD_TYPE = 4;
    private static final int FIELD_LAT = 1;
    private static final int FIELD_LNG = 2;
}
