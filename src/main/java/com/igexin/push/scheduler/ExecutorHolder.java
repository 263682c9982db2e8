/*
 * Holds one TaskExecutor, created when the class loads, shared by all callers.
 */
package com.igexin.push.scheduler;

public class ExecutorHolder {
    public static final TaskExecutor executor = new TaskExecutor();

    public static TaskExecutor getExecutor() {
        return executor;
    }
}
