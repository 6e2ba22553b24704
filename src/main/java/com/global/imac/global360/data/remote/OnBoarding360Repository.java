package com.global.imac.global360.data.remote;

import com.global.imac.global360.data.model.dataclasses.requests.profile.PhoneCodeRequest;
import com.global.imac.global360.data.model.dataclasses.requests.profile.UploadImageRequest;
import com.global.imac.global360.data.model.dataclasses.responses.profile.ProfileOperationResponse;
import com.global.imac.global360.data.model.dataclasses.responses.profile.UserProfileResponse;

import io.reactivex.rxjava3.core.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/** The backend's onboarding service: version check, login, module registry, sessions. */
public interface OnBoarding360Repository {
    @GET("perfil/{id360}")
    Single<UserProfileResponse> getUserProfile(@Path("id360") String id360);

    @POST("perfil/{id360}")
    Single<UserProfileResponse> postUpdateProfile(@Path("id360") String id360, @Body UserProfileResponse profile);

    @POST("perfil/imagen")
    Single<ProfileOperationResponse> postProfileImage(@Body UploadImageRequest request);

    @POST("telefono/disponible")
    Single<ProfileOperationResponse> postPhoneAvailable(@Body PhoneCodeRequest request);

    @POST("telefono/codigo")
    Single<ProfileOperationResponse> postPhoneCode(@Body PhoneCodeRequest request);

    @POST("telefono/verificacion")
    Single<ProfileOperationResponse> postVerifyPhoneCode(@Body PhoneCodeRequest request);
}
