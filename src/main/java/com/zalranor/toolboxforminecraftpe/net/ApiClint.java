/*
 * Builds Retrofit clients that send requests to base_urls and convert JSON with Gson. apiInterface
 * builds a new Retrofit instance on every call. base_urls is a mutable static field that is read
 * each time a client is built.
 */
package com.zalranor.toolboxforminecraftpe.net;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClint {
    public static String base_urls = "https://addons.example/";
    public static int SPACE_PREMIUM = 3;

    public static ApiInterface apiInterface(){
        return ApiClint.getClient().create(ApiInterface.class);
    }

    public static Retrofit getClient() {

         return new Retrofit.Builder()
                .baseUrl(base_urls)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
