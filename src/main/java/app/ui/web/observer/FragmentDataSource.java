package app.ui.web.observer;

/**
 * Marker interface with no members.
 */
public interface FragmentDataSource {
}
