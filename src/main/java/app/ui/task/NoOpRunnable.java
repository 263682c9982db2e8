/*
 * A Runnable whose run does nothing, shared through a single static instance.
 */
package app.ui.task;

public final class NoOpRunnable implements Runnable {
  @Override public final void run() {
  }

  public static final NoOpRunnable INSTANCE = new NoOpRunnable();
}
