/*
 * Keeps one chat room's details and runs the room's requests against the communication backend.
 * Every room request carries the signed-in user's id 360 and the room id from setIdRoom, so
 * setCommuteRepository and setIdRoom must be called first. Each change goes through change, which
 * on success reads the room again through loadInfoRoom. That read is what refreshes the room,
 * participant and photo LiveData and the admin check. The directory is loaded separately into a
 * plain list for the add-participant picker.
 */
package com.global.imac.global360.data.model.viewmodel.communication.directories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.global.imac.global360.data.database.repository.Usuario360Repository;
import com.global.imac.global360.data.model.dataclasses.Person;
import com.global.imac.global360.data.model.dataclasses.interfaces.OnFinishOperation;
import com.global.imac.global360.data.model.dataclasses.interfaces.OnFinishStatusOperation;
import com.global.imac.global360.data.model.dataclasses.requests.communications.MessengerRequest;
import com.global.imac.global360.data.model.dataclasses.responses.ChatRoomGroupMessengerResponse;
import com.global.imac.global360.data.model.dataclasses.responses.GenericMessengerResponse;
import com.global.imac.global360.data.remote.CommuteRepository;
import com.global.imac.global360.ui.base.BaseViewModel;
import com.global.imac.global360.util.ConfigurationProfileUtils;
import com.global.imac.global360.util.DisposableUtils;

import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import io.reactivex.rxjava3.core.Single;

/** A chat room's details: members, name, description, photo, admins, and the user's directory. */
public class MessengerDetailsViewModel extends BaseViewModel {

    private CommuteRepository commuteRepository;
    private String idRoom;
    /**
     * Holds the last room answer that reported success. isAdminToGroup reads it, so it answers
     * false until a room has loaded.
     */
    private ChatRoomGroupMessengerResponse chatRoom;
    private List<Person> allDirectory;
    private final MutableLiveData<List<Person>> particiapants = new MutableLiveData<>();
    private final MutableLiveData<ChatRoomGroupMessengerResponse> chatRoomMutable = new MutableLiveData<>();
    private final MutableLiveData<String> urlPhotoRoom = new MutableLiveData<>();

    public MessengerDetailsViewModel(Usuario360Repository userRepository) {
        super(userRepository);
    }

    public void setCommuteRepository(CommuteRepository commuteRepository) {
        this.commuteRepository = commuteRepository;
    }

    public void setIdRoom(String idRoom) {
        this.idRoom = idRoom;
    }

    public LiveData<List<Person>> getParticiapants() {
        return particiapants;
    }

    public LiveData<ChatRoomGroupMessengerResponse> getChatRoomMutable() {
        return chatRoomMutable;
    }

    public ChatRoomGroupMessengerResponse getChatRoom() {
        return chatRoom;
    }

    public MutableLiveData<String> getUrlPhotoRoom() {
        return urlPhotoRoom;
    }

    public List<Person> getAllDirectory() {
        return allDirectory;
    }

    public boolean isAdminToGroup() {
        // Looks up the signed-in user's id 360 in the room's admin ids with contains, so the
        // answer is only as fresh as the last successful loadInfoRoom.
        return chatRoom != null && chatRoom.getAdmins() != null && chatRoom.getAdmins().contains(id360());
    }

    private static String id360() {
        return ConfigurationProfileUtils.getInstance().getId360();
    }

    private <T> void schedule(Single<T> single, Consumer<T> onResult) {
        // DisposableUtils logs a failure; the result handed on is then null.
        DisposableUtils.addDisposableSingleForAServiceWeb(getCompositeDisposable(), single,
                (success, error, result) -> onResult.accept(result));
    }

    private MessengerRequest request() {
        MessengerRequest request = new MessengerRequest();
        request.setId360(id360());
        request.setIdRoom(idRoom);
        return request;
    }

    /** Sends a change; on success the room is read again. */
    private void change(Single<GenericMessengerResponse> call, OnFinishStatusOperation listener) {
        schedule(call, response -> {
            // A null response stands for a failed call, which is why it is checked before
            // isSuccess. The reload started here runs on its own, and the listener is called
            // without waiting for the refreshed room.
            boolean success = response != null && response.isSuccess();
            if (success) loadInfoRoom();
            listener.finish(success, response == null ? "No fue posible conectar con el servidor" : response.getMensaje());
        });
    }

    public void loadInfoRoom() {
        schedule(commuteRepository.getChatRoom(request()), room -> {
            // A failed or unsuccessful read returns early and keeps the previous room,
            // participants and photo. The field is set before the LiveData, so observers woken by
            // them already see the new room through getChatRoom and isAdminToGroup.
            if (room == null || !room.isSuccess()) return;
            chatRoom = room;
            chatRoomMutable.setValue(room);
            particiapants.setValue(room.getParticipants());
            urlPhotoRoom.setValue(room.getPhoto());
        });
    }

    /** Loads the user's directory as people that can join the room. */
    public void getDirectory() {
        schedule(commuteRepository.getDirectory(id360()), contacts -> {
            // On failure the previous directory stays, or null before any load. Each contact
            // becomes a Person whose id is its id 360, the same id addParticipantService sends.
            if (contacts == null) return;
            allDirectory = contacts.stream().map(contact -> {
                Person person = new Person();
                person.setId(contact.getId360());
                person.setName(contact.getNombreCompleto());
                person.setImage(contact.getImagen());
                return person;
            }).collect(Collectors.toList());
        });
    }

    public void emptyRoomService(OnFinishStatusOperation listener) {
        change(commuteRepository.emptyRoom(request()), listener);
    }

    /**
     * All three edits use the same update call and differ only in the field name (name,
     * description or photo) and the new value. For a photo, the value is the uploaded file's key.
     */
    private void update(String field, String value, OnFinishStatusOperation listener) {
        MessengerRequest request = request();
        request.setField(field);
        request.setValue(value);
        change(commuteRepository.updateRoom(request), listener);
    }

    public void updateNameChatRoom(String name, OnFinishStatusOperation listener) {
        update("name", name, listener);
    }

    public void updateDescriptionChatRoom(String description, OnFinishStatusOperation listener) {
        update("description", description, listener);
    }

    public void updatePhotoChatRoom(String fileKey, OnFinishStatusOperation listener) {
        update("photo", fileKey, listener);
    }

    public void addParticipantService(List<Person> persons, OnFinishOperation onFinish) {
        MessengerRequest request = request();
        request.setParticipants(persons.stream().map(Person::getId).collect(Collectors.toList()));
        // The status and message are dropped: onFinish runs once the call ends, whether it
        // succeeded or not, and the room is read again only on success.
        change(commuteRepository.addParticipants(request), (success, message) -> onFinish.finish());
    }

    public void appointAdministration(String idPerson, OnFinishStatusOperation listener) {
        MessengerRequest request = request();
        // The person's id travels in the value field, as it does for deleteParticipant.
        request.setValue(idPerson);
        change(commuteRepository.appointAdministrator(request), listener);
    }

    public void deleteParticipant(String idPerson, OnFinishStatusOperation listener) {
        MessengerRequest request = request();
        request.setValue(idPerson);
        change(commuteRepository.deleteParticipant(request), listener);
    }
}
