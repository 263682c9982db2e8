/*
 * Keeps one lazily created PushSdkManager that holds the IPushCore in use; init installs a new
 * PushCore, and getPushCore returns whatever was last set.
 */
package com.igexin.sdk.entry;

import android.content.Context;

import com.igexin.push.core.stub.PushCore;
import com.igexin.sdk.IPushCore;

public class PushSdkManager {
    public static String TAG = "PushSdk";
    public static PushSdkManager instance;
    public IPushCore pushCore;

    public static PushSdkManager getInstance(){
        if (instance == null)
        {
            instance = new PushSdkManager();
        }

        return instance;
    }

    public void setPushCore(IPushCore core){
        pushCore = core;
    }

    public boolean init(Context context){
        try
        {
            setPushCore(new PushCore());
        }
        catch (Exception e)
        {
            // If PushCore construction throws, pushCore keeps its previous value, which is null
            // before any successful init or setPushCore.
            return false;
        }
        return true;
    }

    public IPushCore getPushCore() {
        return pushCore;
    }
}
