/*
 * Shows one chat room and sends messages into it. onCreateView loads the room's navigation
 * arguments into a fragment-scoped MessengerViewModel. initVm then observes that model: once
 * employee and room info have loaded it builds a ChatKit MessagesListAdapter, and it attaches that
 * adapter to the list when the history call reports success. Typed text goes straight to the view
 * model. Gallery, camera, file, recorded-audio and shared media all become a local file path,
 * which is uploaded to S3; the view model is then asked to send a file message carrying the bucket
 * URL. EventBus subscribers, registered only between onStart and onStop, pass incoming messages
 * and typing events to the view model. Two main-thread loops repeat typing and recording
 * notifications while their flags stay true.
 */
package com.global.imac.global360.ui.feature.communications.messenger;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import br.com.onimur.handlepathoz.HandlePathOz;
import br.com.onimur.handlepathoz.HandlePathOzListener;
import br.com.onimur.handlepathoz.model.PathOz;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.github.drjacky.imagepicker.ImagePicker;
import com.global.imac.global360.R;
import com.global.imac.global360.data.model.dataclasses.MessageMessenger;
import com.global.imac.global360.data.model.dataclasses.OptionsDialog;
import com.global.imac.global360.data.model.dataclasses.requests.communications.ReconnectSocketModel;
import com.global.imac.global360.data.model.dataclasses.requests.communications.TypingMessage;
import com.global.imac.global360.data.model.viewmodel.MessengerViewModel;
import com.global.imac.global360.data.remote.SubirS3;
import com.global.imac.global360.databinding.FragmentMessengerBinding;
import com.global.imac.global360.ui.adapter.communications.messenger.IncomingAudioMessageViewHolder;
import com.global.imac.global360.ui.adapter.communications.messenger.IncomingFileMessageViewHolder;
import com.global.imac.global360.ui.adapter.communications.messenger.IncomingGroupMessageImageTextViewHolder;
import com.global.imac.global360.ui.adapter.communications.messenger.IncomingGroupMessageViewHolder;
import com.global.imac.global360.ui.adapter.communications.messenger.IncomingTextWithWebSiteViewHolder;
import com.global.imac.global360.ui.adapter.communications.messenger.IncomingVideoMessageViewHolder;
import com.global.imac.global360.ui.adapter.communications.messenger.OutcomingAudioMessageViewHolder;
import com.global.imac.global360.ui.adapter.communications.messenger.OutcomingFileMessageViewHolder;
import com.global.imac.global360.ui.adapter.communications.messenger.OutcomingGroupMessageImageTextViewHolder;
import com.global.imac.global360.ui.adapter.communications.messenger.OutcomingGroupMessageViewHolder;
import com.global.imac.global360.ui.adapter.communications.messenger.OutcomingVideoMessageViewHolder;
import com.global.imac.global360.ui.adapter.communications.messenger.OutcommingTextWithWebSiteViewHolder;
import com.global.imac.global360.ui.base.BaseFragment;
import com.global.imac.global360.ui.base.ImageManager;
import com.global.imac.global360.ui.feature.MainActivity;
import com.global.imac.global360.util.AlertDialogUtil;
import com.global.imac.global360.util.ConfigurationProfileUtils;
import com.global.imac.global360.util.DateFormato;
import com.global.imac.global360.util.ImageUtil;
import com.global.imac.global360.util.IntentManager;
import com.global.imac.global360.util.ListUtils;
import com.global.imac.global360.util.LiveDataUtil;
import com.global.imac.global360.util.NavigationSettUtil;
import com.global.imac.global360.util.Recorder;
import com.global.imac.global360.util.StringsUtils;
import com.global.imac.global360.util.TAG;
import com.global.imac.global360.util.ViewUtils;
import com.global.imac.global360.util.WebSiteUtils;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import io.vavr.control.Try;

import ir.androidexception.andexalertdialog.AndExAlertDialog;

import java.io.File;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Acts as the listener for several callbacks at once. It receives the adapter's click, long-click
 * and load-more callbacks and HandlePathOz's path result. Because it is passed as the
 * MessageListener to the view model's load calls, it also receives the message-created and
 * message-updated callbacks.
 */
