package app.customer.service;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the 7moor customer-service SDK's launcher (a vendor SDK, not served): a chat
 * service that is not rebuilt here. start logs the request and opens nothing.
 */
public final class CustomerServiceLauncher {
    private final AppCompatActivity activity;

    public CustomerServiceLauncher(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void start(String configId, String cellphone, String userId) {
        Log.i("CustomerService", "start " + configId + " for " + userId + " from " + activity.getClass().getSimpleName());
    }
}
