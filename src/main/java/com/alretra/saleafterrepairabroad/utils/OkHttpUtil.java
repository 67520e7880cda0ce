/*
 * Sends GET, form POST and multipart POST requests through one lazily built OkHttp client. Every
 * request goes through send, which enqueues it and posts the result to the main thread through the
 * shared handler. An interceptor can point every request at another server named by a system
 * property.
 */
package com.alretra.saleafterrepairabroad.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's one HTTP client. Answers reach the OnDataListener on the main thread.
 * When the system property alretra.server is set (for example http://127.0.0.1:8089), every
 * request of the app goes to that server instead, with its own path and query.
 */
public class OkHttpUtil {
    public static final String SERVER_SETTING = "alretra.server";
    /**
     * The client and handler are created together in initOkHttp, so send never posts before the
     * handler exists.
     */
    private static OkHttpClient client;
    private static Handler handler;

    public interface OnDataListener {
        void onResponse(String url, String data, Headers headers, Response response);

        void onFailure(String url, String message);
    }

    public static void initOkHttp() {
        handler = new Handler(Looper.getMainLooper());
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The property is read on each request, so a change takes effect on the next
                    // call without rebuilding the client.
                    String server = System.getProperty(SERVER_SETTING);
                    if (server != null && !server.isEmpty()) {
                        HttpUrl base = HttpUrl.get(server);
                        request = request.newBuilder().url(request.url().newBuilder()
                                .scheme(base.scheme()).host(base.host()).port(base.port()).build()).build();
                    }
                    return chain.proceed(request);
                })
                .build();
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            initOkHttp();
        }
        return client;
    }

    public static void getJSON(String url, OnDataListener listener) {
        send(new Request.Builder().url(url).get().build(), url, listener);
    }

    public static void postJson(String url, OnDataListener listener) {
        // Sends a POST whose form body has no fields.
        postJson(url, new HashMap<>(), listener);
    }

    public static void postJson(String url, HashMap<String, String> params, OnDataListener listener) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Null values go out as empty strings.
            body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        send(new Request.Builder().url(url).post(body.build()).build(), url, listener);
    }

    /**
     * Multipart POST: each param as a field, each file as a part named fileKey.
     */
    public static void uploadImageFileWithParameter(String url, HashMap<String, String> params, List<File> files,
                                                    String fileKey, OnDataListener listener) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.entrySet()) {
            body.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        for (File file : files) {
            // Every file is sent as image/jpeg, whatever it contains.
            body.addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        }
        if (params.isEmpty() && files.isEmpty()) {
            // OkHttp will not build a multipart body without parts, so an empty field is added
            // when there is nothing else.
            body.addFormDataPart("", "");
        }
        send(new Request.Builder().url(url).post(body.build()).build(), url, listener);
    }

    private static void send(Request request, String url, OnDataListener listener) {
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The message can be null when the exception has none.
                handler.post(() -> listener.onFailure(url, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's thread before posting, because string() blocks and
                // the body can be read only once.
                String data = response.body() == null ? "" : response.body().string();
                handler.post(() -> listener.onResponse(url, data, response.headers(), response));
            }
        });
    }
}
