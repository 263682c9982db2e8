package com.igexin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for the Getui push SDK (its push server is not here): once initialized and given the
 * app's push service, creates that service and hands it a client id of its own making, as the
 * push server does; transmit plays the server sending a message; takes the receipts the service
 * sends back for each message.
 */
public final class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Class<?> serviceClass;
    private Context context;
    private GTIntentService service;
    private String clientId;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        Log.i("PushManager", "initialized for " + context.getPackageName());
        this.context = context.getApplicationContext();
        connect();
    }

    public void registerPushIntentService(Context context, Class<?> service) {
        serviceClass = service;
        connect();
    }

    /** With both the SDK up and a service registered, the service is made and told its client id. */
    private void connect() {
        if (context == null || serviceClass == null) {
            return;
        }
        try {
            service = (GTIntentService) serviceClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        service.attach(context);
        service.onCreate();
        clientId = UUID.randomUUID().toString().replace("-", "");
        GTIntentService connected = service;
        // The id comes once the SDK has reached the push server, a moment after the start.
        new Handler(Looper.getMainLooper()).postDelayed(() -> connected.onReceiveClientId(context, clientId), 1000);
    }

    /** The push server's side: a transmission with this payload reaches the app's service. */
    public void transmit(String payload) {
        service.onReceiveMessageData(context, new GTTransmitMessage("app", UUID.randomUUID().toString(),
                UUID.randomUUID().toString(), payload.getBytes(StandardCharsets.UTF_8), context.getPackageName(), clientId));
    }

    /** A receipt for a message: taken when it names the task and the message. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return taskId != null && messageId != null;
    }
}
