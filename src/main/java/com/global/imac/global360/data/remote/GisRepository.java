/*
 * Retrofit interface: each method returns an RxJava Single that emits one decoded response or an
 * error. The relative paths resolve against the base URL of the Retrofit instance that builds it.
 */
package com.global.imac.global360.data.remote;

import com.global.imac.global360.data.model.dataclasses.responses.RegistroModuloResponse;
import com.global.imac.global360.domain.model.analytics.BranchAvailableModel;

import java.util.List;

import io.reactivex.rxjava3.core.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/** The backend's geographic service: branches, places and the suburbs of a postal code. */
public interface GisRepository {
    @GET("sucursales/recientes/{id360}")
    Single<List<BranchAvailableModel>> getBranchesRecent(@Path("id360") String id360);

    /**
     * Same path as getBranchesRecent. Only the POST method and the branch sent as the body differ.
     */
    @POST("sucursales/recientes/{id360}")
    Single<RegistroModuloResponse> saveBranchRecent(@Path("id360") String id360, @Body BranchAvailableModel branch);

    @GET("codigosPostales/{cp}/colonias")
    Single<List<String>> getSuburbs(@Path("cp") String cp);
}
