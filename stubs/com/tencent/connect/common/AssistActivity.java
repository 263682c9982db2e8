package com.tencent.connect.common;

import android.app.Activity;

/** Stand-in for the QQ Open SDK's share answer activity, which the share API's manifest check asks for; QQ never answers here. */
public class AssistActivity extends Activity {
}
