/*
 * Tracks, per sample key, the last signal strength and when it last changed, in two independent
 * groups (main and history), each guarded by its own lock. An update builds the next map from the
 * incoming list, carrying over unchanged entries, then swaps it in as current and empties the old
 * map for reuse. getFreshness turns an entry into a signed age in seconds. The age is positive if
 * the entry appeared or changed after an update that had earlier entries to compare against, and
 * negative if it has stayed unchanged since an update that had none.
 */
package app.location.cell;

import android.os.Build;
import android.os.SystemClock;
import android.util.ArrayMap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Cache for signal data entries.
 */
public class SignalCache {

    /**
     * Current and next maps for main signals.
     */
    public Map<Long, SignalEntry> currentMap;
    public Map<Long, SignalEntry> nextMap;

    /**
     * Current and next maps for history signals.
     */
    public Map<Long, SignalEntry> currentHistoryMap;
    public Map<Long, SignalEntry> nextHistoryMap;

    /**
     * Main signal lock.
     */
    public Object mainLock = new Object();

    /**
     * History signal lock.
     */
    public Object historyLock = new Object();

    /**
     * Cached signal entry.
     */
    public static class SignalEntry {
        public int rssi;
        public long timestamp;
        public boolean fresh;

        public SignalEntry() {
        }
    }

    public SignalCache() {
        // android.util.ArrayMap exists only from API 19 (KitKat), so older devices use HashMap.
        // Callers see the same Map behaviour either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            currentMap = new ArrayMap<>();
            nextMap = new ArrayMap<>();
            currentHistoryMap = new ArrayMap<>();
            nextHistoryMap = new ArrayMap<>();
        } else {
            currentMap = new HashMap<>();
            nextMap = new HashMap<>();
            currentHistoryMap = new HashMap<>();
            nextHistoryMap = new HashMap<>();
        }
    }

    /**
     * Clear the current maps.
     */
    public void clear() {
        // Only the current maps are cleared. The next update then sees an empty map and marks
        // every entry as not fresh.
        synchronized (mainLock) {
            currentMap.clear();
        }

        synchronized (historyLock) {
            currentHistoryMap.clear();
        }
    }

    /**
     * Get the freshness of signal: seconds since its last change, negative if it was not new.
     *
     * @param theKey corresponding key
     * @return freshness of signal
     */
    public final short getFreshness(Map<Long, SignalEntry> theMap, long theKey) {
        // The lock is chosen by the identity of the map passed in, so the caller must pass one of
        // this cache's four maps for the right lock to be held.
        synchronized (theMap == currentHistoryMap || theMap == nextHistoryMap ? historyLock : mainLock) {
            SignalEntry entry = theMap.get(theKey);
            if (entry == null) {
                return 0;
            }

            long now = SystemClock.elapsedRealtime();
            // The age is whole seconds since the entry was last set, clamped to 1 through 32767 so
            // that it fits a short and is never 0. For example, 5500 ms gives 5 and 200 ms gives
            // 1.
            long age = (now - entry.timestamp) / 1000;
            age = Math.max(1, Math.min(Short.MAX_VALUE, age));

            // A not-fresh entry reports a negative age, so the example above gives -5. A return of
            // 0 therefore always means the key is absent.
            if (!entry.fresh) {
                age = -age;
            }

            return (short) age;
        }
    }

    /**
     * Update the main signal entries.
     */
    public void updateMain(List<SignalSample> theList) {
        if (theList == null || theList.isEmpty()) {
            return;
        }

        // An empty or null list returns early and keeps the current entries. Otherwise the list
        // fully replaces the current map, and keys missing from it are dropped.
        synchronized (mainLock) {
            updateEntries(theList, currentMap, nextMap);
            Map<Long, SignalEntry> temp = currentMap;
            currentMap = nextMap;
            // After the swap, the former current map becomes the scratch map and is emptied so
            // that the next update starts clean.
            nextMap = temp;
            nextMap.clear();
        }
    }

    /**
     * Update the history signal entries.
     */
    public void updateHistory(List<SignalSample> theList) {
        if (theList == null || theList.isEmpty()) {
            return;
        }

        synchronized (historyLock) {
            updateEntries(theList, currentHistoryMap, nextHistoryMap);
            Map<Long, SignalEntry> temp = currentHistoryMap;
            currentHistoryMap = nextHistoryMap;
            nextHistoryMap = temp;
            nextHistoryMap.clear();
        }
    }

    /**
     * Update the entries.
     */
    public final void updateEntries(List<SignalSample> theList, Map<Long, SignalEntry> oldMap,
            Map<Long, SignalEntry> tempMap) {
        long timestamp = SystemClock.elapsedRealtime();
        // When there is no previous data, every sample is stored as not fresh with the current
        // time, because nothing exists to compare it against.
        boolean empty = oldMap.isEmpty();
        Iterator<SignalSample> iterator = theList.iterator();
        if (empty) {
            while (iterator.hasNext()) {
                SignalSample sample = iterator.next();
                SignalEntry cache = new SignalEntry();
                cache.rssi = sample.getStrength();
                cache.timestamp = timestamp;
                cache.fresh = false;
                tempMap.put(sample.getKey(), cache);
            }
        } else {
            while (iterator.hasNext()) {
                SignalSample sample = iterator.next();
                long key = sample.getKey();
                SignalEntry cached = oldMap.get(key);
                // A key not seen before counts as fresh from now.
                if (cached == null) {
                    cached = new SignalEntry();
                    cached.rssi = sample.getStrength();
                    cached.timestamp = timestamp;
                    cached.fresh = true;
                } else if (cached.rssi != sample.getStrength()) {
                    cached.rssi = sample.getStrength();
                    cached.timestamp = timestamp;
                    cached.fresh = true;
                }
                // The cached entry object itself moves into the new map, so an unchanged entry
                // keeps its age across updates. If a key appears twice in the list, the later
                // sample wins.
                tempMap.put(key, cached);
            }
        }
    }
}
