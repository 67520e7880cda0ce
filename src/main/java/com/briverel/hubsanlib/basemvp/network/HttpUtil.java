/*
 * Lazily builds one Retrofit for EQUIPMENT_URL. It uses Gson for bodies and the RxJava2 call
 * adapter, so service methods can return Observables.
 */
package com.briverel.hubsanlib.basemvp.network;

import com.alretra.saleafterrepairabroad.utils.OkHttpUtil;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instances of the app's servers on the app's one HTTP client.
 */
public class HttpUtil {
    public static final String EQUIPMENT_URL = "https://www.vendor.example/";
    private Retrofit equipmentRetrofit;

    public Retrofit getEquipmentRetrofitInstance() {
        // The instance is built on the first call and reused by this HttpUtil afterwards; each new
        // HttpUtil builds its own.
        if (equipmentRetrofit == null) {
            equipmentRetrofit = new Retrofit.Builder()
                    .baseUrl(EQUIPMENT_URL)
                    .client(OkHttpUtil.getClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return equipmentRetrofit;
    }
}
