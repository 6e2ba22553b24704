package com.global.imac.global360.data.remote;

import java.util.List;

import io.reactivex.rxjava3.core.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;

/** The backend's geographic service. */
public interface GisRepository {
    @GET("codigosPostales/{cp}/colonias")
    Single<List<String>> getSuburbs(@Path("cp") String cp);
}
