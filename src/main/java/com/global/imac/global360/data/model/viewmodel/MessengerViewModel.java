/*
 * Serves one chat room at a time: the room id from setIdRoom goes into every request built by
 * request(), with the user's id360 taken from the loaded profile or else from
 * ConfigurationProfileUtils. Server calls go through schedule into DisposableUtils, which hands on
 * null after a failure, and the handlers below test for that. Room information and history run on
 * roomCalls so dropRoomCalls can cancel them when the view goes, while sends, deletions and calls
 * stay on the base disposable. setCommuteRepository and setIdRoom must come before any request;
 * socket input arrives through newIncomingMessage and userNotificationTypingOrRecordingAudio,
 * filtered by room, and typing notices leave through Chat360Socket.
 */
package com.global.imac.global360.data.model.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.global.imac.global360.data.database.repository.Usuario360Repository;
import com.global.imac.global360.data.model.dataclasses.MessageMessenger;
import com.global.imac.global360.data.model.dataclasses.interfaces.OnFinishStatusOperation;
import com.global.imac.global360.data.model.dataclasses.requests.communications.LlamadaRequest;
import com.global.imac.global360.data.model.dataclasses.requests.communications.MessengerRequest;
import com.global.imac.global360.data.model.dataclasses.requests.communications.TypingMessage;
import com.global.imac.global360.data.model.dataclasses.responses.GenericMessengerResponse;
import com.global.imac.global360.data.model.dataclasses.responses.LlamadaMultiplataformaResponse;
import com.global.imac.global360.data.model.dataclasses.responses.modules360.EmpleadosResponse;
import com.global.imac.global360.data.model.dataclasses.responses.modules360.Perfil360;
import com.global.imac.global360.data.remote.Claro360Repository;
import com.global.imac.global360.data.remote.CommuteRepository;
import com.global.imac.global360.data.remote.Empresa360Repository;
import com.global.imac.global360.data.socket.Chat360Socket;
import com.global.imac.global360.ui.base.BaseViewModel;
import com.global.imac.global360.util.ConfigurationProfileUtils;
import com.global.imac.global360.util.DisposableUtils;
import com.global.imac.global360.util.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import timber.log.Timber;

/**
 * One chat room: its history, the messages sent and received over the chat socket, the typing
 * notices, deletions and calls.
 */
public class MessengerViewModel extends BaseViewModel {

    /**
     * Passed to listeners when a call yields no response at all.
     */
    private static final String NO_CONNECTION = "No fue posible conectar con el servidor";

    private Empresa360Repository company360Repository;
    private CommuteRepository commuteRepository;
    private Claro360Repository claro360Repository;
    /**
     * request() copies it and socket input is matched against it; while null, no incoming message
     * or typing notice passes.
     */
    private String idRoom;
    private int numberOfMessages;
    private String emailChat;
    private String phoneChat;
    private boolean groupChat;
    private String imgProfileChat;
    /**
     * Null until loadApp360; getId360 then falls back to ConfigurationProfileUtils.
     */
    private String id360;
    private String email;
    private String typeArea;
    private String imgUser;
    private boolean adminOfGroup;
    /**
     * Text built from the last accepted typing notice, for the view to show when contactTyping
     * turns true.
     */
    private String messageTyping;

    private final MutableLiveData<String> chatName = new MutableLiveData<>();
    /**
     * Turns true after the history request ends, whether or not a list came.
     */
    private final MutableLiveData<Boolean> showMessages = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> lockRoom = new MutableLiveData<>(false);
    /**
     * False while the room information is awaited; true once that request ends, even on failure.
     */
    private final MutableLiveData<Boolean> chatRoomInfoLoad = new MutableLiveData<>(false);
    /**
     * True only when the history request returned a list.
     */
    private final MutableLiveData<Boolean> chatSuccessHistory = new MutableLiveData<>(false);
    /**
     * Set true on each accepted typing notice; messageTyping holds the text to show.
     */
    private final MutableLiveData<Boolean> contactTyping = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> removeAllMessageByAdapter = new MutableLiveData<>(false);
    /**
     * Whether the last call started was a video call, set before the request is made.
     */
    private final MutableLiveData<Boolean> videoPublish = new MutableLiveData<>(false);
    private final MutableLiveData<String> urlIconFromChat = new MutableLiveData<>();
    private final MutableLiveData<List<Perfil360>> responseProfile = new MutableLiveData<>();
    private final MutableLiveData<List<EmpleadosResponse>> responseEmployees = new MutableLiveData<>();
    private final MutableLiveData<MessageMessenger> incomingMessages = new SingleLiveEvent<>();
    private final MutableLiveData<LlamadaMultiplataformaResponse> liveCallResponse = new SingleLiveEvent<>();
    /**
     * Returned as the same list by its getter, so callers change this list directly.
     */
    private final List<MessageMessenger> allMessagesOfRoom = new ArrayList<>();
    /** The calls whose answers reach the room's view: its information and its messages. */
    private final CompositeDisposable roomCalls = new CompositeDisposable();

