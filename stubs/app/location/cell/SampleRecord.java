package app.location.cell;

/** Stand-in for the location SDK's record of one scan sample (an SDK internal). */
public class SampleRecord {
}
