package com.igexin.push.scheduler;

import com.igexin.base.async.task.BaseTask;

import java.util.concurrent.TimeUnit;

abstract public class DelayedTask extends BaseTask {

    public long deadline;

    public DelayedTask(long deadline) {
        this(0, deadline);
    }

    public DelayedTask(long now, long deadline) {
        super(Thread.NORM_PRIORITY);
        // with a start time given, the delay is shifted by the time elapsed since then
        this.deadline = now > 0 ? deadline + (now -System.currentTimeMillis()) : deadline;
        setDelay(this.deadline, TimeUnit.MILLISECONDS);
    }

    @Override
    public final void onRun() {
        // The base run step comes first, then the subclass work.
        super.onRun();
        execute();
    }

    public @Override void onFinish() {
        // Do nothing
    }

    /**
     * execute task.
     */
    public abstract void execute();
}
