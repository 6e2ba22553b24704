/*
 * Declares Retrofit endpoints for a user's directory and conversations, for placing calls, and for
 * chat rooms with their messages and participants. Directory and conversation reads take the
 * user's id as a URL path segment. Every chat operation posts the same MessengerRequest type, so
 * one request shape serves room lookup, message fetches and every mutation. All chat mutations
 * answer with GenericMessengerResponse.
 */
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
import com.global.imac.global360.data.model.dataclasses.MessageMessenger;
import com.global.imac.global360.data.model.dataclasses.requests.communications.MessengerRequest;
import com.global.imac.global360.data.model.dataclasses.responses.ChatRoomGroupMessengerResponse;
import com.global.imac.global360.data.model.dataclasses.responses.GenericMessengerResponse;

/** The backend's communication service: the user's directory and conversations. */
public interface CommuteRepository {
    /**
     * The id is URL-encoded into the path segment, and Retrofit rejects a null path value with an
     * IllegalArgumentException before any request is sent.
     */
    @GET("directorio/{id360}")
    Single<List<DirectoryContact>> getDirectory(@Path("id360") String id360);

    @GET("conversaciones/{id360}")
    Single<List<MessageContentItem>> getConversations(@Path("id360") String id360);

    @POST("llamadas")
    Single<LlamadaMultiplataformaResponse> createCall(@Body LlamadaRequest request);

    /**
     * Fetching a room is a POST that carries the MessengerRequest body, not a GET with URL
     * parameters.
     */
    @POST("chat/sala")
    Single<ChatRoomGroupMessengerResponse> getChatRoom(@Body MessengerRequest request);

    @POST("chat/mensajes")
    Single<List<MessageMessenger>> getMessages(@Body MessengerRequest request);

    @POST("chat/mensajes/enviar")
    Single<GenericMessengerResponse> sendMessage(@Body MessengerRequest request);

    /**
     * Deleting a message, emptying a room and removing a participant are all POSTs to distinct
     * paths rather than DELETE requests.
     */
    @POST("chat/mensajes/eliminar")
    Single<GenericMessengerResponse> deleteMessage(@Body MessengerRequest request);

    @POST("chat/sala/vaciar")
    Single<GenericMessengerResponse> emptyRoom(@Body MessengerRequest request);

    @POST("chat/sala/actualizar")
    Single<GenericMessengerResponse> updateRoom(@Body MessengerRequest request);

    @POST("chat/sala/participantes")
    Single<GenericMessengerResponse> addParticipants(@Body MessengerRequest request);

    @POST("chat/sala/participantes/eliminar")
    Single<GenericMessengerResponse> deleteParticipant(@Body MessengerRequest request);

    @POST("chat/sala/admin")
    Single<GenericMessengerResponse> appointAdministrator(@Body MessengerRequest request);
}
