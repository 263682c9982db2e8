/*
 * Bridges JavaScript HTTP calls to OkHttp. request() strips a leading slash from the path and
 * normalises the method with formatMethod, then matchRequest sets the URL and body on a
 * Request.Builder before the call is enqueued on ApiClient's client. A 2xx reply is read as a JSON
 * envelope with statusCode, data and comments, and only statusCode 200 reaches the success
 * callback, with data converted to React values. Every other outcome goes to the failure callback
 * as a string, from OkHttp's background thread.
 */
package com.ixtevo.shownow.react.module

import app.network.ApiClient
import app.util.LogUtil
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.ixtevo.shownow.react.ReactUtils
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import java.io.IOException

class ReactHttpModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    companion object {
        const val METHOD_GET = "GET"
        /**
         * JPOST and JPUT are not HTTP verbs: matchRequest sends them as POST and PUT with a JSON
         * body.
         */
        const val METHOD_J_POST = "JPOST"
        const val METHOD_POST = "POST"
        const val METHOD_PUT = "PUT"
        const val METHOD_JPUT = "JPUT"
        const val METHOD_PATCH = "PATCH"
        const val METHOD_DELETE = "DELETE"
    }

    /**
     * Resolved on the first request rather than when the module is constructed.
     */
    private val okHttpClient: OkHttpClient by lazy {
        ApiClient.getInstance().httpClient()
    }

    override fun getName(): String {
        // JavaScript reaches this module under this name, as NativeModules.HTTPManager.
        return "HTTPManager"
    }

    @ReactMethod
    fun request(method:String?, path:String?, params: ReadableMap?, success:Callback?, failure:Callback?){
        // The path is appended directly to baseUrl, so one leading slash is dropped: "/user/info"
        // becomes "user/info", while "//a" only becomes "/a".
        val finalPath = if (path != null && path.startsWith("/")){
            path.substring(1, path.length)
        }else {
            path
        }
        val request = Request.Builder().let {
            matchRequest(it, finalPath, formatMethod(method), params)
            it.build()
        }
        okHttpClient.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                failure?.invoke(e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                // isSuccessful covers HTTP 2xx only. A missing statusCode or data field throws a
                // JSONException, and the catch below turns it into a failure.
                if (response.isSuccessful){
                    try {
                        val originJSON = JSONObject(response.body()!!.string())
                        val statusCode = originJSON.getInt("statusCode")
                        if (statusCode==200) { // 请求成功
                            // getString returns nested objects as text, and JSONTokener re-parses
                            // that text. {"id":1} goes out as a map and [1,2] as an array, while a
                            // number, boolean or string calls success with no arguments.
                            val data = originJSON.getString("data")
                            val obj = JSONTokener(data).nextValue()
                            LogUtil.log(data)
                            when (obj) {
                                is JSONObject -> success?.invoke(ReactUtils.jsonToReact(obj))
                                is JSONArray -> success?.invoke(ReactUtils.jsonToReact(obj))
                                else -> success?.invoke()
                            }
                        } else {
                            // When statusCode is not 200, the server's comments text is sent, or
                            // an empty string if the field is absent.
                            failure?.invoke(originJSON.optString("comments"))
                        }
                    } catch (e: Exception) {
                        LogUtil.log(e.toString())
                        // e.message can be null, so the failure callback may receive null.
                        failure?.invoke(e.message)
                    }
                } else {
                    // For a non-2xx HTTP status, the raw body text is sent, or "failed" when there
                    // is no body.
                    val body = response.body()?.string()?:"failed"
                    LogUtil.log(body)
                    failure?.invoke(body)
                }
            }
        })
    }
    /**
     * Matching is case-insensitive ("jpost" gives JPOST). A null or unrecognised method such as
     * "HEAD" falls back to GET.
     */
    private fun formatMethod(method:String?):String{
        return when(method?.uppercase()){
            METHOD_GET -> METHOD_GET
            METHOD_POST -> METHOD_POST
            METHOD_J_POST -> METHOD_J_POST
            METHOD_PUT -> METHOD_PUT
            METHOD_JPUT -> METHOD_JPUT
            METHOD_PATCH -> METHOD_PATCH
            METHOD_DELETE -> METHOD_DELETE
            else -> METHOD_GET
        }
    }
    /**
     * "J" methods send params as a JSON body, while POST and PUT send a form body; null params
     * give an empty form.
     */
    private fun matchRequest(builder:Request.Builder, path:String?, method:String, params: ReadableMap?) {
        when (method) {
            METHOD_GET -> {
                // HttpUrl.parse returns null when the joined string is not a valid http or https
                // URL.
                val httpUrl = HttpUrl.parse(ApiClient.getInstance().clientFactory.baseUrl + path)
                if (httpUrl == null) {
                    // The URL could not be parsed, so the query string is appended by hand
                    var url = ApiClient.getInstance().clientFactory.baseUrl + path + "?"
                    // In this fallback, keys and values are not URL-encoded. Params {a:1} give a
                    // URL ending in "?&a=1".
                    for ((key, value) in ReactUtils.reactToHashMap(params)) {
                        url += "&$key=$value"
                    }
                    builder.url(url)
                } else {
                    val httpBuilder = httpUrl.newBuilder()
                    for ((key, value) in ReactUtils.reactToHashMap(params)) {
                        // addQueryParameter percent-encodes each key and value.
                        httpBuilder.addQueryParameter(key, value.toString())
                    }
                    builder.url(httpBuilder.build().toString())
                }
                builder.get()
            }
            METHOD_PUT -> {
                val formTMBuilder = FormBody.Builder()
                // Each value is sent as its toString(), so nested maps or arrays become their text
                // form. Null params give an empty form.
                for ((key, value) in params?.toHashMap().orEmpty()) {
                    formTMBuilder.add(key, value.toString())
                }
                builder.url(ApiClient.getInstance().clientFactory.baseUrl + path)
                        .put(formTMBuilder.build())
            }
            METHOD_JPUT -> builder.url(ApiClient.getInstance().clientFactory.baseUrl + path)
                    .put(RequestBody.create(providerMediaTypeJson(), ReactUtils.reactToJSON(params).toString()))
            METHOD_POST -> {
                val formBuilder = FormBody.Builder()
                for ((key, value) in params?.toHashMap().orEmpty()) {
                    formBuilder.add(key, value.toString())
                }
                builder.url(ApiClient.getInstance().clientFactory.baseUrl + path)
                        .post(formBuilder.build())
            }
            METHOD_J_POST -> builder.url(ApiClient.getInstance().clientFactory.baseUrl + path)
                    .post(RequestBody.create(providerMediaTypeJson(), ReactUtils.reactToJSON(params).toString()))
            // PATCH and DELETE always send params as a JSON body, like the "J" methods.
            METHOD_PATCH -> builder.url(ApiClient.getInstance().clientFactory.baseUrl + path)
                    .patch(RequestBody.create(providerMediaTypeJson(), ReactUtils.reactToJSON(params).toString()))
            METHOD_DELETE -> builder.url(ApiClient.getInstance().clientFactory.baseUrl + path)
                    .delete(RequestBody.create(providerMediaTypeJson(), ReactUtils.reactToJSON(params).toString()))
        }
    }
    /**
     * The media type string is fixed and well-formed, so parse yields a non-null type here.
     */
    private fun providerMediaTypeJson(): MediaType? {
        return MediaType.parse("application/json; charset=utf-8")
    }
}
