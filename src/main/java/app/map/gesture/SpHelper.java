/*
 * Reads and writes boolean values in one SharedPreferences file named from the constructor
 * argument. Any failure is swallowed, so callers see only the default value or a skipped write.
 */
package app.map.gesture;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import app.util.PrefsNameUtil;

public class SpHelper {
    public String prefsName;
    public SpHelper(String name) {
        // Names made only of digits fall back to "SPUtil" before PrefsNameUtil.convert is applied.
        prefsName = PrefsNameUtil.convert(TextUtils.isDigitsOnly(name) ? "SPUtil" : name);
    }
    /**
     *  store boolean value
     */
    public void putBoolean(Context context, String key, boolean value) {
        try{
            SharedPreferences.Editor editor = context.getSharedPreferences(this.prefsName, 0).edit();
            editor.putBoolean(key, value);
            // apply writes asynchronously; commit is used only below API 9.
            if (Build.VERSION.SDK_INT >= 9) {
                editor.apply();
            } else {
                editor.commit();
            }
        }catch(Throwable e){

        }

    }

    /**
     *     get boolean on preference
     */
    public boolean getBoolean2(Context context, String key, boolean defValue) {
        boolean result = defValue;
        // A null context returns defValue without touching preferences, and a failed read also
        // leaves defValue.
        if(context == null){
            return defValue;
        }
        try{
            result = context.getSharedPreferences(this.prefsName, 0).getBoolean(key, defValue);
        }catch(Throwable e){

        }
        return result;
    }

}
