package app.location.cell;

import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the location SDK's cell scanner (an SDK internal; the phone's radio is not here): keeps its listeners with their loopers. */
public class CellScanner {
    public final Map<CellListener, Looper> listeners = new HashMap<>();

    public CellScanner(LocationSource source) {
    }

    public void register(CellListener listener) {
        listeners.put(listener, Looper.getMainLooper());
    }

    public boolean registerOn(CellListener listener, Looper looper) {
        listeners.put(listener, looper);
        return true;
    }
}
