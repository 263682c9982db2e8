package com.tencent.tauth;

import android.app.Activity;

/** Stand-in for the QQ Open SDK's login answer activity, which the share API's manifest check asks for; QQ never answers here. */
public class AuthActivity extends Activity {
}
