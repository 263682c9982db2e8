/*
 * Registers the current user's cellphone as a Sensors Data super property, so events tracked
 * afterwards carry it, and returns true when done.
 */
package app.init;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.ixtevo.shownow.user.User;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class WarmupTasks<V> implements Callable<Boolean> {
    public static final WarmupTasks warmup = new WarmupTasks();

    @Override
    public Boolean call() throws Exception {
        String val = User.Companion.getCurrentUser().getCellphone();
        JSONObject jo = new JSONObject();
        // When the cellphone is null, JSONObject.put removes the key, so no cellphone property is
        // registered.
        jo.put("cellphone", val);

        SensorsDataAPI.sharedInstance().registerSuperProperties(jo);
        return Boolean.valueOf(true);
    }
}
