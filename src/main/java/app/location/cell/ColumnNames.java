/*
 * Holds a fixed, ordered list of four column header labels.
 */
package app.location.cell;

public class ColumnNames {
    public static final String[] columnNames = {"ID", "type", "time", "value"};
}
