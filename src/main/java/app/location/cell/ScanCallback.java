/*
 * Receives a scan's start, status codes, stop, and updates carrying sample records.
 */
package app.location.cell;

import java.util.List;

public interface ScanCallback {
    void onStart();

    void onStatus(int status);

    void onStop();

    void onUpdate(int first, int second, float value, List<SampleRecord> samples);
}
