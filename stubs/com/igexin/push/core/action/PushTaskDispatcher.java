package com.igexin.push.core.action;

import com.igexin.push.core.bean.PushTaskBean;
import com.igexin.sdk.PushManager;

/** Stand-in for the Getui push SDK: a scheduled message that falls due reaches the app's push service. */
public class PushTaskDispatcher {
    private static final PushTaskDispatcher INSTANCE = new PushTaskDispatcher();

    public static PushTaskDispatcher getInstance() {
        return INSTANCE;
    }

    public void executeTask(PushTaskBean task, String taskId) {
        PushManager.getInstance().transmit(task.payload);
    }
}
