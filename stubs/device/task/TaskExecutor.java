package device.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the location SDK's task executor (an SDK internal): runs tasks in turn on one background thread. */
public class TaskExecutor {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
