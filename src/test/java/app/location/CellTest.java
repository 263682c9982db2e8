/*
 * Robolectric tests of the location-cell code. They read FlatBuffers records from TimestampSizer
 * and CellRecordWriter back field by field, pass location fixes through a Cursor, and parse cell
 * and Wi-Fi strings and format them back. They also check that LocationService shares one platform
 * location request among its listeners. setUp clears the LocationService singleton so each test
 * gets a fresh one, and it grants fine location permission.
 */
package app.location;

import android.Manifest;
import android.app.Application;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationRequest;
import android.os.Looper;

import com.amap.location.common.model.AmapLoc;
import com.amap.location.common.model.FPS;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import app.location.cell.CellRecordWriter;
import app.location.cell.LocationCursorHelper;
import app.location.cell.LocationService;
import app.location.cell.TimestampSizer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CellTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Reads the fields of a finished buffer's root table as the generated readers would. */
    private static class Record extends Table {
        Record(ByteBuffer buffer) {
            // A finished buffer starts with the root table's offset, counted from the buffer's
            // position, so adding the two gives the table's absolute position.
            __reset(buffer.getInt(buffer.position()) + buffer.position(), buffer);
        }

        long number(int field, boolean wide, long missing) {
            // The vtable starts with two 2-byte entries, its own size and the table's size, so
            // field n sits at 4 + 2n. An offset of 0 means the field was not written, and missing
            // is returned. wide reads 8 bytes; otherwise 4 bytes are read.
            int offset = __offset(4 + 2 * field);
            return offset == 0 ? missing : wide ? bb.getLong(bb_pos + offset) : bb.getInt(bb_pos + offset);
        }
    }

    @Before
    public void setUp() {
        LocationService.instance = null;
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void recordsWrittenReadBackWithZerosLeftOut() {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        builder.finish(TimestampSizer.computeSize(builder, 7, 0, 1700000000123L));
        Record record = new Record(builder.dataBuffer());
        assertEquals(7, record.number(0, false, -1));
        // The 0 passed for field 1 must be left out of the record, so the read returns missing,
        // here -1.
        assertEquals(-1, record.number(1, false, -1));
        assertEquals(1700000000123L, record.number(2, true, -1));

        FlatBufferBuilder writer = new FlatBufferBuilder();
        // Arguments 0 to 6 fill fields 0 to 6. So field 4 holds -95, field 6 holds -70, and field
        // 5, given 0, is absent.
        writer.finish(CellRecordWriter.writeCellRecord(writer, 4660L, 99L, -11, 3, -95, 0, -70, (short) 0, (byte) 1));
        Record cell = new Record(writer.dataBuffer());
        assertEquals(4660L, cell.number(0, true, -1));
        assertEquals(-95, cell.number(4, false, -1));
        assertEquals(-70, cell.number(6, false, -1));
        assertEquals(-1, cell.number(5, false, -1));
    }

    @Test
    public void aFixGoesThroughACursorAndBackOnlyWhenEnabled() {
        AmapLoc fix = new AmapLoc();
        fix.setLat(22.19);
        fix.setLon(113.54);
        fix.setAccuracy(30);
        fix.setType("gps");
        LocationCursorHelper.CursorLocation read = LocationCursorHelper.fromCursor(LocationCursorHelper.toCursor(true, fix));
        assertTrue(read.valid);
        assertEquals(113.54, read.location.getLon(), 0);
        assertEquals("gps", read.location.getType());
        // Built with the enabled flag false, the same fix must read back as not valid. With
        // accuracy set to 0, the read must give no location at all.
        Cursor disabled = LocationCursorHelper.toCursor(false, fix);
        assertFalse(LocationCursorHelper.fromCursor(disabled).valid);
        fix.setAccuracy(0);
        assertNull(LocationCursorHelper.fromCursor(LocationCursorHelper.toCursor(true, fix)).location);
    }

    @Test
    public void cellsAndWifiParseAndFormatBack() {
        FPS gsm = LocationCursorHelper.parseFps("454:0:1234:5678", "112233445566,-60;778899,-71");
        // The record must come out as the id, the cell string, the Wi-Fi string, null, and the
        // last argument as text.
        String[] record = LocationCursorHelper.buildRecord("r1", gsm, null, 0);
        assertArrayEquals(new String[]{"r1", "454:0:1234:5678", "112233445566,-60;778899,-71", null, "0"}, record);
        assertEquals("13824:4:77", LocationCursorHelper.buildRecord("r2", LocationCursorHelper.parseFps("13824:4:77", ""), null, 1)[1]);
        // A cell string with only two parts must yield no main cell.
        assertNull(LocationCursorHelper.parseFps("1:2", "x,1").cellStatus.mainCell);
    }

    @Test
    public void listenersShareOneRequestAtTheSmallestLimits() {
        LocationService service = LocationService.getInstance(app);
        ShadowLocationManager manager = shadowOf((LocationManager) app.getSystemService(LocationManager.class));
        List<Location> heard = new ArrayList<>();
        LocationListener first = heard::add;
        LocationListener second = heard::add;
        service.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 10, first, null);
        service.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 50, second, null);
        List<LocationRequest> requests = manager.getLocationRequests(LocationManager.GPS_PROVIDER);
        assertEquals(1, requests.size());
        assertEquals(1000, requests.get(0).getIntervalMillis());
        // One request serves both listeners at the smaller limits: an interval of 1000 ms (from
        // 5000 and 1000) and a distance of 10 m (from 10 and 50).
        assertEquals(10f, requests.get(0).getMinUpdateDistanceMeters(), 0);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.19);
        fix.setLongitude(113.54);
        manager.simulateLocation(fix);
        // Idling the main looper delivers the fix, and each listener adds it, so the list holds 2.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, heard.size());

        service.removeUpdates(first);
        service.removeUpdates(second);
        // Removing the last listener must drop the shared request.
        assertTrue(manager.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }
}
