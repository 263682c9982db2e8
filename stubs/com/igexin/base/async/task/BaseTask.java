package com.igexin.base.async.task;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the Getui push SDK's task (its own scheduler is not served): work with a delay,
 * run once unless recurring; onRun does it, onFinish follows, release frees it.
 */
public abstract class BaseTask {
    public boolean recurring;
    private long delayMillis;

    protected BaseTask(int priority) {
    }

    public void setDelay(long delay, TimeUnit unit) {
        delayMillis = Math.max(0, unit.toMillis(delay));
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    public void onRun() {
    }

    public void onFinish() {
    }

    public void release() {
    }

    public abstract int getType();
}
