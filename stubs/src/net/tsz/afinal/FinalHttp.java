// Stand-in for afinal's FinalHttp (afinal is not served): sends the request with the app's OkHttp
// client (so the app's server setting applies) and answers the AjaxCallBack on the main thread
// with the body text, or with onFailure(error, HTTP status, message).
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import com.alretra.saleafterrepairabroad.utils.OkHttpUtil;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends a GET or POST through a client built from OkHttpUtil's shared client with the configured
 * call timeout, using a form body, or a multipart body once any file field exists. It queues
 * onStart on the main thread, then onSuccess with the body text cast to T, or onFailure with
 * status 0 on an I/O error or with the HTTP status and body otherwise.
 */
public class FinalHttp {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int timeout = 30 * 1000;

    public void configTimeout(int timeout) {
        this.timeout = timeout;
    }

    public <T> void get(String url, AjaxCallBack<T> callBack) {
        send(new Request.Builder().url(url).get().build(), callBack);
    }

    public <T> void post(String url, AjaxCallBack<T> callBack) {
        post(url, new AjaxParams(), callBack);
    }

    public <T> void post(String url, AjaxParams params, AjaxCallBack<T> callBack) {
        RequestBody body;
        if (params.fileParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.urlParams.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.urlParams.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, File> e : params.fileParams.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), e.getValue()));
            }
            body = multipart.build();
        }
        send(new Request.Builder().url(url).post(body).build(), callBack);
    }

    @SuppressWarnings("unchecked")
    private <T> void send(Request request, AjaxCallBack<T> callBack) {
        OkHttpClient client = OkHttpUtil.getClient().newBuilder()
                .callTimeout(timeout, TimeUnit.MILLISECONDS).build();
        handler.post(callBack::onStart);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callBack.onFailure(e, 0, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                if (response.isSuccessful()) {
                    handler.post(() -> callBack.onSuccess((T) text));
                } else {
                    handler.post(() -> callBack.onFailure(null, response.code(), text));
                }
            }
        });
    }
}
