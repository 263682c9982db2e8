/*
 * When run, passes the val$result held by its SelectImageTask to the listener reached through that
 * task's this$0.
 */
package app.ui.task;

public final class SelectImageRunnable implements Runnable {
  @Override public final void run() {
    this.task.this$0.listener.onSelected(this.task.val$result);
  }

  public final SelectImageTask task;

  public SelectImageRunnable(SelectImageTask selectImageTask) {
    this.task = selectImageTask;
  }
}
