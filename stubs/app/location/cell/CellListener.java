package app.location.cell;

/** Stand-in for the location SDK's listener of cell scans (an SDK internal). */
public interface CellListener {
}
