package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Getui push SDK (its push server is not here): remembers the app's push
 * service and takes the receipts the service sends back for each message.
 */
public final class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Class<?> serviceClass;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        Log.i("PushManager", "initialized for " + context.getPackageName());
    }

    public void registerPushIntentService(Context context, Class<?> service) {
        serviceClass = service;
    }

    public Class<?> getPushIntentService() {
        return serviceClass;
    }

    /** A receipt for a message: taken when it names the task and the message. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return taskId != null && messageId != null;
    }
}
