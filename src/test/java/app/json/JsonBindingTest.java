package app.json;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.json.binding.JsonConverter;
import app.json.binding.JsonSerializer;

import static org.junit.Assert.assertEquals;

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
        assertEquals(380.5, back.price, 0);
        assertEquals(Status.SOLD_OUT, back.status);
        assertEquals(show.tags, back.tags);
        assertEquals(Integer.valueOf(8), back.left.get("Zone A"));
    }
}
