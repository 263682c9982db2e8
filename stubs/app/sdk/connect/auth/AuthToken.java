package app.sdk.connect.auth;

/** Stand-in for the QQ Open SDK's token: the app id and the session a QQ login would give. */
public class AuthToken {
    public final String appId;
    public String accessToken;
    public String openId;
    public long expireTime;

    public AuthToken(String appId) {
        this.appId = appId;
    }
}