    /**
     * Starts loading the local profiles and work data at once on the base disposable; a failed
     * load publishes null.
     */
    public MessengerViewModel(Usuario360Repository userRepository) {
        super(userRepository);
        schedule(userRepository.getProfiles(), responseProfile::setValue);
        schedule(userRepository.getLocalWorkData().getItems(), responseEmployees::setValue);
    }

    /**
     * Overload on the base disposable, for work that should outlive dropRoomCalls.
     */
    private <T> void schedule(Single<T> single, Consumer<T> onResult) {
        schedule(getCompositeDisposable(), single, onResult);
    }

    /**
     * Only the result reaches the consumer; the success flag and error are discarded, so consumers
     * tell failure by null alone.
     */
    private <T> void schedule(CompositeDisposable calls, Single<T> single, Consumer<T> onResult) {
        // DisposableUtils logs a failure; the result handed on is then null.
        DisposableUtils.addDisposableSingleForAServiceWeb(calls, single,
                (success, error, result) -> onResult.accept(result));
    }

    /** The room's view is gone: answers still on their way are dropped. */
    public void dropRoomCalls() {
        // clear disposes pending room calls but leaves roomCalls usable, so the next view of the
        // room can schedule again.
        roomCalls.clear();
    }

    /**
     * A fresh request per call with the current id360 and idRoom.
     */
    private MessengerRequest request() {
        MessengerRequest request = new MessengerRequest();
        request.setId360(getId360());
        request.setIdRoom(idRoom);
        return request;
    }

    /**
     * Turns a generic answer into finish: a null response gives false with NO_CONNECTION,
     * otherwise the server's flag and mensaje.
     */
    private void answer(Single<GenericMessengerResponse> call, OnFinishStatusOperation listener) {
        schedule(call, response -> listener.finish(response != null && response.isSuccess(),
                response == null ? NO_CONNECTION : response.getMensaje()));
    }

    public void setCompany360Repository(Empresa360Repository company360Repository) {
        this.company360Repository = company360Repository;
    }

    public void setCommuteRepository(CommuteRepository commuteRepository) {
        this.commuteRepository = commuteRepository;
    }

    public void setClaro360Repository(Claro360Repository claro360Repository) {
        this.claro360Repository = claro360Repository;
    }

    public String getIdRoom() {
        return idRoom;
    }

    public void setIdRoom(String idRoom) {
        this.idRoom = idRoom;
    }

    public int getNumberOfMessages() {
        return numberOfMessages;
    }

    public void setNumberOfMessages(int numberOfMessages) {
        this.numberOfMessages = numberOfMessages;
    }

    public void setEmailChat(String emailChat) {
        this.emailChat = emailChat;
    }

    public void setPhoneChat(String phoneChat) {
        this.phoneChat = phoneChat;
    }

    public void setGroupChat(boolean groupChat) {
        this.groupChat = groupChat;
    }

    public void setImgProfileChat(String imgProfileChat) {
        this.imgProfileChat = imgProfileChat;
    }

    public MutableLiveData<String> getChatName() {
        return chatName;
    }

    public LiveData<Boolean> getShowMessages() {
        return showMessages;
    }

    public LiveData<Boolean> getLockRoom() {
        return lockRoom;
    }

    public LiveData<Boolean> getChatRoomInfoLoad() {
        return chatRoomInfoLoad;
    }

    public LiveData<Boolean> getChatSuccessHistory() {
        return chatSuccessHistory;
    }

    public LiveData<Boolean> getContactTyping() {
        return contactTyping;
    }

