/*
 * Base OkHttp interceptor that renews an expired session without the caller noticing. After each
 * request it peeks at a JSON body. A statusCode of 1003 triggers a form POST of the stored refresh
 * token to the subclass's token URL. On success the new tokens are saved and the original request
 * is replayed once with the new access-token header. A failed refresh, or a statusCode of 1006,
 * logs the user out and returns the original response.
 */
package app.net.intercept;

import com.ixtevo.shownow.login.entity.LoginEn;
import com.ixtevo.shownow.user.Settings;
import com.ixtevo.shownow.user.User;

import app.network.ApiClient;
import app.util.LogUtil;

import com.google.gson.Gson;

import kotlin.text.StringsKt;

import java.io.IOException;
import java.nio.charset.Charset;

import okio.BufferedSource;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TokenInterceptor implements Interceptor {
    public final String logTag = "TokenInterceptor";
    public final Charset utf8 = Charset.forName("UTF-8");
    /**
     * Bodies that do not start with this brace, such as HTML error pages, are never parsed as
     * JSON.
     */
    public final String jsonPrefix = "{";
    public final String statusCodeKey = "statusCode";

    /**
     * The subclass supplies the refresh endpoint. It serves both as the POST target and as a
     * substring matched against request URLs.
     */
    public abstract String getTokenUrl();

    @Override
    public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String url = request.url().toString();
            // Requests whose URL contains the token URL pass straight through. This keeps the
            // refresh POST, if it runs through this interceptor, from triggering another refresh.
            if (StringsKt.contains(url, this.getTokenUrl(), false)) {
                return chain.proceed(request);
            } else {
                Response response = chain.proceed(request);
                ResponseBody content = response.body();

                // Responses without a body, such as 204 or HEAD, are returned untouched.
                if (HttpHeaders.hasBody(response)) {
                    String preview = this.readBody(content);
                    boolean flag = false;
                    try {
                        if (StringsKt.startsWith(preview, this.jsonPrefix, false)) {
                            // optInt yields 0 when statusCode is absent or not numeric, so such
                            // bodies never match.
                            flag = (new JSONObject(preview)).optInt(this.statusCodeKey) == 1003;
                        }
                    } catch (Exception e) {
                        LogUtil.logError(this.logTag, e.getMessage());
                    }

                    // status 1003: refresh the token and retry the request; log out if that fails
                    if (flag) {
                        String refreshToken = Settings.Companion.create().getRefreshToken();
                        FormBody requestBody = (new FormBody.Builder()).add("refreshToken", refreshToken).build();
                        Request user = (new Request.Builder()).url(this.getTokenUrl()).post(requestBody).build();

                        try {
                            // The shared ApiClient's OkHttpClient is created here if nothing has
                            // built it yet, then reused for the refresh call.
                            ApiClient holder = ApiClient.Companion.getInstance();
                            if (holder.okHttpClient == null) {
                                holder.okHttpClient = holder.clientFactory.getHttpClient();
                            }
                            OkHttpClient client = holder.okHttpClient;
                            // Runs synchronously, so the original call waits until the refresh
                            // finishes.
                            Response tokenResponse = client.newCall(user).execute();
                            // Any HTTP code other than 200 counts as a failed refresh. The user is
                            // logged out and the caller gets the original 1003 response.
                            if (tokenResponse.code() != 200) {
                                tokenResponse.close();
                                User.Companion.getCurrentUser().logout();
                                return response;
                            }
                            String tokenBody = this.readBody(tokenResponse.body());
                            tokenResponse.close();
                            if (!StringsKt.startsWith(tokenBody, this.jsonPrefix, false)) {
                                User.Companion.getCurrentUser().logout();
                                return response;
                            }
                            JSONObject tokenJson = new JSONObject(tokenBody);
                            // getInt throws when statusCode is missing, which lands in the
                            // JSONException handler and also logs the user out.
                            if (tokenJson.getInt(this.statusCodeKey) != 200) {
                                User.Companion.getCurrentUser().logout();
                                return response;
                            }
                            // getString turns the data object back into JSON text for Gson to map
                            // onto LoginEn.
                            String data = tokenJson.getString("data");
                            LoginEn loginEn = (new Gson()).fromJson(data, LoginEn.class);
                            if (loginEn != null) {
                                String token = loginEn.getToken();
                                // A missing token is saved as an empty string rather than null,
                                // and the same holds for the refresh token below.
                                User.Companion.getCurrentUser().setAccessToken(token != null ? token : "");
                                String newRefreshToken = loginEn.getRefreshToken();
                                User.Companion.getCurrentUser().setRefreshToken(newRefreshToken != null ? newRefreshToken : "");
                                Request newRequest = request.newBuilder().removeHeader("access-token").header("access-token", User.Companion.getCurrentUser().getAccessToken()).build();
                                // The 1003 response is closed before retrying, because the caller
                                // only receives the retry's response.
                                if (response.body() != null) {
                                    ResponseBody oldBody = response.body();
                                    oldBody.close();
                                }

                                // The retried response is not checked again, so a second 1003
                                // reaches the caller as is.
                                return chain.proceed(newRequest);
                            }
                            User.Companion.getCurrentUser().logout();
                            return response;
                        } catch (IOException e) {
                            e.printStackTrace();
                            User.Companion.getCurrentUser().logout();
                            return response;
                        } catch (JSONException e) {
                           e.printStackTrace();
                            User.Companion.getCurrentUser().logout();
                            return response;
                        }
                    } else {
                        // Reached only when the status was not 1003. The body is parsed again to
                        // test for 1006.
                        try {
                            if (StringsKt.startsWith(preview, this.jsonPrefix, false)) {
                                flag = (new JSONObject(preview)).optInt(this.statusCodeKey) == 1006;
                            }
                        } catch (Exception e) {
                            LogUtil.logError(this.logTag, e.getMessage());
                        }

                        // status 1006: log the user out
                        if (flag) {
                            User.Companion.getCurrentUser().logout();
                            return response;
                        } else {
                            return response;
                        }
                    }
                } else {
                    return response;
                }
            }
        }

    // reads a copy of the buffered body so the response body can still be consumed
    public final String readBody(ResponseBody content) throws IOException {
        if (content != null) {
            BufferedSource source = content.source();
            // Requesting Long.MAX_VALUE bytes makes the source buffer the entire body in memory
            // before the copy is read.
            source.request(9223372036854775807L);
            String text = source.buffer().clone().readString(this.utf8);
            return text;
        } else {
            // A null body reads as empty. Empty text never starts with the brace, so the response
            // is treated as normal.
            return "";
        }
    }
}
