/*
 * Shows and edits a chat room's details: the participant list, name, description and photo, plus
 * emptying the room, adding participants, promoting admins and removing members. The view model is
 * scoped to the communication navigation graph and is given the room id from the navigation
 * arguments before loadInfoRoom is called. After that, two observers drive the screen: the
 * participant list updates the count and the adapter, and the room response shows group-only
 * controls and hides the editing controls from non-admins. A photo change runs from the image
 * picker to the activity result, then through HandlePathOz to a real file path, through
 * compression for files above 1 MiB, to the S3 upload, then updatePhotoChatRoom, and finally posts
 * the file key to the photo LiveData.
 */
package com.global.imac.global360.ui.feature.communications.messenger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.onimur.handlepathoz.HandlePathOz;
import br.com.onimur.handlepathoz.HandlePathOzListener;
import br.com.onimur.handlepathoz.model.PathOz;

import com.github.drjacky.imagepicker.ImagePicker;
import com.global.imac.global360.R;
import com.global.imac.global360.data.model.dataclasses.OptionsDialog;
import com.global.imac.global360.data.model.dataclasses.Person;
import com.global.imac.global360.data.model.dataclasses.interfaces.IContact;
import com.global.imac.global360.data.model.viewmodel.SelectPersonsViewModel;
import com.global.imac.global360.data.model.viewmodel.communication.directories.MessengerDetailsViewModel;
import com.global.imac.global360.data.remote.SubirS3;
import com.global.imac.global360.databinding.FragmentMessengerDetailsBinding;
import com.global.imac.global360.ui.adapter.PersonsMultiSelectAdapter;
import com.global.imac.global360.ui.adapter.communications.directory.FrequentContactsAdapter;
import com.global.imac.global360.ui.base.BaseFragment;
import com.global.imac.global360.ui.feature.bottomssheets.SelectMultiPersonsBottomSheet;
import com.global.imac.global360.ui.feature.general.SelectPersonsFragment;
import com.global.imac.global360.util.AlertDialogUtil;
import com.global.imac.global360.util.ConfigurationProfileUtils;
import com.global.imac.global360.util.FileUtils;
import com.global.imac.global360.util.ImageUtil;
import com.global.imac.global360.util.ListUtils;
import com.global.imac.global360.util.StringsUtils;
import com.global.imac.global360.util.ViewUtils;

import java.util.List;

import timber.log.Timber;

public class MessengerDetailsFragment extends BaseFragment implements FrequentContactsAdapter.OnFrequentListener, PersonsMultiSelectAdapter.OnChangeListener, HandlePathOzListener.SingleUri {
    private FragmentMessengerDetailsBinding messengerDetailsBinding;
    private MessengerDetailsViewModel messengerDetailsViewModel;
    private PersonsMultiSelectAdapter personsMultiSelectAdapter;
    private SelectMultiPersonsBottomSheet selectMultiPersonsBottomSheet;
    boolean addOptionToMenu = false;
    private List<OptionsDialog> optionsDialog = ListUtils.toArrayList(
            new OptionsDialog("1", "Eliminar del grupo")
    );
    /**
     * Admin menu for a tapped participant; addedPerson branches on these ids, with "0" meaning
     * promote and anything else meaning remove.
     */
    private List<OptionsDialog> optionsDialogAdmin = ListUtils.toArrayList(
            new OptionsDialog("0", "Designar como administrador"),
            new OptionsDialog("1", "Eliminar del grupo")
    );
    private HandlePathOz handlePathOz;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messengerDetailsBinding = FragmentMessengerDetailsBinding.inflate(inflater, container, false);
        // Path conversion is asynchronous; its result arrives in onRequestHandlePathOz because
        // this fragment is passed as the SingleUri listener.
        handlePathOz = new HandlePathOz(requireContext(), this);

        // Scoped to the navigation graph, so this view model and its room state are shared by the
        // destinations of that graph rather than owned by this fragment alone.
        messengerDetailsViewModel = getViewModelByVMStoreOwnerGraphId(R.id.navigation_communication, MessengerDetailsViewModel.class);
        // The repository is injected right after the view model is obtained and before initView
        // triggers any loading through it.
        messengerDetailsViewModel.setCommuteRepository(getCommuteRepository());

