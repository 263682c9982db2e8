package app.location.cell;

import android.os.Looper;

/** Stand-in for the location SDK's cell scanner (an SDK internal; the phone's radio is not here): takes its listeners, which no scan reaches. */
public class CellScanner {
    public CellScanner(LocationSource source) {
    }

    public void register(CellListener listener) {
    }

    public boolean registerOn(CellListener listener, Looper looper) {
        return true;
    }
}
