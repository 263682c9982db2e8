package app.location.cell;

/**
 * Interface for sources of timed samples.
 */
public interface CellSource {
    /**
     * Get the duration.
     *
     * @return the duration
     */
    long getDuration();

    /**
     * Get the end time.
     *
     * @return the end time
     */
    long getEndTime();

    /**
     * Get the elapsed time.
     *
     * @return the elapsed time
     */
    long getElapsed();

    /**
     * Get the start time.
     *
     * @return the start time
     */
    long getStartTime();

    /**
     * Get the creation time.
     *
     * @return the creation time
     */
    long getCreated();

    /**
     * Reset the source state.
     */
    void reset();

    /**
     * Get a sample value by index.
     *
     * @param i the sample index
     * @return the sample value
     */
    long getSample(int i);

    /**
     * Get the age of a sample by index.
     *
     * @param i the sample index
     * @return the sample age
     */
    long getSampleAge(int i);

    /**
     * Check if a sample is enabled.
     *
     * @param i the sample index
     * @return true if the sample is enabled
     */
    boolean isEnabled(int i);

    /**
     * Get the number of samples.
     *
     * @return the sample count
     */
    int getCount();
}