        messengerDetailsBinding.setDirectoryVm(messengerDetailsViewModel);
        messengerDetailsBinding.setLifecycleOwner(getViewLifecycleOwner());
        return messengerDetailsBinding.getRoot();
    }

    @Override
    public void initView() {
        initAdapterPersonMultiSelect();

        // The room id must be set from the navigation arguments before loadInfoRoom is called.
        messengerDetailsViewModel.setIdRoom(
                MessengerDetailsFragmentArgs
                        .fromBundle(requireArguments())
                        .getChatUserId()
        );

        messengerDetailsViewModel.loadInfoRoom();

        messengerDetailsBinding.ivAddParticipant.setOnClickListener(view -> {
            showBottomSheet();
        });

        // Emptying asks for confirmation first; the server message is shown whatever the outcome,
        // and once that alert is dismissed the screen pops back only on success, so after a
        // failure the user stays on the details screen.
        messengerDetailsBinding.tvEmptyChat.setOnClickListener(v -> AlertDialogUtil.showAlertDialog(
                requireContext(),
                "BajaCalifornia 360",
                "Se eliminaran todos los mensajes de la sala \n Desea continuar?",
                "Continuar",
                "Cancelar",
                () -> {
                    AlertDialogUtil.showProgressDialog360(requireContext());
                    messengerDetailsViewModel.emptyRoomService((success, message) -> {
                        AlertDialogUtil.hideProgressDialog360();
                        AlertDialogUtil.showAlertDialog(
                                requireContext(),
                                "BajaCalifornia 360",
                                message,
                                "Entendido",
                                () -> {
                                    if (success) {
                                        popBackStack();
                                    }
                                }
                        );
                    });
                },
                () -> {

                }
        ));

        // The picker result is delivered to the mGetContent launcher registered below, not to this
        // listener.
        messengerDetailsBinding.btnEditPhoto.setOnClickListener(view -> {
            AlertDialogUtil.showImagePickerDialog(requireActivity(), mGetContent);
        });

        // The description field doubles as view and edit mode: while it is disabled, a tap enables
        // it and shows the save icon; while it is enabled, a tap sends the text and switches back
        // only on success, so after a failure the field stays editable for a retry.
        messengerDetailsBinding.ivEditDescription.setOnClickListener(view -> {
            if (messengerDetailsBinding.tvDescription.isEnabled()) {
                messengerDetailsViewModel.updateDescriptionChatRoom(messengerDetailsBinding.tvDescription.getText().toString(), (success, message) -> {
                    if (success) {
                        changeIvEdit(messengerDetailsBinding.tvDescription, messengerDetailsBinding.ivEditDescription);
                    } else {
                        AlertDialogUtil.showAlertDialog(requireContext(), "BajaCalifornia 360", message, "Entendido");
                    }
                });
            } else {
                changeIvEdit(messengerDetailsBinding.tvDescription, messengerDetailsBinding.ivEditDescription);
            }
        });

        // Same two-tap edit and save toggle as the description, applied to the room name.
        messengerDetailsBinding.ivEditName.setOnClickListener(view -> {
            if (messengerDetailsBinding.tvContactDetailName.isEnabled()) {
                messengerDetailsViewModel.updateNameChatRoom(messengerDetailsBinding.tvContactDetailName.getText().toString(), (success, message) -> {
                    if (success) {
                        changeIvEdit(messengerDetailsBinding.tvContactDetailName, messengerDetailsBinding.ivEditName);
                    } else {
                        AlertDialogUtil.showAlertDialog(requireContext(), "BajaCalifornia 360", message, "Entendido");
                    }
                });
            } else {
                changeIvEdit(messengerDetailsBinding.tvContactDetailName, messengerDetailsBinding.ivEditName);
            }
        });
    }

    @Override
    public void initVm() {
        // A null list is treated as empty, so the label reads "0 Participantes" rather than
        // failing; every participant update also calls getDirectory on the view model.
        messengerDetailsViewModel.getParticiapants().observe(getViewLifecycleOwner(), personList -> {
            messengerDetailsBinding.tvQuantityParticipants.setText(ListUtils.getListNoNull(personList).size() + " Participantes");
            personsMultiSelectAdapter.setPersons(ListUtils.getListNoNull(personList));
            messengerDetailsViewModel.getDirectory();
        });

        messengerDetailsViewModel.getChatRoomMutable().observe(getViewLifecycleOwner(), chatRoomGroupMessengerResponse -> {
            if (chatRoomGroupMessengerResponse == null){
                return;
            }
            // Group-only controls follow isGroupChat; for a one-to-one chat, the edit icons and
            // the description container are also hidden.
            ViewUtils.changeVisibility(messengerDetailsBinding.containerGroup, chatRoomGroupMessengerResponse.isGroupChat());
            ViewUtils.changeVisibility(messengerDetailsBinding.btnEditPhoto, chatRoomGroupMessengerResponse.isGroupChat());
            if (!chatRoomGroupMessengerResponse.isGroupChat()){
                ViewUtils.changeVisibility(messengerDetailsBinding.ivEditDescription, false);
                ViewUtils.changeVisibility(messengerDetailsBinding.ivEditName, false);
                ViewUtils.changeVisibility(messengerDetailsBinding.containerDescriptionGroup, false);
            }
            // Non-admins lose the add, photo and edit controls whatever the chat type, which
            // overrides the visibility set just above.
            if (!messengerDetailsViewModel.isAdminToGroup()) configViewForGroupChat();
        });
    }

    public void initAdapterPersonMultiSelect() {
        // Multi-click mode without radio buttons or red markers; this fragment is passed as the
        // adapter's listener, so participant taps come back to it.
        PersonsMultiSelectAdapter.Parameters parameters = new PersonsMultiSelectAdapter.Parameters();
        parameters.setShowCircleRed(false);
        parameters.setMultiClicks(true);
        parameters.setShowRadioButton(false);
        personsMultiSelectAdapter = new PersonsMultiSelectAdapter(parameters, this);
        personsMultiSelectAdapter.setCreateSeparetors(false);
        messengerDetailsBinding.rvParticipants.setLayoutManager(new LinearLayoutManager(requireContext()));
        messengerDetailsBinding.rvParticipants.setAdapter(personsMultiSelectAdapter);
    }

    /**
     * Offers the whole stored directory (null becomes empty) in a selection screen. Confirming
     * shows the progress dialog, and addParticipantService hides it through the method reference;
     * cancelling only logs.
     */
    private void showBottomSheet() {
        navigate(SelectPersonsFragment.init(
                requireActivity(),
                ListUtils.getListNoNull(messengerDetailsViewModel.getAllDirectory()),
                "Selecciona uno o varios contactos para agregarlos al grupo",
                "Añadir Integrantes",
                new SelectPersonsViewModel.OnFinishListener() {
                    @Override
                    public void OnFinished(List<Person> personSelected) {
                        Timber.d("showBottomSheet> se seleccionaron los siguientes ...\n" + personSelected);
                        AlertDialogUtil.showProgressDialog360(requireContext());
                        messengerDetailsViewModel.addParticipantService(personSelected, AlertDialogUtil::hideProgressDialog360);
                    }

                    @Override
                    public void cancel() {
                        Timber.d("showBottomSheet> el usuario cancelo");
                    }
                }
        ));
    }

    @Override
    public void onClickItem(String idItem, IContact iContact) {
    }

    @Override
    public void addedPerson(Person personSelect) {
        if (messengerDetailsViewModel.isAdminToGroup()
                && !StringsUtils.equalsIgnoreCase(personSelect.getId(), ConfigurationProfileUtils.getInstance().getId360())) {
            AlertDialogUtil.showAlertDialogOptions(getParentFragmentManager(), optionsDialogAdmin, (position, option) -> {
                if ("0".equals(option.getId())) appointAdministration(personSelect);
                else dialogDeleteParticipant(personSelect);
            });
        }
    }

    /**
     * After confirmation, success shows a message naming the new admin, while failure shows the
     * server message.
     */
    public void appointAdministration(Person personSelected) {
        AlertDialogUtil.showAlertDialog(
                requireContext(),
                "BajaCalifornia 360",
                "Desea hacer administrador de grupo a " + personSelected.getName() + " ?",
                "Continuar",
                "Cancelar",
                () -> {
                    AlertDialogUtil.showProgressDialog360(requireContext());
                    messengerDetailsViewModel.appointAdministration(personSelected.getId(), (success, message) -> {
                        AlertDialogUtil.hideProgressDialog360();
                        String msg = (success) ? "Ahora " + personSelected.getName() + " es administrador del grupo" : message;
                        AlertDialogUtil.showAlertDialog(requireContext(), "BajaCalifornia 360", msg, "Entendido");
                    });
                },
                () -> {
                }
        );
    }

    /**
     * After a Si/No confirmation, the server message is shown for success and failure alike.
     */
    public void dialogDeleteParticipant(Person personSelected) {
        AlertDialogUtil.showAlertDialog(
                requireContext(),
                "BajaCalifornia 360",
                "Desea eliminar a " + personSelected.getName() + " del grupo?",
                "Si",
                "No",
                () -> {
                    AlertDialogUtil.showProgressDialog360(requireContext());
                    messengerDetailsViewModel.deleteParticipant(
                            personSelected.getId(),
                            (success, message) -> {
                                AlertDialogUtil.hideProgressDialog360();
                                AlertDialogUtil.showAlertDialog(
                                        requireContext(),
                                        "BajaCalifornia 360",
                                        message,
                                        "Entendido"
                                );
                            }
                    );
                },
                () -> {
                }
        );
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    ActivityResultLauncher<Intent> mGetContent = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            try {
                if (result.getData() != null) {
                    // Converts the returned content URI to a file path asynchronously; a
                    // RuntimeException here is only printed, and the user sees nothing.
                    handlePathOz.getRealPath(result.getData().getData());
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        } else if (result.getResultCode() == 64) {
            // Error result code returned by the image picker
            Toast.makeText(requireContext(), ImagePicker.Companion.getError(result.getData()), Toast.LENGTH_SHORT).show();
        }
    });

    @Override
    public void onRequestHandlePathOz(@NonNull PathOz pathOz, Throwable throwable) {
        if (throwable == null) {
            AlertDialogUtil.showProgressDialog360(requireContext());
            Timber.d("onRequestHandlePathOz> el archivo pesa : " + FileUtils.getSizeByPathFile(pathOz.getPath()));
            if (FileUtils.isTheSizeOrSmaller(pathOz.getPath(), 1048576L)) {
                Timber.d("onRequestHandlePathOz> el archivo no se comprime");
                uploadPhoto(pathOz.getPath());
            } else {
                Timber.d("onRequestHandlePathOz> el archivo se comprimira...");
                ImageUtil.compressImage(requireContext(), pathOz.getPath(), filepathStr -> uploadPhoto(filepathStr));
            }
        }
    }

    /**
     * Uploads with the user's id360, "ChatsPhotos", the current time in milliseconds and a name
     * built from the room id, so getChatRoom() must already be loaded when this runs.
     */
    private void uploadPhoto(String pathFileUpload) {
        Timber.d("onRequestHandlePathOz> el archivo a subir pesa " + FileUtils.getSizeByPathFile(pathFileUpload));
        SubirS3.uploadPeruReportFile(
                requireContext(),
                ConfigurationProfileUtils.getInstance().getId360(),
                "ChatsPhotos",
                String.valueOf(System.currentTimeMillis()),
                "Photo_chat_" + messengerDetailsViewModel.getChatRoom().getIdRoom(),
                pathFileUpload,
                new SubirS3.S3FileKeyListener() {
                    @Override
                    public void BucketFileKey(String infomationFileKey, String bytesLong, String timeTarget) {
                        Timber.d("uploadPhotoTest> se subio la imagen : " + infomationFileKey);
                        // The returned file key is saved as the room photo. The dialog is hidden
                        // either way; only on success is the key posted to the photo LiveData, and
                        // postValue is used because it can be called from any thread.
                        messengerDetailsViewModel.updatePhotoChatRoom(infomationFileKey, (success, message) -> {
                            AlertDialogUtil.hideProgressDialog360();
                            if (!success) {
                                AlertDialogUtil.showAlertDialog(
                                        requireContext(),
                                        "BajaCalifornia 360",
                                        message,
                                        "Entendido"
                                );
                            } else {
                                messengerDetailsViewModel.getUrlPhotoRoom().postValue(infomationFileKey);
                            }
                        });
                    }

                    @Override
                    public void ErrorSubirArchivo(Throwable t) {
                        // On upload failure the dialog is hidden and the user told; the photo stays.
                        AlertDialogUtil.hideProgressDialog360();
                        AlertDialogUtil.showAlertDialog(requireContext(), "BajaCalifornia 360", "No fue posible subir la foto", "Entendido");
                    }
                }
        );
    }

    /**
     * Hides the four controls that change the room; called for users who are not admins of the
     * group.
     */
    public void configViewForGroupChat() {
        ViewUtils.changeVisibility(messengerDetailsBinding.ivAddParticipant, false);
        ViewUtils.changeVisibility(messengerDetailsBinding.btnEditPhoto, false);
        ViewUtils.changeVisibility(messengerDetailsBinding.ivEditDescription, false);
        ViewUtils.changeVisibility(messengerDetailsBinding.ivEditName, false);
    }

    /**
     * Flips the field's enabled state and picks the icon to match: an enabled field shows the save
     * icon because the next tap saves, and a disabled field shows the edit icon.
     */
    public void changeIvEdit(TextView textViewEdit, ImageView imageEdit) {
        textViewEdit.setEnabled(!textViewEdit.isEnabled());
        imageEdit.setImageResource((textViewEdit.isEnabled()) ? R.drawable.ic_save : R.drawable.ic_edit);
    }
}
