package app.location.cell;

/** Stand-in for the location SDK's source of platform fixes (an SDK internal); LocationEngine is the one kind. */
public interface LocationSource {
}