    public LiveData<Boolean> getRemoveAllMessageByAdapter() {
        return removeAllMessageByAdapter;
    }

    public LiveData<Boolean> getVideoPublish() {
        return videoPublish;
    }

    public LiveData<String> getUrlIconFromChat() {
        return urlIconFromChat;
    }

    public LiveData<List<Perfil360>> getResponseProfile() {
        return responseProfile;
    }

    public LiveData<List<EmpleadosResponse>> getResponseEmployees() {
        return responseEmployees;
    }

    public LiveData<MessageMessenger> getIncomingMessages() {
        return incomingMessages;
    }

    public LiveData<LlamadaMultiplataformaResponse> getLiveCallResponse() {
        return liveCallResponse;
    }

    public List<MessageMessenger> getAllMessagesOfRoom() {
        return allMessagesOfRoom;
    }

    /**
     * Prefers the profile id from loadApp360; before that the stored configuration id is used.
     */
    public String getId360() {
        return id360 != null ? id360 : ConfigurationProfileUtils.getInstance().getId360();
    }

    public String getEmail() {
        return email;
    }

    public String getTypeArea() {
        return typeArea;
    }

    public String getImgUser() {
        return imgUser;
    }

    public boolean isAdminOfGroup() {
        return adminOfGroup;
    }

    public String getMessageTyping() {
        return messageTyping;
    }

    /** The signed-in user's profile. */
    public void loadApp360(Perfil360 profile) {
        // From here on this id goes into every request; e-mail and picture are reset to empty.
        id360 = profile.getIdUsuario();
        email = "";
        imgUser = "";
    }

    /** The user's work module; then the room itself: lock, icon and whether the user administers it. */
    public void loadEmpleadoInfo(EmpleadosResponse employee) {
        // A work profile gives the area "trabajo", otherwise an empty string.
        typeArea = employee.isWorkProfile() ? "trabajo" : "";
        // Each new view of the room waits for the room's information again before its history.
        chatRoomInfoLoad.setValue(false);
        // On roomCalls so leaving the view cancels it before its answer touches the LiveData.
        schedule(roomCalls, commuteRepository.getChatRoom(request()), room -> {
            if (room != null && room.isSuccess()) {
                lockRoom.setValue(room.isLocked());
                urlIconFromChat.setValue(room.getPhoto());
                // Admin only when this user's id360 is in the room's admin list; a missing list
                // means not admin.
                adminOfGroup = room.getAdmins() != null && room.getAdmins().contains(getId360());
            }
            // Also reached on failure or an unsuccessful answer, so the wait always ends when the
            // request does.
            chatRoomInfoLoad.setValue(true);
        });
    }

    /** The room's history, oldest first. */
    public void loadMessages(boolean reload, MessageMessenger.MessageListener listener) {
        // Asks without a lastIdMessage, so the server's whole history for the room comes back.
        schedule(roomCalls, commuteRepository.getMessages(request()), messages -> {
            // On failure the listener gets nothing, but showMessages still turns true and
            // chatSuccessHistory false.
            if (messages != null) listener.onMessagesCreated(messages);
            showMessages.setValue(true);
            chatSuccessHistory.setValue(messages != null);
        });
    }

    /** What was sent after lastIdMessage while the socket was away: each on top, oldest first. */
    public void loadMessagesForReconnectionSocket(String lastIdMessage, MessageMessenger.MessageListener listener) {
        // The same request as the history plus lastIdMessage, so only later messages are asked
        // for.
        MessengerRequest request = request();
        request.setLastIdMessage(lastIdMessage);
        schedule(roomCalls, commuteRepository.getMessages(request), messages -> {
            // Each message goes to the listener singly with the flag true; on failure nothing is
            // passed.
            if (messages != null) messages.forEach(message -> listener.onMessageCreated(message, true));
        });
    }

    /**
     * Type, text and optional file travel inside the request; the message is not added to any
     * local list here.
     */
    private void send(String type, String text, MessageMessenger.FileMessage file) {
        MessageMessenger message = new MessageMessenger();
        message.setTypeMessage(type);
        message.setBodyMessageText(text);
        // Relies on getFilesMessage returning a list already created on the new message.
        if (file != null) message.getFilesMessage().add(file);
        MessengerRequest request = request();
        request.setMessage(message);
        // A failed send is only logged with the server's text or NO_CONNECTION; the sender gets no
        // callback.
        answer(commuteRepository.sendMessage(request), (success, serverText) -> {
            if (!success) Timber.w("send> %s", serverText);
        });
    }

