/*
 * Declares the GET addons endpoint; Retrofit sends q, page, limit and sort as query parameters,
 * and Gson parses the response into a list of Addons.
 */
package com.zalranor.toolboxforminecraftpe.net;

import java.util.List;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface {
    @GET("addons")
    Call<List<Addons>> getAddons(@Query("q") String query,
                                 @Query("page") int page,
                                 @Query("limit") int count,
                                 @Query("sort") String sort);


}
