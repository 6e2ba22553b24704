/*
 * Runs the screen that starts a call with several participants. Contacts picked in a bottom sheet
 * go into the shared contacts list, which is shown in rvParticipantes with a confirmed delete
 * action. The call button needs at least one contact. It reads the audio or video choice from a
 * radio button and shows an information dialog; its positive button asks ChatViewModel to start
 * the call with the subject text and the list. On success the fragment navigates to the call
 * graph, passing the credentials from the response. onCreateView sets binding and chatViewModel,
 * and every click handler reads them.
 */
package com.global.imac.global360.ui.feature.work;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.global.imac.global360.R;
import com.global.imac.global360.data.model.dataclasses.DirectoryContact;
import com.global.imac.global360.data.model.dataclasses.responses.LlamadaMultiplataformaResponse;
import com.global.imac.global360.data.model.viewmodel.ChatViewModel;
import com.global.imac.global360.databinding.FragmentNewCallBinding;
import com.global.imac.global360.ui.adapter.communications.directory.ContactsAdapter;
import com.global.imac.global360.ui.base.BaseFragment;
import com.global.imac.global360.ui.feature.communications.directories.ContactsBottomSheet;
import com.global.imac.global360.util.AlertDialogUtil;

import ir.androidexception.andexalertdialog.AndExAlertDialog;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class NewCallFragment extends BaseFragment {

    FragmentNewCallBinding binding;
    /**
     * Participant list shared by the bottom sheet (adds), the delete confirmation (removes) and
     * startCall (sends it to the view model).
     */
    List<DirectoryContact> contacts = new ArrayList<>();
    /**
     * Built in a field initializer, but the listener reads binding and contactsAdapter only when a
     * contact is picked, so both are read at click time.
     */
    private ContactsBottomSheet contactsBottomSheet = new ContactsBottomSheet(new ContactsBottomSheet.OnContactsListener() {
        @Override
        public void OnContactClick(DirectoryContact directoryContact) {
            // contains relies on DirectoryContact equality, so picking the same contact twice
            // leaves one entry.
            if(!contacts.contains(directoryContact)){
                contacts.add(directoryContact);
            }

            // A new adapter is made on every pick, always over the same contacts list; the delete
            // lambda reads the contactsAdapter field, which by then points at the newest adapter.
            contactsAdapter = new ContactsAdapter(contacts, new ContactsAdapter.OnRecentsItemListener() {
                @Override
                public void onDeleteItem(DirectoryContact directoryContact) {
                    // Accept removes the contact and refreshes the list; Cancel does nothing. Two
                    // lambdas select the overload that takes both a positive and a negative
                    // listener.
                    AlertDialogUtil.showAlertDialog(requireContext(), "Aviso", "¿Estás seguro que deseas eliminar a "+directoryContact.getNombreCompleto()+" como participante?", "Aceptar", "Cancelar",
                            () -> {
                        contacts.remove(directoryContact);
                        contactsAdapter.notifyDataSetChanged();
                            },
                            () -> {}
                    );
                }

                @Override
                public void onClickItem(String idItem, DirectoryContact directoryContact) {

                }
            }, true);
            contactsAdapter.setDelatableContacts(true);
            // The layout manager and adapter are set again on every pick because the adapter is
            // replaced each time.
            binding.rvParticipantes.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.rvParticipantes.setAdapter(contactsAdapter);
            // The sheet closes after each pick, so adding another participant means opening it
            // again.
            contactsBottomSheet.dismiss();
        }
    });
    private ChatViewModel chatViewModel;
    private ContactsAdapter contactsAdapter;

    @Override
    public void initView() {
        binding.btnAgregarParticipante.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactsBottomSheet.show(getParentFragmentManager(), contactsBottomSheet.getTag());
            }
        });

        binding.btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list never reaches startCall; the user gets a toast instead.
                if(!contacts.isEmpty()){
                    // A checked video radio button starts a video call; anything else starts an
                    // audio call.
                    if(binding.rbVideoLlamada.isChecked()){
                        startCall(true);
                    }else{
                        startCall(false);
                    }
                }else{
                    Toast.makeText(requireContext(), "Agrega un participante", Toast.LENGTH_LONG).show();
                }
            }
        });

        binding.btnSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(requireView()).navigate(R.id.action_newCallFragment_to_scheduledCallFragment);
            }
        });
    }

    @Override
    public void initVm() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNewCallBinding.inflate(inflater);
        // Obtained for graph id R.id.navigation, then given the repositories and the use case
        // before any click handler can start a call.
        chatViewModel = getViewModelByVMStoreOwnerGraphId(R.id.navigation, ChatViewModel.class);
        chatViewModel.setCompany360Repository(getEmpresa360Repository());
        chatViewModel.setCommuteRepository(getCommuteRepository());
        chatViewModel.setClaro360Repository(getClaro360Repository());
        chatViewModel.setSaveNewMessageUseCase(getSaveNewMessageUseCase());
        return binding.getRoot();
    }

    private void startCall(boolean isVideoCall) {
        // The dialog only informs the user; the call is requested only when its positive button is
        // tapped.
        new AndExAlertDialog.Builder(requireContext())
                .setTitle("Comunicación")
                .setMessage(isVideoCall ? "Se iniciará una videollamada" : "Se iniciará una llamada de audio")
                .setPositiveBtnText("Entendido")
                .OnPositiveClicked(v -> {
                    // The subject is the raw text of edtAsuntoLlamada, which may be empty. The
                    // callback shows errorMessage on failure and navigates only on success.
                    chatViewModel.startVideoCallWithListParticipants(isVideoCall, binding.edtAsuntoLlamada.getText().toString(), contacts, (success, errorMessage, callResponse) -> {
                        if (!success) {
                            AlertDialogUtil.showAlertDialog(requireContext(), "BajaCalifornia 360", errorMessage, "Entendido");
                        } else {
                            navigateToCallFragment(isVideoCall, callResponse);
                        }
                    });
                })
                .setCancelableOnTouchOutside(true)

                .build();

    }

    private void navigateToCallFragment(boolean isVideoCall, LlamadaMultiplataformaResponse llamadaMultiplataformaResponse) {
        Timber.d("getLiveCallResponse> llamada");

        // Fixed values mark this user as host of a default, non-patient call with idCita "0" and
        // empty email, area and user URL. The emitter id, token, API key, session id, room name
        // and call id come from the response.
        NewCallFragmentDirections.ActionNewCallFragmentToCallGraph2 action = NewCallFragmentDirections.actionNewCallFragmentToCallGraph2();

        action.setTipoLlamada("LLAMADA_DEFAULT");
        action.setId360Emisor(llamadaMultiplataformaResponse.getEmisor().getId360());
        action.setIdCita("0");
        action.setLlamadaPaciente(false);
        action.setVideoCall(isVideoCall);
        action.setToken(llamadaMultiplataformaResponse.getCredencialesResponse().getToken());
        action.setApiKey(llamadaMultiplataformaResponse.getCredencialesResponse().getApikey());
        action.setSessionId(llamadaMultiplataformaResponse.getCredencialesResponse().getIdsesion());
        action.setSupervisionType("videollamada");
        action.setRoomName(llamadaMultiplataformaResponse.getCredencialesResponse().getRoomName());
        action.setIdLlamada(llamadaMultiplataformaResponse.getRegistroLlamada().getIdLlamada());
        action.setEmail("");
        action.setArea("");
        action.setUrlUser("");
        action.setHost(true);


        Navigation.findNavController(requireView()).navigate(action);
    }
}
