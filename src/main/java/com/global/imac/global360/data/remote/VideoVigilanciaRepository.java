/*
 * Retrofit interface with two POST calls under videovigilancia/, each sending one request model as
 * its body and emitting the decoded response, or the error, through a Single.
 */
package com.global.imac.global360.data.remote;

import com.global.imac.global360.data.model.dataclasses.requests.CheckStorageRequest;
import com.global.imac.global360.data.model.dataclasses.requests.VideoSurveillanceStorageRequest;
import com.global.imac.global360.data.model.dataclasses.responses.CheckStorageResponse;
import com.global.imac.global360.data.model.dataclasses.responses.StorageDeployResponse;

import io.reactivex.rxjava3.core.Single;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The backend's video-surveillance storage. */
public interface VideoVigilanciaRepository {
    @POST("videovigilancia/storageDeploy")
    Single<StorageDeployResponse> postStorageDeploy(@Body VideoSurveillanceStorageRequest request);

    /**
     * Separate from storageDeploy, with its own request and response types.
     */
    @POST("videovigilancia/checkStorage")
    Single<CheckStorageResponse> postCheckStorage(@Body CheckStorageRequest request);
}
