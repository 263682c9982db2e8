package com.igexin.push.scheduler;

import com.igexin.base.async.task.BaseTask;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Stand-in for the Getui push SDK's task executor: runs each task once its delay has passed, on a background thread. */
public class TaskExecutor {
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(run -> {
        Thread thread = new Thread(run, "push-tasks");
        thread.setDaemon(true);
        return thread;
    });

    public void execute(BaseTask task) {
        scheduler.schedule(() -> {
            task.onRun();
            task.onFinish();
            task.release();
        }, task.getDelayMillis(), TimeUnit.MILLISECONDS);
    }
}
