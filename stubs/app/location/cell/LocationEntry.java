package app.location.cell;

/** Stand-in for the location SDK's entry of a location state's map (an SDK internal). */
public class LocationEntry {
}
