package app.location.cell;

/**
 * Interface for a signal sample.
 */
public interface SignalSample {
    /**
     * Get the unique key for this sample.
     *
     * @return the key value
     */
    long getKey();

    /**
     * Get the signal strength.
     *
     * @return the signal strength
     */
    int getStrength();
}
