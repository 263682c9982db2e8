/*
 * A delayed job marked non-recurring that, when run, hands its stored PushTaskBean and task id to
 * the PushTaskDispatcher singleton.
 */
package com.igexin.push.scheduler;

import com.igexin.push.core.action.PushTaskDispatcher;
import com.igexin.push.core.bean.PushTaskBean;

public class PushTaskJob extends DelayedTask {

    public PushTaskBean task;
    public String taskId;

    @Override
    public void release() {
        super.release();
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void execute() {
        PushTaskDispatcher.getInstance().executeTask(task, taskId);
    }

    public PushTaskJob(PushTaskBean task, String taskId, long deadline) {
        // The one-argument DelayedTask constructor passes zero as the start time, so deadline
        // becomes the delay in milliseconds unchanged.
        super(deadline);
        super.recurring = false;
        this.task = task;
        this.taskId = taskId;
    }
}