    public void sendNewMessageOfText(String text) {
        send(MessageMessenger.TEXT, text, null);
    }

    /** A file uploaded to the bucket; its format tells image, video, audio or document apart. */
    public void sendMessageWithFile(String originalName, String format, String sizeBytes, String url) {
        MessageMessenger.FileMessage file = new MessageMessenger.FileMessage();
        file.setName(originalName);
        file.setFormat(format);
        file.setSize(sizeBytes);
        file.setUrl(url);
        String type;
        // Extension matched case-insensitively: "PNG" gives IMAGE, "MP3" AUDIO, while null, "pdf"
        // or anything unlisted gives DOCUMENT.
        switch (format == null ? "" : format.toLowerCase()) {
            case "jpg": case "jpeg": case "png": case "gif": case "webp":
                type = MessageMessenger.IMAGE;
                break;
            case "mp4": case "3gp": case "mkv": case "webm":
                type = MessageMessenger.VIDEO;
                break;
            case "m4a": case "aac": case "mp3": case "wav": case "ogg":
                type = MessageMessenger.AUDIO;
                break;
            default:
                type = MessageMessenger.DOCUMENT;
        }
        // The original file name doubles as the message text.
        send(type, originalName, file);
    }

    /**
     * Emitted on the socket's typing event with room, user and kind; no answer is awaited.
     */
    private void notifySocket(String kind) {
        TypingMessage typing = new TypingMessage();
        typing.setIdRoom(idRoom);
        typing.setId360(getId360());
        typing.setTipo(kind);
        Chat360Socket.getInstance().emit("typing", typing);
    }

    public void sendNotificationSocketOfTyping() {
        notifySocket(TypingMessage.TYPING);
    }

    public void sendNotificationSocketOfRecordingAudio() {
        notifySocket(TypingMessage.RECORDING);
    }

    /** A message that arrived over the socket; only this room's are shown. */
    public void newIncomingMessage(MessageMessenger message) {
        // Messages of other rooms are dropped, not queued, and a null idRoom drops them all.
        if (idRoom != null && idRoom.equals(message.getIdRoom())) incomingMessages.setValue(message);
    }

    /** Another member of this room types or records audio. */
    public void userNotificationTypingOrRecordingAudio(TypingMessage typingMessage) {
        // Accepted only for this room and from another member, so the user's own notices are never
        // shown.
        if (idRoom == null || !idRoom.equals(typingMessage.getIdRoom()) || getId360().equals(typingMessage.getId360())) return;
        // For nombre "N": tipo RECORDING gives "N está grabando audio...", any other tipo gives "N
        // está escribiendo...".
        messageTyping = typingMessage.getNombre() + (TypingMessage.RECORDING.equals(typingMessage.getTipo())
                ? " está grabando audio..." : " está escribiendo...");
        contactTyping.setValue(true);
    }

    /** Creates the room's call on the server; the call screen opens with its credentials. */
    public void startVideoCall(boolean isVideo) {
        // Published before the request, so it holds the attempted kind even when creation fails.
        videoPublish.setValue(isVideo);
        LlamadaRequest request = new LlamadaRequest();
        request.setId360(getId360());
        request.setIdRoom(idRoom);
        request.setVideo(isVideo);
        // On the base disposable, so dropRoomCalls does not cancel it; only a successful answer
        // reaches liveCallResponse, and failures are silent.
        schedule(commuteRepository.createCall(request), response -> {
            if (response != null && response.isSuccess()) liveCallResponse.setValue(response);
        });
    }

    /**
     * forAll separates deleting for every member from deleting only for this user; the outcome
     * reaches the listener through answer.
     */
    private void delete(String idMessage, boolean forAll, OnFinishStatusOperation listener) {
        MessengerRequest request = request();
        request.setIdMessage(idMessage);
        request.setForAll(forAll);
        answer(commuteRepository.deleteMessage(request), listener);
    }

    public void deleteMessageService(String idMessage, OnFinishStatusOperation listener) {
        delete(idMessage, true, listener);
    }

    public void deleteMessageForMeService(String idMessage, OnFinishStatusOperation listener) {
        delete(idMessage, false, listener);
    }
}
