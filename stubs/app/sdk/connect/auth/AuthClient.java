package app.sdk.connect.auth;

import android.content.Context;

/**
 * Stand-in for the QQ Open SDK's login client. QQ's login service cannot be reached here, so no
 * login is ever given: the token keeps no access token and no openId.
 */
public class AuthClient {
    public final AuthToken token;

    public AuthClient(String appId, Context context) {
        this.token = new AuthToken(appId);
    }
}
