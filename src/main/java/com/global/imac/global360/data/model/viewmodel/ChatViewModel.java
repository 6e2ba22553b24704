/*
 * Builds a group-call request from the signed-in user's id360, the video flag, the subject and the
 * participants' ids, sends it through the commute repository on the io scheduler, and hands the
 * outcome to the listener on the main thread. The commute repository must be set through
 * setCommuteRepository before a call is started. The request is tracked in
 * getCompositeDisposable(), so disposing it drops a pending answer.
 */
package com.global.imac.global360.data.model.viewmodel;

import com.global.imac.global360.data.database.repository.Usuario360Repository;
import com.global.imac.global360.data.model.dataclasses.DirectoryContact;
import com.global.imac.global360.data.model.dataclasses.requests.communications.LlamadaRequest;
import com.global.imac.global360.data.model.dataclasses.responses.LlamadaMultiplataformaResponse;
import com.global.imac.global360.data.remote.Claro360Repository;
import com.global.imac.global360.data.remote.CommuteRepository;
import com.global.imac.global360.data.remote.Empresa360Repository;
import com.global.imac.global360.domain.usecase.messenger.SaveNewMessageUseCase;
import com.global.imac.global360.ui.base.BaseViewModel;
import com.global.imac.global360.util.ConfigurationProfileUtils;

import java.util.List;
import java.util.stream.Collectors;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Calls started from the work section: a group call with the participants chosen. */
public class ChatViewModel extends BaseViewModel {

    /** Answer of a call request: whether it was created, the server's text when not, the call. */
    public interface OnCallListener {
        /**
         * success mirrors the server's flag; on a transport failure it is false, errorMessage a
         * fixed text and response null.
         */
        void onResult(boolean success, String errorMessage, LlamadaMultiplataformaResponse response);
    }

    private Empresa360Repository company360Repository;
    private CommuteRepository commuteRepository;
    private Claro360Repository claro360Repository;
    private SaveNewMessageUseCase saveNewMessageUseCase;

    public ChatViewModel(Usuario360Repository userRepository) {
        super(userRepository);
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

    public void setSaveNewMessageUseCase(SaveNewMessageUseCase saveNewMessageUseCase) {
        this.saveNewMessageUseCase = saveNewMessageUseCase;
    }

    /** Creates a call, hosted by this user, with the participants; the answer carries its credentials. */
    public void startVideoCallWithListParticipants(boolean isVideo, String subject, List<DirectoryContact> participants, OnCallListener listener) {
        // The host is the id from ConfigurationProfileUtils, not one of the contacts.
        LlamadaRequest request = new LlamadaRequest();
        request.setId360(ConfigurationProfileUtils.getInstance().getId360());
        request.setVideo(isVideo);
        request.setAsunto(subject);
        // Each contact is reduced to its id360, kept in order, so three contacts send three ids.
        request.setParticipantes(participants.stream().map(DirectoryContact::getId360).collect(Collectors.toList()));
        // Success or failure, the listener is called exactly once, on the main thread.
        getCompositeDisposable().add(commuteRepository.createCall(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> listener.onResult(response.isSuccess(), response.getMensaje(), response),
                        error -> listener.onResult(false, "No fue posible conectar con el servidor", null)));
    }
}
