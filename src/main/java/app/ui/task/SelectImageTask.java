package app.ui.task;

/**
 * A page's request for an image: SelectImageRunnable hands the picked image (val$result) to the
 * listener of its owner (this$0). No picker is set until a listener is given.
 */
public class SelectImageTask {
    /**
     * Always the object itself.
     */
    public final SelectImageTask this$0 = this;
    /**
     * The default listener ignores the result, so a result delivered before a listener is set is
     * dropped.
     */
    public Listener listener = result -> { };
    public String val$result;

    public interface Listener {
        void onSelected(String result);
    }
}
