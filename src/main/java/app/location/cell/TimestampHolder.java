package app.location.cell;

/**
 * Holds a shared timestamp value.
 */
public class TimestampHolder {

    public static long lastTime;
}
