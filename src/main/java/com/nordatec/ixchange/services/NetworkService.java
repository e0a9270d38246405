/*
 * Builds one shared Retrofit client for the server's JSON endpoints and hands out its typed
 * interface. getInstance creates the client lazily under the class lock, so every caller shares
 * the same api, built with the base URL read at that moment. Gson turns response bodies into the
 * api classes.
 */
package com.nordatec.ixchange.services;

import android.os.Handler;
import android.os.Looper;

import com.nordatec.ixchange.api.BatteryInfomation;
import com.nordatec.ixchange.api.FirmwareVersion;
import com.nordatec.ixchange.api.ProductFeatures;
import com.nordatec.ixchange.api.SoftwareVersion;
import com.nordatec.ixchange.api.Status;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The client of the maker's server. Its address is the system property "ixchange.server", by
 * default https://www.brand.example/. Callbacks run on the main thread.
 */
public class NetworkService {
    private static NetworkService instance;
    private final JSONApi api;

    private NetworkService() {
        // Callbacks of enqueued calls go through this handler's post, so they run on the main
        // thread and may touch views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        api = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build()
                .create(JSONApi.class);
    }

    public static String getBaseUrl() {
        // The property is read on each call, but the client keeps the value seen when the
        // singleton was built, so a later change does not reach it.
        return System.getProperty("ixchange.server", "https://www.brand.example/");
    }

    public static synchronized NetworkService getInstance() {
        if (instance == null) {
            instance = new NetworkService();
        }
        return instance;
    }

    public JSONApi getJSONApi() {
        return api;
    }

    public interface JSONApi {
        @GET("products")
        Call<List<ProductFeatures>> getAllProductsFeatures();

        @GET("battery")
        Call<BatteryInfomation> getProductBattery(@Query("model") String model);

        @GET("firmware")
        Call<FirmwareVersion> getFirmwareVersion(@Query("model") String model);

        @GET("software")
        Call<SoftwareVersion> getSoftwareVersion();

        /**
         * The four values travel as a form-encoded POST body rather than as query parameters.
         */
        @FormUrlEncoded
        @POST("systeminfo")
        Call<Status> sendSystemInfo(@Field("mac") String mac, @Field("device") String device,
                                    @Field("phone") String phone, @Field("system") String system);
    }
}
