/*
 * Round-trips objects through JsonSerializer.toJson and JsonConverter.parse. One object holds a
 * string, numbers, an enum, a list and a map. The other holds an int array, a field of a generic
 * type, and a static field that must stay out of the output.
 */
package app.json;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.json.binding.JsonConverter;
import app.json.binding.JsonSerializer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class JsonBindingTest {
    public enum Status { ON_SALE, SOLD_OUT }

    public static class Show {
        public String name;
        public int seats;
        public double price;
        public Status status;
        public List<String> tags;
        public Map<String, Integer> left;
    }

    public static class Page<T> {
        public int total;
    }

    public static class Zone {
        /**
         * Because this field is static, the serializer must leave it out; the test looks for its
         * name in the JSON text.
         */
        public static Zone standard = new Zone();
        public int[] rows;
        public Page<String> page;
    }

    @Test
    public void anObjectIsBoundToJsonAndBack() {
        Show show = new Show();
        show.name = "Harbour Lights";
        show.seats = 40;
        show.price = 380.5;
        show.status = Status.SOLD_OUT;
        show.tags = Arrays.asList("Concert", "Early bird");
        show.left = Collections.singletonMap("Zone A", 8);

        String json = JsonSerializer.toJson(show);
        Show back = (Show) JsonConverter.parse(json, Show.class);

        assertEquals("Harbour Lights", back.name);
        assertEquals(40, back.seats);
        // A delta of 0 works here because 380.5 is exact in binary floating point.
        assertEquals(380.5, back.price, 0);
        assertEquals(Status.SOLD_OUT, back.status);
        assertEquals(show.tags, back.tags);
        assertEquals(Integer.valueOf(8), back.left.get("Zone A"));
    }

    @Test
    public void primitiveArraysAndGenericFieldsAreBoundAndStaticsLeftOut() {
        Zone zone = new Zone();
        zone.rows = new int[]{1, 2, 3};
        zone.page = new Page<>();
        zone.page.total = 7;

        String json = JsonSerializer.toJson(zone);
        Zone back = (Zone) JsonConverter.parse(json, Zone.class);

        // The JSON itself is the failure message, so a failing run shows what was written.
        assertFalse(json, json.contains("standard"));
        assertArrayEquals(new int[]{1, 2, 3}, back.rows);
        assertEquals(7, back.page.total);
    }
}
