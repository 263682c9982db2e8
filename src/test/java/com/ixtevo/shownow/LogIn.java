/*
 * Posts the cellphone and password as a JSON body to the login path of the server that
 * ApiServer.start() returns, then reads the reply's data member as a LoginEn. It hands that
 * LoginEn to the current User after setting the given client id, and returns that same User. Tests
 * call it when a later step needs a logged-in user.
 */
package com.ixtevo.shownow;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixtevo.shownow.login.entity.LoginEn;
import com.ixtevo.shownow.user.User;

import java.io.IOException;

import apistub.ApiServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Logs in at the API stand-in as the login screen does, and hands the answer to the app's User. */
public final class LogIn {
    private LogIn() {
    }

    public static User as(String cellphone, String password, String clientId) throws IOException {
        JsonObject credentials = new JsonObject();
        credentials.addProperty("cellphone", cellphone);
        credentials.addProperty("password", password);
        // The path is joined to the base url by plain concatenation, so the base url must end with
        // a slash.
        Request request = new Request.Builder().url(ApiServer.start().url() + "pub/v1/users/login")
                .post(RequestBody.create(MediaType.get("application/json"), credentials.toString())).build();
        // try-with-resources closes the response, and with it the connection, whether parsing
        // succeeds or throws.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject envelope = new Gson().fromJson(response.body().string(), JsonObject.class);
            User user = User.Companion.getCurrentUser();
            user.setClientId(clientId);
            // Only the envelope's data member is parsed as the login result.
            user.login(new Gson().fromJson(envelope.get("data"), LoginEn.class));
            return user;
        }
    }
}
