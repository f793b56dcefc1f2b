package com.cytaza.rtknet2.data.storage.retrofit;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The three-day geomagnetic forecast as plain text; callers read it as the property "data".
 */
public interface ForecastService {

    /**
     * Needs a String converter such as the scalars one, because the body is plain text, not JSON.
     */
    @GET("text/3-day-geomag-forecast.txt")
    Call<String> getData();
}
