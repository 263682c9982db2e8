package app.location.cell;

/**
 * A {@link CellSource} that also reports a size.
 */
public interface CountedSource extends CellSource {

    /**
     * Get the size.
     *
     * @return the size
     */
    int getSize();
}
