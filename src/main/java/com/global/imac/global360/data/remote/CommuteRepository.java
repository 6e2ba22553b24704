package com.global.imac.global360.data.remote;

import com.global.imac.global360.data.model.dataclasses.DirectoryContact;
import com.global.imac.global360.data.model.dataclasses.MessageContentItem;
import com.global.imac.global360.data.model.dataclasses.requests.communications.LlamadaRequest;
import com.global.imac.global360.data.model.dataclasses.responses.LlamadaMultiplataformaResponse;

import java.util.List;

import io.reactivex.rxjava3.core.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/** The backend's communication service: the user's directory and conversations. */
public interface CommuteRepository {
    @GET("directorio/{id360}")
    Single<List<DirectoryContact>> getDirectory(@Path("id360") String id360);

    @GET("conversaciones/{id360}")
    Single<List<MessageContentItem>> getConversations(@Path("id360") String id360);

    @POST("llamadas")
    Single<LlamadaMultiplataformaResponse> createCall(@Body LlamadaRequest request);
}