public class MessengerFragment extends BaseFragment implements
        MessagesListAdapter.OnMessageViewClickListener<MessageMessenger>,
        MessagesListAdapter.OnMessageViewLongClickListener<MessageMessenger>,
        MessageMessenger.MessageListener,
        HandlePathOzListener.SingleUri,
        MessagesListAdapter.OnLoadMoreListener,
        MessagesListAdapter.OnMessageLongClickListener<MessageMessenger> {

    /**
     * Static, so one value is shared by every instance of the fragment and outlives any single
     * view; it starts as false.
     */
    public static final MutableLiveData<Boolean> socketInitilize = new MutableLiveData<>(false);

    /**
     * Created in onCreateView; every handler below reads views through it, so none of them may run
     * before onCreateView.
     */
    private FragmentMessengerBinding messengerBinding;

    private MessengerViewModel messengerViewModel;

    /**
     * Null until startChatAdapter runs, replaced with an empty adapter when the remove-all signal
     * fires, and set back to null in onDestroyView.
     */
    private MessagesListAdapter<MessageMessenger> chatAdapter;

    /**
     * Gates the recording-notification loop and decides whether the record button starts or stops
     * the recorder.
     */
    private boolean recording = false;
    /**
     * Set by the input's typing listener; the typing-notification loop re-posts itself only while
     * this is true.
     */
    private boolean typing = false;

    /**
     * Request code for the file-manager picker, which uses the older startActivityForResult path
     * and is answered in onActivityResult.
     */
    private static final int PICKER_DOC = 100;
    /**
     * Turns a content Uri into a file path; its result always arrives in onRequestHandlePathOz,
     * which uploads the file.
     */
    private HandlePathOz handlePathOz;

    /**
     * Newest message known to the fragment: onMessageCreated uses it to skip a repeat of the same
     * id, and a socket reconnection reloads from its id.
     */
    private MessageMessenger lastMessage;

    /**
     * One launcher shared by the gallery, camera and video-snap buttons. It is registered in a
     * field initializer because AndroidX requires registerForActivityResult to be called before
     * the fragment is created.
     */
    ActivityResultLauncher<Intent> mGetContent = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // The options card is hidden for every result, including a cancelled picker.
                ViewUtils.changeVisibility(messengerBinding.cardMessengerOptions, false);
                // Only an OK result with data yields a Uri; HandlePathOz resolves it, and its
                // callback starts the upload.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() != null) {
                        Uri uri = result.getData().getData();
                        handlePathOz.getRealPath(uri);
                    }
                } else if (result.getResultCode() == 64){
                    Toast.makeText(requireContext(), ImagePicker.Companion.getError(result.getData()), Toast.LENGTH_SHORT).show();
                }
            });
    /**
     * Created lazily on the main looper by startHandlerOfTyping and kept for the fragment's life.
     */
    private Handler handlerTyping;
    private Runnable runnableTyping;

    /**
     * Created lazily on the main looper by startHandlerOfRecordingAudio.
     */
    private Handler handlerRecordingAudio;
    private Runnable runnableRecordingAudio;

    /**
     * The ids "1" (delete for everyone), "2" (delete for me) and "3" (copy) are matched in
     * showDialogOptionsMessage. Non-owners who are not group admins see the list without "1".
     */
    private List<OptionsDialog> optionsForMessages = ListUtils.toArrayList(new OptionsDialog("1", "Eliminar para todos"), new OptionsDialog("2", "Eliminar para mi"), new OptionsDialog("3", "Copiar mensaje"));

    /**
     * Used by the adapter for every image. It casts the image's parent to RelativeLayout, so every
     * image layout must place the ImageView directly in a RelativeLayout. It adds a full-size
     * indeterminate spinner and hands both views to ImageManager to load the URL.
     */
    ImageLoader imageLoader = (imageView, url, payload) -> {
        RelativeLayout parent = (RelativeLayout) imageView.getParent();
        CircularProgressIndicator progressIndicator = new CircularProgressIndicator(requireContext());
        progressIndicator.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        progressIndicator.setIndeterminate(true);

        parent.addView(progressIndicator);
        ImageManager.getInstance().load(imageView, progressIndicator, url);
    };

    /**
     * Everything the view model needs is set from the navigation arguments before the binding is
     * created, so data-binding expressions see the room id, counts and contact data on their first
     * evaluation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MainActivity) requireActivity()).visibleToolbar(false);

        // This fragment is the single listener, so every path resolved here ends in
        // onRequestHandlePathOz.
        handlePathOz = new HandlePathOz(requireContext(), this);

        // Scoped to this fragment, so the room state survives configuration changes but is
        // discarded when the fragment is.
        messengerViewModel = new ViewModelProvider(this, getVmFactory()).get(MessengerViewModel.class);
        messengerViewModel.setCompany360Repository(getEmpresa360Repository());
        messengerViewModel.setCommuteRepository(getCommuteRepository());
        messengerViewModel.setIdRoom(MessengerFragmentArgs.fromBundle(requireArguments()).getId360Chat());
        messengerViewModel.setNumberOfMessages(MessengerFragmentArgs.fromBundle(requireArguments()).getNumeroMensajes());
        messengerViewModel.setEmailChat(MessengerFragmentArgs.fromBundle(requireArguments()).getCorreo());
        messengerViewModel.setPhoneChat(MessengerFragmentArgs.fromBundle(requireArguments()).getTelefono());
        messengerViewModel.setGroupChat(MessengerFragmentArgs.fromBundle(requireArguments()).getGroupChat());
        messengerViewModel.setClaro360Repository(getClaro360Repository());

        messengerBinding = FragmentMessengerBinding.inflate(inflater, container, false);
        messengerBinding.setMessengerVm(messengerViewModel);
        // Binding to the view lifecycle owner stops LiveData updates to views once the view is
        // destroyed.
        messengerBinding.setLifecycleOwner(getViewLifecycleOwner());

        return messengerBinding.getRoot();
    }

    /**
     * Starts any postponed enter transition as soon as the view exists, so the transition does not
     * wait on data loading.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startPostponedEnterTransition();
    }

    /**
     * Wires the input, recording, attachment, call and navigation controls; each handler only
     * posts work to the view model or launches another screen.
     */
    @Override
    public void initView() {
        connectSocketIfIsRequired();
        messengerBinding.msgInputCall.requestFocus();

        // Starting to type sets the flag and restarts the notification loop. Stopping only clears
        // the flag, and the loop then ends at its next tick instead of being cancelled at once.
        messengerBinding.msgInputCall.setTypingListener(new MessageInput.TypingListener() {
            @Override
            public void onStartTyping() {
                typing = true;
                startHandlerOfTyping();
            }

            @Override
            public void onStopTyping() {
                typing = false;
            }
        });
        // Returning true tells ChatKit's MessageInput that the text was accepted, so the field is
        // cleared. The new message appears only when the view model reports it back.
        messengerBinding.msgInputCall.setInputListener(input -> {
            Timber.d("setInputListener> se enviara un mensaje de texto nuevo...");
            messengerViewModel.sendNewMessageOfText(input.toString());
            return true;
        });


        // Stops recording and restores the normal controls. The upload is not started here; it
        // happens in the path callback registered with startRecorder.
        messengerBinding.btnSendAudioRecord.setOnClickListener(view -> {
            if (recording) {
                Recorder.getInstance().stopRecorder();
                recording = false;
                messengerBinding.linearRecordingControls.setVisibility(View.GONE);
                messengerBinding.linearChatMessageControls.setVisibility(View.VISIBLE);
            }
        });


        // Discards the recording instead of stopping it, then restores the normal input controls.
        messengerBinding.btnCancelAudioRecord.setOnClickListener(view -> {
            if (recording) {
                Recorder.getInstance().cancelRecorder();
                recording = false;
                messengerBinding.linearRecordingControls.setVisibility(View.GONE);
                messengerBinding.linearChatMessageControls.setVisibility(View.VISIBLE);
            }
        });


        // The same button both starts and stops recording, depending on the recording flag.
        messengerBinding.btnRecAudio.setOnClickListener(view -> {
            if (recording){
                Recorder.getInstance().stopRecorder();
                recording = false;
                messengerBinding.linearRecordingControls.setVisibility(View.GONE);
                messengerBinding.linearChatMessageControls.setVisibility(View.VISIBLE);
            } else {
                // The flag is set before the loop starts, because the loop's first tick returns at
                // once when recording is false.
                recording = true;
                messengerBinding.linearRecordingControls.setVisibility(View.VISIBLE);
                messengerBinding.linearChatMessageControls.setVisibility(View.GONE);
                String filename = Recorder.getInstance().generatePath(requireContext());
                Recorder.getInstance().startRecorder(filename, amplitude -> {
                    // The second argument is the time one buffer covers, in milliseconds. For
                    // example, 4096 bytes at a byte rate of 32000 per second gives 4096*1000/32000
                    // = 128 with integer division.
                    messengerBinding.visualizer.addAmp(amplitude, (Recorder.getInstance().getBufferSize()*1000)/Recorder.getInstance().getByteRate());
                    return null;
                }, path -> {
                    // Any exception from the upload is printed and dropped, so a failed audio send
                    // shows nothing to the user.
                    try {
                        uploadFile(path);
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                });
                startHandlerOfRecordingAudio();
            }
        });
        // Toggles the attachment options card and hides the keyboard so the card is not covered.
        messengerBinding.msgInputCall.setAttachmentsListener(() -> {
            messengerBinding.cardMessengerOptions.setVisibility(messengerBinding.cardMessengerOptions.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            MainActivity.hideKeyboard(requireActivity());
        });

        messengerBinding.btnGalleryMessenger.setOnClickListener(v -> {
            // Both picker intents crop the image and keep the result within 1080 by 1080. Their
            // action is replaced with ACTION_OPEN_DOCUMENT, and the result comes back through
            // mGetContent.
            Intent intent = ImagePicker.Companion.with(requireActivity())
                    .crop()	    			//Crop image(Optional), Check Customization for more option
                    .galleryOnly()
                    .maxResultSize(1080, 1080, true)	//Final image resolution will be less than 1080 x 1080(Optional)
                    .createIntent();

            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            mGetContent.launch(intent);
        });

        messengerBinding.btnCamera.setOnClickListener(v -> {
            Intent intent = ImagePicker.Companion.with(requireActivity())
                    .crop()	    			//Crop image(Optional), Check Customization for more option
                    .cameraOnly()
                    .maxResultSize(1080, 1080, true)	//Final image resolution will be less than 1080 x 1080(Optional)
                    .createIntent();

            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            mGetContent.launch(intent);
        });

        // Uses the request code path instead of mGetContent, so its result is handled in
        // onActivityResult.
        messengerBinding.btnFiles.setOnClickListener(v -> startActivityForResult(IntentManager.openFileManager(), PICKER_DOC));

        // Both call buttons first show a confirmation dialog; the flag chooses video or audio.
        messengerBinding.ivVideoCall.setOnClickListener(view -> startCall(true));
        messengerBinding.ivAudioCall.setOnClickListener(view -> startCall(false));

        // Opens the wallet screen through a deep link rather than a direction.
        messengerBinding.ivPayContact.setOnClickListener(view -> startPayment());

        messengerBinding.btnVideoSnap.setOnClickListener(view -> {
            // The recorded video returns through the same launcher and upload path as gallery and
            // camera images.
            mGetContent.launch(IntentManager.openCameraModeRecording(15));
        });

        // The avatar and the room header both open the room details screen for the same room id.
        messengerBinding.ivPersona.setOnClickListener(view -> {
            navigate(MessengerFragmentDirections.actionMessengerFragmentToMessengerDetailsFragment(messengerViewModel.getIdRoom()));
        });

        messengerBinding.containerInfoRoom.setOnClickListener(view -> {
            navigate(MessengerFragmentDirections.actionMessengerFragmentToMessengerDetailsFragment(messengerViewModel.getIdRoom()));
        });
    }

    /**
     * Registers every LiveData observer against the view lifecycle, so they are dropped when the
     * view is destroyed and added again when it is recreated.
     */
    @Override
    public void initVm() {

        // When messages are ready to show, the loading shimmer is stopped and hidden and the
        // message list is shown.
        LiveDataUtil.observerOnlyTrue(messengerViewModel.getShowMessages(), getViewLifecycleOwner(), () -> {
            ViewUtils.changeVisibility(messengerBinding.shimmerMessages, false);
            messengerBinding.shimmerMessages.stopShimmer();
            ViewUtils.changeVisibility(messengerBinding.msgListVideoCall, true);
        });

        // A locked room covers the chat with the closing overlay and removes the call buttons.
        LiveDataUtil.observerOnlyTrue(messengerViewModel.getLockRoom(), getViewLifecycleOwner(), () -> closingRoom());

        messengerViewModel.getChatName().setValue(MessengerFragmentArgs.fromBundle(requireArguments()).getNombre());

        messengerViewModel.setImgProfileChat(MessengerFragmentArgs.fromBundle(requireArguments()).getImgUrl());


        // Null and empty profile responses are ignored; only the first element is loaded.
        messengerViewModel.getResponseProfile().observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                if (!response.isEmpty()) {
                    messengerViewModel.loadApp360(response.get(0));
                }
            }
        });

        // Only the first employee is used. The user's id360 becomes the adapter's sender id, and the
        // adapter is built and messages loaded only after room info has also loaded.
        messengerViewModel.getResponseEmployees().observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                if (!response.isEmpty()) {
                    messengerViewModel.loadEmpleadoInfo(response.get(0));

                    // loadMessages gets this fragment as its listener, so the loaded messages come
                    // back through onMessageCreated, onMessagesCreated or onMessageUpdated.
                    LiveDataUtil.observerOnlyTrue(messengerViewModel.getChatRoomInfoLoad(), getViewLifecycleOwner(), () -> {
                        startChatAdapter(ConfigurationProfileUtils.getInstance().getId360());
                        //loadMessages
                        messengerViewModel.loadMessages(false, this);
                    });

                }
            }
        });

        // requireNonNull throws if the image URL argument is absent.
        ImageManager.getInstance().setCircleImage(Objects.requireNonNull(MessengerFragmentArgs.fromBundle(requireArguments()).getImgUrl()), messengerBinding.ivPersona);

        //Call
        messengerViewModel.getLiveCallResponse().observe(getViewLifecycleOwner(), response -> {
            if (response != null){
                Timber.d("getLiveCallResponse> llamada");

                MessengerFragmentDirections.ActionMessengerFragmentToCallHostFragment callDirections = MessengerFragmentDirections.actionMessengerFragmentToCallHostFragment();
                callDirections.setTipoLlamada("LLAMADA_DEFAULT");
                callDirections.setId360Emisor(response.getEmisor().getId360());
                callDirections.setId360Receptor(messengerViewModel.getIdRoom());
                callDirections.setIdCita("0");
                callDirections.setLlamadaPaciente(false);
                callDirections.setVideoCall(LiveDataUtil.getValue(messengerViewModel.getVideoPublish()));
                callDirections.setToken(response.getCredencialesResponse().getToken());
                callDirections.setApiKey(response.getCredencialesResponse().getApikey());
                callDirections.setSessionId(response.getCredencialesResponse().getIdsesion());
                callDirections.setSupervisionType("videollamada");
                callDirections.setRoomName(response.getCredencialesResponse().getRoomName());
                callDirections.setName(messengerViewModel.getChatName().getValue());

                callDirections.setUrl(MessengerFragmentArgs.fromBundle(requireArguments()).getImgUrl());
                callDirections.setIdLlamada(response.getRegistroLlamada().getIdLlamada());
                callDirections.setEmail(messengerViewModel.getEmail());
                callDirections.setArea(messengerViewModel.getTypeArea());
                callDirections.setUrlUser(messengerViewModel.getImgUser());
                callDirections.setHost(true);

                Navigation.findNavController(requireView()).navigate(callDirections);
            }
        });

        //IMESSENGER ADAPTER
        messengerViewModel.getChatSuccessHistory().observe(getViewLifecycleOwner(), success -> sendAdapterToRecyclerChat());

        // Each non-null incoming message is added at the top of the list.
        messengerViewModel.getIncomingMessages().observe(getViewLifecycleOwner(), messageMessenger -> {
            if (messageMessenger != null){
                onMessageCreated(messageMessenger, true);
            }
        });

        // The label shows the view model's typing text, or "escribiendo..." if reading it throws.
        // Each signal schedules the label to be hidden 5 seconds later.
        LiveDataUtil.observerOnlyTrue(messengerViewModel.getContactTyping(), getViewLifecycleOwner(), () -> {
            String text = Try.of(() -> messengerViewModel.getMessageTyping())
                    .getOrElse("escribiendo...");
            messengerBinding.tvTypingChat.setText(text);
            ViewUtils.changeVisibility(messengerBinding.tvTypingChat, true);

            messengerBinding.tvTypingChat.postDelayed(() -> ViewUtils.changeVisibility(messengerBinding.tvTypingChat, false), 5_000L);
        });

        // A later icon URL for the chat replaces the avatar loaded from the arguments.
        LiveDataUtil.observerNoNull(messengerViewModel.getUrlIconFromChat(), getViewLifecycleOwner(), urlIcon ->
                ImageManager.getInstance().setCircleImage(urlIcon, messengerBinding.ivPersona)
        );

        // A new, empty adapter is set on the list directly, because sendAdapterToRecyclerChat
        // skips the list once it already has an adapter. Nothing happens if no adapter has been
        // built yet.
        LiveDataUtil.observerOnlyTrue(messengerViewModel.getRemoveAllMessageByAdapter(), getViewLifecycleOwner(), () -> {
            if (chatAdapter == null) return;
            startChatAdapter(ConfigurationProfileUtils.getInstance().getId360());
            messengerBinding.msgListVideoCall.setAdapter(chatAdapter);
        });
    }

    /**
     * Called from both startChatAdapter and the history observer, so whichever finishes last
     * attaches the adapter. It needs three things: history success, a list with no adapter, and a
     * built adapter. Shared media from the arguments is processed right after the adapter is
     * attached.
     */
    private void sendAdapterToRecyclerChat(){
        if (Boolean.TRUE.equals(messengerViewModel.getChatSuccessHistory().getValue()))
            if (messengerBinding.msgListVideoCall.getAdapter() == null)
                if (chatAdapter != null) {
                    messengerBinding.msgListVideoCall.setAdapter(chatAdapter);

                    //Enviar foto desde galeria
                    directImageSend();
                    checkImageExternal();
                }
    }

    /**
     * An image message opens a preview of its first file's URL. A text message opens the first URL
     * found in its body in the browser. Other types do nothing.
     */
    @Override
    public void onMessageViewClick(View view, MessageMessenger message) {

        if (message.isTypeImage()) {
            MessengerFragmentDirections.ActionMessengerFragmentToImagePreviewFragment
                    actionMessengerFragmentToImagePreviewFragment = MessengerFragmentDirections
                    .actionMessengerFragmentToImagePreviewFragment(message.getFilesMessage().get(0).getUrl());
            actionMessengerFragmentToImagePreviewFragment.setImageUrl(message.getFilesMessage().get(0).getUrl());

            Navigation.findNavController(requireView()).navigate(actionMessengerFragmentToImagePreviewFragment);
        } else if (message.isTypeText()) {
            String url = WebSiteUtils.extractUrlsFromText(message.getBodyMessageText());
            if (!StringsUtils.isEmpty(url))
                IntentManager.openBrowser(requireContext(), url);
        }
    }

    /**
     * Drops only a message whose id matches lastMessage's id, ignoring case. If lastMessage or
     * either id is null, the Try yields false and the message is added. The message is placed at
     * the top with a scroll, then becomes lastMessage and is appended to the view model's room
     * list.
     */
    @Override
    public void onMessageCreated(MessageMessenger message, boolean sendToTop) {
        //cuando se crea un nuevo mensaje se añade
        if (Try.of(() -> message.getIdMessage().equalsIgnoreCase(lastMessage.getIdMessage()))
                .getOrElse(false)) return;

        chatAdapter.addToStart(message, true);
        Timber.d("onMessageCreated> last message created is\n " + message);
        lastMessage = message;
        messengerViewModel.getAllMessagesOfRoom().add(message);
    }

    /**
     * The batch is always shown at the end of the list. Its element 0 is treated as the newest
     * message.
     */
    @Override
    public void onMessagesCreated(List<MessageMessenger> messages) {
        chatAdapter.addToEnd(messages, true);

        if (!ListUtils.isEmpty(messages))
            Timber.d("onMessagesCreated> " +
                    "\n[first] -> " + messages.get(0) +
                    "\n[end] -> " + messages.get(messages.size() - 1));

        //Solo si la lista que se agrego no esta vacia, se procede a guardar el mensaje mas actual
        //o el ultimo existente
        if (!ListUtils.isEmpty(messages)){
            // On the first non-empty batch the whole batch is recorded and element 0 becomes
            // lastMessage.
            if (lastMessage == null){
                messengerViewModel.getAllMessagesOfRoom().addAll(messages);
                //Si el ultimo no existe, se procede a registrarlo
                lastMessage = messages.get(0);
                //Si ya existe un lastMessage, se procede a evaluar
            } else {
                //Recuperar la fecha del ultimo de la nueva consulta de los mensajes
                //Si el ultimo mensaje de la consulta, es mayor o mas reciente al de la clase,
                //se procede a guardar
                if (Try.of(() -> DateFormato.compareDates(lastMessage.getDateMessageWasSent() + " " + lastMessage.getTimeMessageWasSent(),
                        messages.get(0).getDateMessageWasSent() + " " + messages.get(0).getTimeMessageWasSent()))
                        .getOrElse(false)){

                    messengerViewModel.getAllMessagesOfRoom().addAll(messages);
                    //Se actualiza la clase con el ultimo mensaje de la nueva consulta
                    lastMessage = messages.get(0);
                }
            }
        }
    }

    /**
     * Re-renders the message in the adapter, using the adapter's match on the message id.
     */
    @Override
    public void onMessageUpdated(MessageMessenger message) {
        chatAdapter.update(message);
    }

    /**
     * Only the file-manager request is handled here. The card is hidden only after a successful
     * pick, unlike the mGetContent callback, which hides it for any result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PICKER_DOC && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            handlePathOz.getRealPath(uri);
            ViewUtils.changeVisibility(messengerBinding.cardMessengerOptions, false);
        }
    }

    /**
     * One callback serves every path resolution: gallery, camera, video snap, file manager and
     * external images. A failure is only printed, so nothing is sent and the user sees no message.
     */
    @Override
    public void onRequestHandlePathOz(PathOz pathOz, Throwable throwable) {
        if (throwable == null) {
            uploadFile(pathOz.getPath());
        }else {
            throwable.printStackTrace();
        }
    }

    /**
     * Only logs the page and counts; older messages are not fetched here.
     */
    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        Timber.d("ChatAdapter - page; " + page + " items: " + totalItemsCount + " numberMessages: " + messengerViewModel.getNumberOfMessages());
    }

    /**
     * A long press on a message opens the options dialog with the choices allowed for this user.
     */
    @Override
    public void onMessageLongClick(MessageMessenger message) {
        showDialogOptionsMessage(message);
    }

    /**
     * Definir el tipo de mensaje según el tipo de Contenido
     */
    private void startChatAdapter(String idSender) {
        Timber.d("startChatAdapter> se inicializa el chat adapter");
        MessageHolders.ContentChecker<MessageMessenger> contentChecker = (message, type) -> {
            // The URL is extracted once per check, and every case below reuses it.
            boolean isWebSite = !StringsUtils.isEmpty(WebSiteUtils.extractUrlsFromText(message.getBodyMessageText()));
            switch (type) {
                case 103:
                    return message.isTypeText() && !isWebSite;
                case 104:
                    return message.isImageTextOrBoth() && !isWebSite;
                case 101:
                    return message.isTypeVideo();
                case 102:
                    return message.isTypeAudio();
                case 100:
                    return message.isTypeDocument();
                case 105:
                    return message.isTypeText() && isWebSite;
            }
            return false;
        };

        // Both incoming and outgoing document bubbles open the file's URL in the browser when
        // tapped.
        IncomingFileMessageViewHolder.Payload payloadIncomingDocument =
                new IncomingFileMessageViewHolder.Payload();
        payloadIncomingDocument.onFileClickListener =
                (url) -> IntentManager.openBrowser(requireContext(), url);

        OutcomingFileMessageViewHolder.Payload payloadOutcomingDocument =
                new OutcomingFileMessageViewHolder.Payload();
        payloadOutcomingDocument.onFileClickListener =
                (url) -> IntentManager.openBrowser(requireContext(), url);

        // Each id pairs an incoming and an outgoing holder and layout, and they all share the same
        // checker. The ids cast to byte here must match the case labels in the checker.
        MessageHolders holders = new MessageHolders()
                .registerContentType(
                        (byte) 100,
                        IncomingFileMessageViewHolder.class,
                        payloadIncomingDocument,
                        R.layout.item_custom_incoming_messenger_file_audit,
                        OutcomingFileMessageViewHolder.class,
                        payloadOutcomingDocument,
                        R.layout.item_custom_outcoming_messenger_file_audit,
                        contentChecker
                )
                .registerContentType((byte) 101,
                        IncomingVideoMessageViewHolder.class,
                        R.layout.item_custom_incoming_messenger_video_audit,
                        OutcomingVideoMessageViewHolder.class,
                        R.layout.item_custom_outcoming_messenger_video_audit,
                        contentChecker)
                .registerContentType((byte) 102,
                        IncomingAudioMessageViewHolder.class,
                        R.layout.item_custom_incoming_messenger_audio_audit,
                        OutcomingAudioMessageViewHolder.class,
                        R.layout.item_custom_outcoming_messenger_audio_audit,
                        contentChecker)
                .registerContentType((byte) 103,
                        IncomingGroupMessageViewHolder.class,
                        R.layout.item_custom_incoming_messenger_group_audit,
                        OutcomingGroupMessageViewHolder.class,
                        R.layout.item_custom_outcoming_messenger_group_audit,
                        contentChecker)
                .registerContentType((byte) 104,
                        IncomingGroupMessageImageTextViewHolder.class,
                        R.layout.incoming_group_message_image_text_view_holder_audit,
                        OutcomingGroupMessageImageTextViewHolder.class,
                        R.layout.outcoming_group_message_image_text_view_holder_audit, contentChecker)
                .registerContentType((byte) 105,
                        IncomingTextWithWebSiteViewHolder.class,
                        R.layout.incoming_text_with_web_site_view_holder_audit,
                        OutcommingTextWithWebSiteViewHolder.class,
                        R.layout.outcomming_text_with_web_site_view_holder_audit, contentChecker);

        // ChatKit treats messages whose author id equals idSender as outgoing. Click, long-click
        // and load-more callbacks come back to this fragment.
        chatAdapter = new MessagesListAdapter<>(idSender, holders, imageLoader);
        chatAdapter.setOnMessageViewClickListener(this);
        chatAdapter.setOnMessageLongClickListener(this);
        chatAdapter.setLoadMoreListener(this);

        // Attaches the adapter at once if the history has already succeeded; otherwise the history
        // observer attaches it later.
        sendAdapterToRecyclerChat();
    }

    /**
     * Upload file to Amazon S3
     */

    private void uploadFile(String fileString) {
        /*
         * Cargar archivo
         */
        File tempFile = new File(fileString);

        // The format is taken from the file name's extension and cleaned; it is used both in the
        // S3 key and in the message sent.
        String format = StringsUtils.getFileFormat(tempFile.getName());
        format = StringsUtils.cleanFileFormat(format);
        sendFileToS3(tempFile, format);
    }

    private void sendFileToS3(File pTempFile, String format) {
        // The uploaded name is built from the current time in milliseconds, so 123456 and format
        // "jpg" give "ExampleApp_123456.jpg".
        final String fileName = "ExampleApp_" + System.currentTimeMillis() + "." + format;

        // The S3 key is built from the user's id360, the room id, the format and the generated
        // name; the completed handler below uses the same key to get the bucket URL.
        final String s3_path = SubirS3.S3MessengerFileFormat(requireContext(),
                messengerViewModel.getId360(),
                messengerViewModel.getIdRoom(),
                format,
                fileName);

        Timber.d("sendFileToS3: archivo mensaje a enviar -> " + format + " - " + fileName);

        SubirS3.uploadS3(requireContext(), pTempFile, s3_path, new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only COMPLETED is acted on; all other states are ignored. The message carries
                // this upload's own file name, the format, the file size in bytes as text, and the
                // bucket URL.
                if (state == TransferState.COMPLETED) {
                    //Obtener la url del archivo en el bucket
                    String url = SubirS3.GetBucketFileURL(s3_path);
                    Timber.d("URL en bucket: " + url);

                    clearThumbnail();

                    messengerViewModel.sendMessageWithFile(pTempFile.getName(), format, String.valueOf(pTempFile.length()), url);

                    ViewUtils.changeVisibility(messengerBinding.cardMessengerOptions, false);
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                // Percentage by integer arithmetic: 512 of 2048 bytes gives 51200/2048 = 25. The
                // value is only logged, not shown to the user.
                long progress = bytesCurrent * 100L / bytesTotal;
                Timber.d("Messenger File Send - \nState changed: " + id +
                        " - current: " + bytesCurrent +
                        " total: " + bytesTotal +
                        " progress: " + progress);
            }

            @Override
            public void onError(int id, Exception ex) {
                // No message is sent: the thumbnail frame is cleared and the user told.
                ex.printStackTrace();
                clearThumbnail();
                Toast.makeText(messengerBinding.getRoot().getContext(), "No se pudo enviar el archivo", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only shows a dialog; the positive button asks the view model to start a video or audio call,
     * and dismissing it does nothing.
     */
    private void startCall(boolean isVideoCall) {

        new AndExAlertDialog.Builder(requireContext())
                .setTitle("Comunicación")
                .setMessage(isVideoCall ? "Se iniciará una videollamada con " + messengerViewModel.getChatName().getValue()
                                        : "Se iniciará una llamada de audio con " + messengerViewModel.getChatName().getValue())
                .setPositiveBtnText("Entendido")
                .OnPositiveClicked(view -> messengerViewModel.startVideoCall(isVideoCall))
                .setCancelableOnTouchOutside(true)
                .build();
    }

    /**
     * Navigates with a deep-link Uri, which NavController rejects with an exception if no
     * destination in the graph matches it.
     */
    private void startPayment() {
        NavOptions navOptions = NavigationSettUtil.navigationSettings();

        Uri uri = Uri.parse("myapp://walletSendMoneyList");
        Navigation.findNavController(requireView()).navigate(uri, navOptions);
    }

    /**
     * Handles media shared into the chat through the "imageSend" argument. For example,
     * "path/image:/tmp/a.jpg" shows an image thumbnail and uploads "/tmp/a.jpg", and "path/video:"
     * works the same way for a video. "text/" values are only removed. A missing argument throws
     * inside the try, so it is printed and ignored.
     */
    private void directImageSend() {
        try {
            String data = Objects.requireNonNull(MessengerFragmentArgs.fromBundle(requireArguments()).getImageSend());
            if (data.startsWith("path/")) {
                // The payload is removed before the upload so it is not processed again.
                requireArguments().remove("imageSend");
                if (data.contains("path/image:")) {
                    Timber.d(TAG.miTag(MessengerFragment.class), "Thumb");
                    Bitmap thumbBitmap = ImageUtil.getThumbnail("image", data.replace("path/image:", ""));
                    setThumbnail(thumbBitmap);
                    uploadFile(data.replace("path/image:", ""));
                }
                else if (data.contains("path/video:")) {
                    Timber.d(TAG.miTag(MessengerFragment.class), "Thumb");
                    Bitmap thumbBitmap = ImageUtil.getThumbnail("video", data.replace("path/video:", ""));
                    setThumbnail(thumbBitmap);
                    uploadFile(data.replace("path/video:", ""));
                }
            } else if (data.startsWith("text/")) {
                requireArguments().remove("imageSend");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Shows the upload frame with the preview and hides the retry button while the upload runs;
     * clearThumbnail undoes this on completion or error.
     */
    private void setThumbnail(Bitmap thumbBitmap) {
        ImageManager.getInstance().setImage(thumbBitmap, messengerBinding.ivThumbnailSend);
        messengerBinding.frameUploadFile.setVisibility(View.VISIBLE);
        messengerBinding.btnUploadRetry.setVisibility(View.GONE);
    }

    /**
     * Resource id 0 clears the image, so no old preview remains for the next upload.
     */
    private void clearThumbnail() {
        messengerBinding.ivThumbnailSend.setImageResource(0);
        messengerBinding.frameUploadFile.setVisibility(View.GONE);
    }

    /**
     * Sends an external image given by its Uri string. The argument is removed first, so attaching
     * the adapter again does not send the image twice.
     */
    private void checkImageExternal(){
        String uri = MessengerFragmentArgs.fromBundle(getArguments()).getImageExternal();
        if (uri != null){
            requireArguments().remove("imageExternal");
            handlePathOz.getRealPath(Uri.parse(uri));
        }
    }

    // Repeats the recording notification on the main thread every 2.5 s while recording
    private void startHandlerOfRecordingAudio(){
        if (handlerRecordingAudio == null)
            handlerRecordingAudio = new Handler(Looper.getMainLooper());
        // A tick of an earlier recording still pending would otherwise start a second loop.
        handlerRecordingAudio.removeCallbacks(runnableRecordingAudio);

        // Each tick sends one notification and re-posts itself. Ticks fall at 0, 2.5 and 5 s and
        // so on until a tick finds recording false.
        runnableRecordingAudio = () -> {
            if (!recording) return;

            messengerViewModel.sendNotificationSocketOfRecordingAudio();
            handlerRecordingAudio.postDelayed(runnableRecordingAudio, 2500L);
        };

        // post runs the first tick on the main thread's next pass rather than after a delay.
        handlerRecordingAudio.post(runnableRecordingAudio);
    }

    // Repeats the typing notification on the main thread every 2.5 s while typing
    private void startHandlerOfTyping(){

        if (handlerTyping == null)
            handlerTyping = new Handler(Looper.getMainLooper());
        // Like the recording loop, this clears a pending tick so that repeated onStartTyping calls
        // keep a single loop running.
        handlerTyping.removeCallbacks(runnableTyping);

        runnableTyping = () -> {
            if (!typing) return;

            messengerViewModel.sendNotificationSocketOfTyping();
            handlerTyping.postDelayed(runnableTyping, 2500L);
        };

        handlerTyping.post(runnableTyping);
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread even when the event is posted from it.
     * Events arrive only while the fragment is registered, between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void newIncomingMessage(MessageMessenger messageRecived){
        Timber.d("newIncomingMessage> " + "Mensaje recibido por EventBus: " + messageRecived);
        messengerViewModel.newIncomingMessage(messageRecived);
    }

    /**
     * Typing and audio-recording notices from the other side both go to the same view model
     * method, which decides what the typing label shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void userNotificationTyping(TypingMessage typingMessage){
        Timber.d("userNotificationTyping> " + "Mensaje recibido por EventBus: " + typingMessage);
        messengerViewModel.userNotificationTypingOrRecordingAudio(typingMessage);
    }

    /**
     * Runs on the main thread like the other subscribers. Before any message has loaded there is
     * no id to reload from, so the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void reconnectSocketNotification(ReconnectSocketModel reconnectSocketModel) {
        Timber.d("reconnectSocketNotification> " + "Mensaje recibido por EventBus: " + reconnectSocketModel);
        // Reloads messages after the id of the last known message, once one has loaded.
        if (lastMessage != null) messengerViewModel.loadMessagesForReconnectionSocket(lastMessage.getIdMessage(),this);
    }

    public void connectSocketIfIsRequired() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when an object is registered twice, so the check guards against onStart
        // running again without a matching onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Events posted while the fragment is stopped are not delivered and are not replayed
        // later.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Override
    public void onMessageViewLongClick(View view, MessageMessenger message) {

    }

    /**
     * Releases the view-related state; the next view builds a new adapter once room info loads
     * again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        chatAdapter = null;
        // Tells the view model to drop its calls for this room when the view goes away.
        messengerViewModel.dropRoomCalls();
        // Leaving drops a recording unsent; the typing and recording loops end at their next tick.
        if (recording) Recorder.getInstance().cancelRecorder();
        recording = false;
        typing = false;
    }

    /**
     * The overlay gets an empty click listener so it consumes taps and blocks the chat controls
     * beneath it; the call buttons are hidden as well.
     */
    public void closingRoom() {
        ViewUtils.changeVisibility(messengerBinding.containerClosingRoom, true);
        messengerBinding.containerClosingRoom.setOnClickListener(view -> {});
        ViewUtils.changeVisibility(messengerBinding.ivVideoCall, false);
        ViewUtils.changeVisibility(messengerBinding.ivAudioCall, false);
    }

    /**
     * The sender of the message or a group admin gets all three options, and everyone else gets
     * the list without "delete for everyone". Both branches handle the choices in the same way: a
     * successful delete turns the message into a deleted message in place and re-renders it; a
     * failure shows the server's message text.
     */
    public void showDialogOptionsMessage(MessageMessenger message) {
        if (message.thisUserSentMessage(ConfigurationProfileUtils.getInstance().getId360()) || messengerViewModel.isAdminOfGroup()) {
            AlertDialogUtil.showAlertDialogOptions(getParentFragmentManager(), optionsForMessages, (position, optionsDialog) -> {
                switch (optionsDialog.getId()){
                    case "1":
                        //Eliminar para todos
                        messengerViewModel.deleteMessageService(message.getIdMessage(), (response, messageShow) -> {
                            if (response){
                                message.convertInMessageDelete();
                                chatAdapter.update(message);
                            }else
                                AlertDialogUtil.showAlertDialog(requireContext(), "Example App", messageShow, "Entendido");
                        });
                        break;
                    case "2":
                        //Eliminar para mi
                        messengerViewModel.deleteMessageForMeService(message.getIdMessage(), (response, messageShow) -> {
                            if (response){
                                message.convertInMessageDelete();
                                chatAdapter.update(message);
                            }else
                                AlertDialogUtil.showAlertDialog(requireContext(), "Example App", messageShow, "Entendido");
                        });
                        break;
                    case "3":
                        //Copiar mensaje
                        Toast.makeText(requireContext(), "Mensaje copiado", Toast.LENGTH_SHORT).show();
                        StringsUtils.copyInClipboard(requireContext(), message.getBodyMessageText());
                        break;
                }
            });
        } else {
            // Drops only the option with id "1", so this branch offers delete-for-me and copy.
            AlertDialogUtil.showAlertDialogOptions(getParentFragmentManager(),
                    optionsForMessages.stream()
                            .filter(optionsDialog -> !StringsUtils.equalsIgnoreCase(optionsDialog.getId(), "1"))
                            .collect(Collectors.toList())
                    , (position, optionsDialog) -> {
                switch (optionsDialog.getId()){
                    case "1":
                        //Eliminar para todos
                        messengerViewModel.deleteMessageService(message.getIdMessage(), (response, messageShow) -> {
                            if (response){
                                message.convertInMessageDelete();
                                chatAdapter.update(message);
                            }else
                                AlertDialogUtil.showAlertDialog(requireContext(), "Example App", messageShow, "Entendido");
                        });
                        break;
                    case "2":
                        //Eliminar para mi
                        messengerViewModel.deleteMessageForMeService(message.getIdMessage(), (response, messageShow) -> {
                            if (response){
                                message.convertInMessageDelete();
                                chatAdapter.update(message);
                            }else
                                AlertDialogUtil.showAlertDialog(requireContext(), "Example App", messageShow, "Entendido");
                        });
                        break;
                    case "3":
                        //Copiar mensaje
                        Toast.makeText(requireContext(), "Mensaje copiado", Toast.LENGTH_SHORT).show();
                        StringsUtils.copyInClipboard(requireContext(), message.getBodyMessageText());
                        break;
                }
            });
        }
    }
}
