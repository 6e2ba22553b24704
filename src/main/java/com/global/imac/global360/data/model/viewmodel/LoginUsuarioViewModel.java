/*
 * Runs the app's sign-in flow and everything that follows a successful sign-in. A version check
 * comes first and gates an automatic login with credentials kept in the local database. The remote
 * login response is then spread into preferences, the chat socket, profile configuration and a set
 * of local inserts. After that the session row is saved, and the push-token, device, payment-user
 * and video-surveillance registrations are started. Most calls are RxJava Singles or Completables
 * subscribed on the io scheduler and observed on the main thread, and results reach the UI only
 * through the LiveData and SingleLiveEvent fields. The repository setters must run before any flow
 * starts, and the steps chain in the order getAppUsers, login, checkPreChargedAccount,
 * saveUserInformation, saveUserSession, with loginSuccess posted last.
 */
package com.global.imac.global360.data.model.viewmodel;

import androidx.lifecycle.MutableLiveData;

import at.bluesource.choicesdk.core.MobileServicesDetector;
import at.bluesource.choicesdk.messaging.factory.MessagingRepositoryFactory;

import com.global.imac.global360.data.database.dbmodels.modules.UserSessionId;
import com.global.imac.global360.data.database.dbmodels.modules.UsuariosApp;
import com.global.imac.global360.data.database.repository.Usuario360Repository;
import com.global.imac.global360.data.mapper.modules.VideoAnalitycsMapper;
import com.global.imac.global360.data.model.dataclasses.EsquemaVacunacion;
import com.global.imac.global360.data.model.dataclasses.requests.App360Request;
import com.global.imac.global360.data.model.dataclasses.requests.CheckStorageRequest;
import com.global.imac.global360.data.model.dataclasses.requests.ConsultaCodigoRequest;
import com.global.imac.global360.data.model.dataclasses.requests.ConsultaNuevaVersionRequest;
import com.global.imac.global360.data.model.dataclasses.requests.LoginClaroRequest;
import com.global.imac.global360.data.model.dataclasses.requests.SessionIdRequest;
import com.global.imac.global360.data.model.dataclasses.requests.VideoSurveillanceStorageRequest;
import com.global.imac.global360.data.model.dataclasses.requests.mobilecard.AuthenticationUser;
import com.global.imac.global360.data.model.dataclasses.requests.mobilecard.RegisterExternalUser;
import com.global.imac.global360.data.model.dataclasses.responses.CheckStorageResponse;
import com.global.imac.global360.data.model.dataclasses.responses.ConsultaCodigoResponse;
import com.global.imac.global360.data.model.dataclasses.responses.DispositivosResponse;
import com.global.imac.global360.data.model.dataclasses.responses.RegistroModuloResponse;
import com.global.imac.global360.data.model.dataclasses.responses.RoleResponse;
import com.global.imac.global360.data.model.dataclasses.responses.SessionIdResponse;
import com.global.imac.global360.data.model.dataclasses.responses.StorageDeployResponse;
import com.global.imac.global360.data.model.dataclasses.responses.VersionAppResponse;
import com.global.imac.global360.data.model.dataclasses.responses.login.LoginResponse;
import com.global.imac.global360.data.model.dataclasses.responses.mobilecard.AuthenticationUserResponse;
import com.global.imac.global360.data.model.dataclasses.responses.mobilecard.RegisterExternalResponse;
import com.global.imac.global360.data.model.dataclasses.responses.mobilecard.UserInfoResponse;
import com.global.imac.global360.data.model.dataclasses.responses.modules360.App360Response;
import com.global.imac.global360.data.model.dataclasses.responses.modules360.BrigadistasResponse;
import com.global.imac.global360.data.model.dataclasses.responses.modules360.CondicionMedicaResponse;
import com.global.imac.global360.data.model.dataclasses.responses.modules360.EmpleadosResponse;
import com.global.imac.global360.data.model.dataclasses.responses.modules360.Perfil360;
import com.global.imac.global360.data.model.dataclasses.responses.modules360.TelemedicinaMedicoResponse;
import com.global.imac.global360.data.model.dataclasses.responses.modules360.TelemedicinaPacienteResponse;
import com.global.imac.global360.data.model.dataclasses.responses.modules360.VideoAnalyticsResponse;
import com.global.imac.global360.data.model.dataclasses.responses.video.VideoSurveillanceLoginResponse;
import com.global.imac.global360.data.remote.CodigoInvitacionesRepository;
import com.global.imac.global360.data.remote.MobileCardRepository;
import com.global.imac.global360.data.remote.OnBoarding360Repository;
import com.global.imac.global360.data.remote.PaymentRepository;
import com.global.imac.global360.data.remote.PaymentRepositoryImpl;
import com.global.imac.global360.data.remote.VideoVigilanciaRepository;
import com.global.imac.global360.data.socket.Chat360Socket;
import com.global.imac.global360.ui.base.BaseViewModel;
import com.global.imac.global360.ui.feature.app.Application360;
import com.global.imac.global360.util.ConfigurationProfileUtils;
import com.global.imac.global360.util.Constants;
import com.global.imac.global360.util.CountryUtils;
import com.global.imac.global360.util.DisposableUtils;
import com.global.imac.global360.util.ListUtils;
import com.global.imac.global360.util.LiveDataUtil;
import com.global.imac.global360.util.PhoneInfo;
import com.global.imac.global360.util.PreferencesChatManager;
import com.global.imac.global360.util.PreferencesManager;
import com.global.imac.global360.util.SingleLiveEvent;
import com.global.imac.global360.util.StringsUtils;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableCompletableObserver;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import timber.log.Timber;

/**
 * Requests are held in two containers: the private disposable field and the one returned by the
 * inherited getCompositeDisposable(). Which container a call joins varies by method, so disposing
 * only one of them leaves the other's requests running.
 */
public class LoginUsuarioViewModel extends BaseViewModel {

    private static final String TAG = "LoginUsuario";

    /**
     * These fields are static, so their values outlive this view model and are shared with every
     * other reader of the class. sendDataForUpdate writes them when the version check reports an
     * update, and a successful login sets requiredUpdate back to false.
     */
    public static String urlForUpdate;
    public static Boolean requiredUpdate = false;
    public static String descriptionUpdate;

    /**
     * Holds the last push token passed to updateMessagingServiceToken. It stays null until a token
     * arrives, which happens after the session has been saved.
     */
    private String messagingServiceToken;
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Repositories are injected through setters rather than the constructor, so each one is null
     * until it is set. onBoarding360 serves the version check, login, push and device registration
     * and session-id requests. invitationCodeRepository is used only for precharged accounts, and
     * videoSurveillanceRepository only when the login response carries a video-surveillance token.
     */
    private OnBoarding360Repository onBoarding360;
    private MobileCardRepository mobileCardRepository;
    private LoginClaroRequest loginClaroRequest;
    private VideoVigilanciaRepository videoSurveillanceRepository;
    private CodigoInvitacionesRepository invitationCodeRepository;
    private PaymentRepository paymentRepository;
    /**
     * Built from paymentRepository inside setPaymentRepository. The payment-user registration
     * after saveUserSession goes through this object, not through paymentRepository directly.
     */
    private PaymentRepositoryImpl paymentRepositoryImpl;

    /**
     * Holds the account name, either typed by the user or restored from the stored UsuariosApp
     * row. login sends it as both the user name and the email, and checkInvitationPrechargedCode
     * compares the invitation code's target against it.
     */
    private final MutableLiveData<String> usuarioLivedata = new MutableLiveData<>();
    /**
     * Password used by login. After a successful save it is copied into the stored UsuariosApp
     * row, which is what lets getAppUsers log in again without the user typing it.
     */
    private final MutableLiveData<String> contrasenaLivedata = new MutableLiveData<>();

    private final MutableLiveData<String> idVideoVigilancia = new MutableLiveData<>();
    private final MutableLiveData<String> statusVideovigilancia = new MutableLiveData<>();
    private final MutableLiveData<String> nombreUsuario = new MutableLiveData<>();

    /**
     * Starts as false, so observers read a value before any login has run. It is later posted with
     * the employee-list result once all module inserts succeed.
     */
    private final MutableLiveData<Boolean> reportPeru = new MutableLiveData<>(false);

    private final MutableLiveData<String> id360 = new MutableLiveData<>();
    /**
     * getAppUsers fills this with the id360 of the first stored user before it calls login.
     */
    private final MutableLiveData<String> idUsuario = new MutableLiveData<>();
    private final MutableLiveData<String> tokenCorreo = new MutableLiveData<>();
    private final MutableLiveData<String> tokenContrasena = new MutableLiveData<>();
    private final MutableLiveData<String> instancia = new MutableLiveData<>();

    /**
     * Receives the server's message on a refused login. It also receives the exception message
     * when a later step fails: the reflection in saveUserInformation, the module inserts or the
     * session save. The field is not final because setMensajeLogin can replace the instance.
     */
    private MutableLiveData<String> mensajeLogin = new MutableLiveData<>();
    /**
     * Set to true only at the end of saveUserSession, after the user and session rows are written.
     * The precharged-account branch never reaches it.
     */
    private final MutableLiveData<Boolean> loginSuccess = new MutableLiveData<>();

    /**
     * These three flags, together with jornadaActiva, are posted as a group from the zip function
     * in saveUserInformation. They therefore change only after every module insert has succeeded.
     */
    private final MutableLiveData<Boolean> empleadoGuardado = new MutableLiveData<>();
    private final MutableLiveData<Boolean> medicoGuardado = new MutableLiveData<>();
    private final MutableLiveData<Boolean> pacienteGuardado = new MutableLiveData<>();
    /**
     * Posted with the device's idModulo once updateDeviceInDatabase has finished writing it
     * locally.
     */
    private final MutableLiveData<String> registeredDevice = new MutableLiveData<>();

    private MutableLiveData<Boolean> jornadaActiva = new MutableLiveData<>();

    private MutableLiveData<Boolean> precargado = new MutableLiveData<>();
    /**
     * For a precharged account, this is set with the invitation code from the login response
     * before the code is checked remotely.
     */
    private MutableLiveData<String> codigo_precargado = new MutableLiveData<>();
    private MutableLiveData<String> id360precargado = new MutableLiveData<>();

    /**
     * Filled by getDeviceIdById360. It is unrelated to the local deviceId variable computed inside
     * checkDevices.
     */
    private String deviceId;

    private SingleLiveEvent<Boolean> prechargedLoginAccount = new SingleLiveEvent<>();
    /**
     * invitationCodeMessage carries the reason a precharged code was refused, and
     * invitationCodeSuccess fires when the code matches the current user. Only
     * checkInvitationPrechargedCode posts to them.
     */
    private SingleLiveEvent<String> invitationCodeMessage = new SingleLiveEvent<>();
    private SingleLiveEvent<Boolean> invitationCodeSuccess = new SingleLiveEvent<>();
    private SingleLiveEvent<VideoSurveillanceLoginResponse> videoSurveillanceLoginResponse = new SingleLiveEvent<>();

    /**
     * Posted true whenever automatic login cannot proceed: an update is required, no stored user
     * exists, or the stored-user query fails.
     */
    private SingleLiveEvent<Boolean> noAppUsers = new SingleLiveEvent<>();

    /**
     * Briefly true when the payment-user registration fails, then reset to null by
     * notifyErrorRegisterExternalUserMC. It stays null on success.
     */
    private MutableLiveData<Boolean> errorRegisterExternalUser = new MutableLiveData<>();

    public LoginUsuarioViewModel(Usuario360Repository localSource) {
        super(localSource);
    }

    /**
     * Exposes the private composite, so the view can add its own subscriptions to it or clear
     * every request this class stored there.
     */
    public CompositeDisposable getDisposable() {
        return disposable;
    }

    public OnBoarding360Repository getOnBoarding360() {
        return onBoarding360;
    }

    /**
     * Must be called before verifyAppUpdated, login or any session-id request, because each of
     * them uses this repository without a null check.
     */
    public void setOnBoarding360(OnBoarding360Repository onBoarding360) {
        this.onBoarding360 = onBoarding360;
    }

    public MobileCardRepository getMobileCardRepository(){
        return mobileCardRepository;
    }

    public void setMobileCardRepository(MobileCardRepository mobileCardRepository){
        this.mobileCardRepository=mobileCardRepository;
    }

    public LoginClaroRequest getLoginClaroRequest() {
        return loginClaroRequest;
    }

    public void setLoginClaroRequest(LoginClaroRequest loginClaroRequest) {
        this.loginClaroRequest = loginClaroRequest;
    }

    public VideoVigilanciaRepository getVideoSurveillanceRepository() {
        return videoSurveillanceRepository;
    }

    public void setVideoSurveillanceRepository(VideoVigilanciaRepository videoSurveillanceRepository) {
        this.videoSurveillanceRepository = videoSurveillanceRepository;
    }

    public CodigoInvitacionesRepository getInvitationCodeRepository() {
        return invitationCodeRepository;
    }

    public void setInvitationCodeRepository(CodigoInvitacionesRepository invitationCodeRepository) {
        this.invitationCodeRepository = invitationCodeRepository;
    }

    public PaymentRepository getPaymentRepository() {
        return paymentRepository;
    }

    /**
     * Each call wraps the new repository in a fresh PaymentRepositoryImpl and replaces whatever
     * setPaymentRepositoryImpl stored earlier. A custom implementation therefore survives only if
     * it is set after this call.
     */
    public void setPaymentRepository(PaymentRepository paymentRepository) {
        this.paymentRepository = paymentRepository;
        this.paymentRepositoryImpl = new PaymentRepositoryImpl(this.paymentRepository);
    }

    public PaymentRepositoryImpl getPaymentRepositoryImpl() {
        return paymentRepositoryImpl;
    }

    public void setPaymentRepositoryImpl(PaymentRepositoryImpl paymentRepositoryImpl) {
        this.paymentRepositoryImpl = paymentRepositoryImpl;
    }

    public MutableLiveData<String> getUsuarioLivedata() {
        return usuarioLivedata;
    }

    public MutableLiveData<String> getContrasenaLivedata() {
        return contrasenaLivedata;
    }

    public MutableLiveData<String> getIdVideoVigilancia() {
        return idVideoVigilancia;
    }

    public MutableLiveData<String> getStatusVideovigilancia() {
        return statusVideovigilancia;
    }

    public MutableLiveData<String> getNombreUsuario() {
        return nombreUsuario;
    }

    public MutableLiveData<Boolean> getReportPeru() {
        return reportPeru;
    }

    public MutableLiveData<String> getId360() {
        return id360;
    }

    public MutableLiveData<String> getIdUsuario() {
        return idUsuario;
    }

    public MutableLiveData<String> getTokenCorreo() {
        return tokenCorreo;
    }

    public MutableLiveData<String> getTokenContrasena() {
        return tokenContrasena;
    }

    public MutableLiveData<String> getInstancia() {
        return instancia;
    }

    public MutableLiveData<String> getMensajeLogin() {
        return mensajeLogin;
    }

    /**
     * Replaces the LiveData object itself, so observers attached to the previous instance receive
     * nothing posted afterwards. The other LiveData and SingleLiveEvent setters in this class
     * behave the same way.
     */
    public void setMensajeLogin(MutableLiveData<String> mensajeLogin) {
        this.mensajeLogin = mensajeLogin;
    }

    public MutableLiveData<Boolean> getLoginSuccess() {
        return loginSuccess;
    }

    public MutableLiveData<Boolean> getEmpleadoGuardado() {
        return empleadoGuardado;
    }

    public MutableLiveData<Boolean> getMedicoGuardado() {
        return medicoGuardado;
    }

    public MutableLiveData<Boolean> getPacienteGuardado() {
        return pacienteGuardado;
    }

    public MutableLiveData<String> getRegisteredDevice() {
        return registeredDevice;
    }

    public MutableLiveData<Boolean> getJornadaActiva() {
        return jornadaActiva;
    }

    public void setJornadaActiva(MutableLiveData<Boolean> jornadaActiva) {
        this.jornadaActiva = jornadaActiva;
    }

    public MutableLiveData<Boolean> getPrecargado() {
        return precargado;
    }

    public void setPrecargado(MutableLiveData<Boolean> precargado) {
        this.precargado = precargado;
    }

    public MutableLiveData<String> getCodigo_precargado() {
        return codigo_precargado;
    }

    public void setCodigo_precargado(MutableLiveData<String> codigo_precargado) {
        this.codigo_precargado = codigo_precargado;
    }

    public MutableLiveData<String> getId360precargado() {
        return id360precargado;
    }

    public void setId360precargado(MutableLiveData<String> id360precargado) {
        this.id360precargado = id360precargado;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getMessagingServiceToken() {
        return messagingServiceToken;
    }

    public void setMessagingServiceToken(String messagingServiceToken) {
        this.messagingServiceToken = messagingServiceToken;
    }

    public SingleLiveEvent<Boolean> getPrechargedLoginAccount() {
        return prechargedLoginAccount;
    }

    public void setPrechargedLoginAccount(SingleLiveEvent<Boolean> prechargedLoginAccount) {
        this.prechargedLoginAccount = prechargedLoginAccount;
    }

    public SingleLiveEvent<String> getInvitationCodeMessage() {
        return invitationCodeMessage;
    }

    public void setInvitationCodeMessage(SingleLiveEvent<String> invitationCodeMessage) {
        this.invitationCodeMessage = invitationCodeMessage;
    }

    public SingleLiveEvent<Boolean> getInvitationCodeSuccess() {
        return invitationCodeSuccess;
    }

    public void setInvitationCodeSuccess(SingleLiveEvent<Boolean> invitationCodeSuccess) {
        this.invitationCodeSuccess = invitationCodeSuccess;
    }

    public SingleLiveEvent<VideoSurveillanceLoginResponse> getVideoSurveillanceLoginResponse() {
        return videoSurveillanceLoginResponse;
    }

    public void setVideoSurveillanceLoginResponse(SingleLiveEvent<VideoSurveillanceLoginResponse> videoSurveillanceLoginResponse) {
        this.videoSurveillanceLoginResponse = videoSurveillanceLoginResponse;
    }

    public SingleLiveEvent<Boolean> getNoAppUsers() {
        return noAppUsers;
    }

    public void setNoAppUsers(SingleLiveEvent<Boolean> noAppUsers) {
        this.noAppUsers = noAppUsers;
    }

    public MutableLiveData<Boolean> getErrorRegisterExternalUser() {
        return errorRegisterExternalUser;
    }

    public void setErrorRegisterExternalUser(MutableLiveData<Boolean> errorRegisterExternalUser) {
        this.errorRegisterExternalUser = errorRegisterExternalUser;
    }

    /**
     * Asks the server whether a newer build exists and passes the answer to listenerUpdate. The
     * callback gets true only when a result came back and its isActualizar() is true. A failed
     * request delivers a null result, so a failed check reports that no update is needed.
     */
    public void verifyAppUpdated(ConsultaNuevaVersionRequest.ListenerUpdate listenerUpdate) {
        final ConsultaNuevaVersionRequest nuevaVersionRequest = new ConsultaNuevaVersionRequest();
        // The request sends the value from Constants.getUrlToUpdateApp() as the name and the fixed
        // number 2 as the version, so the installed build's version code is not part of the
        // request.
        nuevaVersionRequest.setNombre(Constants.getUrlToUpdateApp());
        nuevaVersionRequest.setVersion(2);
        DisposableUtils.addDisposableSingleForAServiceWeb(
                getCompositeDisposable(),
                onBoarding360.postConsultaNuevaVersion(nuevaVersionRequest),
                (success, errorMessage, result) -> listenerUpdate.updateStatus(result != null && result.isActualizar(), result)
        );
    }

    /**
     * Copies the update details into the static fields so they stay readable after this view model
     * is gone. The download URL is taken only outside release builds. In a release build
     * urlForUpdate keeps whatever it held before, which is null on first use.
     */
    public void sendDataForUpdate(VersionAppResponse versionAppResponse) {
        if (!Constants.isRelease()) {
            urlForUpdate = versionAppResponse.getUrl();
        }
        requiredUpdate = versionAppResponse.isActualizar();
        descriptionUpdate = versionAppResponse.getDescripcion();
    }

    /**
     * Entry point for automatic login. The version check runs first, and only when no update is
     * required are the stored app users read; if one exists, its credentials are replayed through
     * login(). Example: the server answers isActualizar=false and the table holds one row, so that
     * row's user, password and id360 fill the LiveData and login() starts. With zero rows,
     * noAppUsers fires instead.
     */
    public void getAppUsers() {
        // The lambda parameter requiredUpdate shadows the static field of the same name. The
        // static field is changed only by sendDataForUpdate below.
        verifyAppUpdated((requiredUpdate, result) -> {
            if (requiredUpdate) {
                sendDataForUpdate(result);
                // noAppUsers also serves as the signal to leave automatic login; here the reason
                // is that an update must be installed first.
                noAppUsers.postValue(true);
            } else {
                // This runs inside the version-check callback, so the stored-user query is issued
                // only after the server answers.
                disposable.add(getUserRepository().getUsuariosApp()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<List<UsuariosApp>>() {
                            @Override
                            public void onSuccess(List<UsuariosApp> usuariosApps) {
                                if (usuariosApps.isEmpty())
                                    noAppUsers.postValue(true);
                                else {
                                    // Only the first stored user is used and any further rows are
                                    // ignored. setValue is allowed here because the results are
                                    // observed on the main thread.
                                    contrasenaLivedata.setValue(usuariosApps.get(0).getContrasenia());
                                    usuarioLivedata.setValue(usuariosApps.get(0).getUsuario());
                                    idUsuario.setValue(usuariosApps.get(0).getId360());
                                    // login() reads these LiveData values, so they must be set
                                    // before it is called.
                                    login();
                                }
                            }
                            @Override
                            public void onError(Throwable e) {
                                // A failing query is treated like an empty table, and the user is
                                // sent to manual login.
                                noAppUsers.postValue(true);
                            }
                        })
                );
            }
        });
    }

    /**
     * Builds the login request from the current credential LiveData and, on a successful response,
     * runs the post-login steps in a fixed order. The local setup (chat preferences, socket,
     * profile configuration, email) happens before checkPreChargedAccount starts the asynchronous
     * database saving. A refused login or a transport error posts a message and calls
     * deleteUserInfo.
     */
    public void login() {
        // usuarioLivedata fills both usuario and correoUsuario, so one input field covers login by
        // user name or by email.
        LoginClaroRequest loginRequest = LoginClaroRequest.builder()
                .contrasenaUsuario(LiveDataUtil.getValue(contrasenaLivedata))
                .usuario(LiveDataUtil.getValue(usuarioLivedata))
                .correoUsuario(LiveDataUtil.getValue(usuarioLivedata))
                .build();

        disposable.add(onBoarding360.postLoginClaro(loginRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse loginResponse) {
                        // The body assumes getPerfil360() has at least one entry; get(0) throws on
                        // an empty list.
                        if (loginResponse.isSuccess()) {
                            validateDataUserIsComplete(loginResponse);
                            saveDataPreferencesChat(loginResponse);
                            // The socket is connected only after saveDataPreferencesChat has
                            // stored the session id and id360.
                            Chat360Socket.getInstance().connectSocket();
                            // ConfigurationProfileUtils is initialised with the first profile's id
                            // before addPresets writes into it at the end of this block.
                            ConfigurationProfileUtils.initialization(loginResponse.getPerfil360().get(0).getIdUsuario());
                            // Clears the static update flag that an earlier sendDataForUpdate may
                            // have left set.
                            requiredUpdate = false;
                            PreferencesManager.saveUserEmail(usuarioLivedata.getValue());
                            // Starts either the invitation-code check (precharged account) or the
                            // database saving that ends in loginSuccess. Both continue
                            // asynchronously while the remaining lines run.
                            checkPreChargedAccount(loginResponse);
                            saveAllTheRoles(loginResponse);
                            // Stores the session id against the application context, separately
                            // from the chat copy saved a few lines above.
                            PreferencesManager.saveLastSessionId(
                                    Application360.getApplication360().getApplicationContext(),
                                    loginResponse.getIdSession()
                            );
                            addPresets(loginResponse);
                        } else {
                            // On a server-side refusal, the server's own message is shown.
                            // deleteUserInfo then clears the local database that getAppUsers reads
                            // credentials from.
                            mensajeLogin.postValue(loginResponse.getMensaje());
                            deleteUserInfo();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Network or parsing errors get a fixed generic message instead of the
                        // exception text. The local database is cleared just as for a refused
                        // login.
                        mensajeLogin.postValue("Ha ocurrido un problema, intente de nuevo.");
                        deleteUserInfo();
                    }
                }));
    }

    /**
     * Records whether the profile is complete enough for external registration, using most of the
     * fields later sent by registerMCUserInfo, with names passed through cleanSpecials. The result
     * is written to the static Constants.DATA_COMPLETE_PROFILE_USER. If anything throws, for
     * example because getClaro360Response() is missing, the exception is printed and the flag
     * keeps its previous value.
     */
    public void validateDataUserIsComplete(LoginResponse loginResponse) {
        try {
            // Country code and name come from the country selected in CountryUtils, not from the
            // login response.
            RegisterExternalUser dataRegisterExternalUser = new RegisterExternalUser(
                    loginResponse.getClaro360Response().getTelefono(),
                    loginResponse.getClaro360Response().getCorreo(),
                    StringsUtils.cleanSpecials(loginResponse.getClaro360Response().getNombre()),
                    StringsUtils.cleanSpecials(loginResponse.getClaro360Response().getApellido_paterno()),
                    StringsUtils.cleanSpecials(loginResponse.getClaro360Response().getApellido_materno()),
                    loginResponse.getGender(),
                    CountryUtils.getInstance().getCountry().getCodeCountry3(),
                    CountryUtils.getInstance().getCountry().getName(),
                    loginResponse.getClaro360Response().getIdClaro360()
            );
            Timber.d( "validateDataUserIsComplete> dataRegisterExternalUser  "+dataRegisterExternalUser.validateData());
            Constants.DATA_COMPLETE_PROFILE_USER = dataRegisterExternalUser.validateData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores what the chat layer reads: the session id, plus the id and full name of the first
     * Perfil360 entry.
     */
    private void saveDataPreferencesChat(LoginResponse loginResponse) {
        PreferencesChatManager.saveIdSession(loginResponse.getIdSession());
        PreferencesChatManager.saveId360(loginResponse.getPerfil360().get(0).getIdUsuario());
        PreferencesChatManager.saveNameCompleteOfUserSessionActive(loginResponse.getPerfil360().get(0).getNombreCompleto());
    }

    /**
     * Publishes per-session switches into ConfigurationProfileUtils. Doctor and analytics
     * availability follow from whether the matching lists are non-empty, and the user's full name
     * and session id are added. Example: a response with two TelemedicinaMedico entries and no
     * video analytics sets DOCTOR_PROFILE_AVAILABLE to true and ANALYTICAL_AVAILABLE to false.
     */
    public void addPresets(LoginResponse loginResponse) {
        ConfigurationProfileUtils.getInstance().addConfigurationBoolean(
                ConfigurationProfileUtils.DOCTOR_PROFILE_AVAILABLE,
                !ListUtils.isEmpty(loginResponse.getTelemedicinaMedico()));
        ConfigurationProfileUtils.getInstance().addConfigurationBoolean(
                ConfigurationProfileUtils.ANALYTICAL_AVAILABLE,
                !ListUtils.isEmpty(loginResponse.getVideoAnalyticsResponses()
                ));
        ConfigurationProfileUtils.getInstance().addConfigurationString(
                ConfigurationProfileUtils.NAME_COMPLETE_USER,
                loginResponse.getPerfil360().get(0).getNombreCompleto()
        );
        ConfigurationProfileUtils.getInstance().addConfigurationString(
                ConfigurationProfileUtils.ID_SESSION,
                loginResponse.getIdSession()
        );

        // Only the first video-analytics entry's id is kept. Writing an empty string when there is
        // none overwrites an id left by a previous account on this device.
        if (!ListUtils.isEmpty(loginResponse.getVideoAnalyticsResponses())) {
            PreferencesManager.saveIdVideoAnalytics(loginResponse.getVideoAnalyticsResponses().get(0).getVideoAnalyticsId());
        } else {
            PreferencesManager.saveIdVideoAnalytics("");
        }
        // Wrapped so that a failure reading the token, such as a missing getClaro360Response(),
        // skips only this write and leaves the presets above in place.
        try {
            PreferencesManager.saveTokenClaro360(loginResponse.getClaro360Response().getToken());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Splits the flow. Precharged accounts go through the invitation-code check, and nothing is
     * written to the local database on that branch. Other accounts go to saveUserInformation,
     * which ends in saveUserSession and loginSuccess. Reflection errors from saveUserInformation
     * are logged and their message is shown through mensajeLogin.
     */
    public void checkPreChargedAccount(LoginResponse loginInformation) {
        if (loginInformation.isPrechargedAccount()) {
            Timber.d("Cuenta precargada...");
            checkInvitationPrechargedCode(loginInformation);
        } else {
            try {
                saveUserInformation(loginInformation);
            } catch (NoSuchMethodException |
                    IllegalAccessException |
                    InstantiationException |
                    InvocationTargetException e
            ) {
                Timber.d(e);
                mensajeLogin.postValue(e.getMessage());
            }
        }
    }

    /**
     * Checks the precharged account's invitation code with the server, with three outcomes. If the
     * server marks a failure, its message is shown. If the code targets a different mail than
     * usuarioLivedata, a fixed mismatch message is shown. If it matches, invitationCodeSuccess
     * fires.
     */
    private void checkInvitationPrechargedCode(LoginResponse loginInformation) {
        String codigoChecar = loginInformation.getClaro360Response().getCodigo();
        // Uses setValue, so this method must run on the main thread, as it does when called from
        // login's onSuccess.
        codigo_precargado.setValue(codigoChecar);
        ConsultaCodigoRequest consultaCodigoRequest = new ConsultaCodigoRequest(codigoChecar);

        disposable.add(invitationCodeRepository.postConsultaCodigo(consultaCodigoRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ConsultaCodigoResponse>() {
                    @Override
                    public void onSuccess(ConsultaCodigoResponse checkPreChargedAccountResponse) {
                        Timber.d(TAG, "Respuesta de consulta de codigo: " + checkPreChargedAccountResponse);
                        if (checkPreChargedAccountResponse.isFailure()) {
                            invitationCodeMessage.postValue(checkPreChargedAccountResponse.getMensaje());
                        } else if (!checkPreChargedAccountResponse.isCodeForUserMail(LiveDataUtil.getValue(usuarioLivedata))) {
                            invitationCodeMessage.postValue("El usuario al que esta dirigido el codigo de invitación no coincide con el de la sesion actual.");
                        } else {
                            invitationCodeSuccess.postValue(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Transport errors get a generic message through the same event, so the
                        // view only needs to observe invitationCodeMessage for every refusal.
                        invitationCodeMessage.postValue("Ocurrio un problema al validar su código.");
                    }
                }));
    }

    /**
     * Turns each module list of the login response into a local-database insert and runs them
     * together. The Singles built here are cold, so nothing is written until Single.zip subscribes
     * to them below. zip waits for all nine; if any insert fails, its message is posted and
     * saveUserSession is skipped, so loginSuccess is reached only when all nine report success.
     */
    public void saveUserInformation(LoginResponse loginInformation) throws NoSuchMethodException, IllegalAccessException, InstantiationException, InvocationTargetException {
        Timber.d("Guardando informacion del usuario en BD...");

        // Each list passes through StringsUtils.checkArrayList with its element class before
        // insertion. The profile flags posted later are read from what checkArrayList returns for
        // the same lists.
        Single<Long> profileAndModulesSaving =
                getUserRepository().insertProfile360(StringsUtils.checkArrayList(loginInformation.getPerfil360(), Perfil360.class));
        Single<Long> app360Saving =
                getUserRepository().insertApp360Module(StringsUtils.checkArrayList(loginInformation.getApp360Response(), App360Response.class));
        Single<Long> brigadistasSaving =
                getUserRepository().insertBrigadistas(StringsUtils.checkArrayList(loginInformation.getBrigadistasResponses(), BrigadistasResponse.class));
        Single<Long> claro360Saving =
                getUserRepository().insertClaro360Module(loginInformation.getClaro360Response());
        Single<Long> healthConditionSaving =
                getUserRepository().insertHealthCondition(StringsUtils.checkArrayList(loginInformation.getCondicionMedicaResponses(), CondicionMedicaResponse.class));
        Single<Long> workModuleSaving =
                getUserRepository().insertWorkModule(StringsUtils.checkArrayList(loginInformation.getEmpleados(), EmpleadosResponse.class));
        Single<Long> doctorProfileSaving =
                getUserRepository().insertDoctorProfile(StringsUtils.checkArrayList(loginInformation.getTelemedicinaMedico(), TelemedicinaMedicoResponse.class));
        Single<Long> patientSaving =
                getUserRepository().insertPatient(StringsUtils.checkArrayList(loginInformation.getTelemedicinaPaciente(), TelemedicinaPacienteResponse.class));
        // Video-analytics responses go through VideoAnalitycsMapper first, so the database
        // receives the mapped type rather than the response objects.
        Single<Long> videoAnalyticsSaving  =
                getUserRepository().insertVideoAnalytics(VideoAnalitycsMapper.builder().build().mapO1ToO2(StringsUtils.checkArrayList(loginInformation.getVideoAnalyticsResponses(), VideoAnalyticsResponse.class)));

        getUserRepository().getLocalGovernmentAccount().addItems(loginInformation.getGovernmentAccounts());

        // Government accounts are saved on their own subscription outside the zip. A failure there
        // is only logged and does not stop the session save.
        disposable.add(
                getUserRepository().getLocalGovernmentAccount().addItems(loginInformation.getGovernmentAccounts())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<List<Long>>() {
                            @Override
                            public void onSuccess(List<Long> longs) {
                                Timber.d("Gov. account: " + longs);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.e("Gov. account error: " + e.getMessage());
                            }
                        })
        );

        disposable.add(Single.zip(
                profileAndModulesSaving,
                app360Saving,
                brigadistasSaving,
                claro360Saving,
                healthConditionSaving,
                workModuleSaving,
                doctorProfileSaving,
                patientSaving,
                videoAnalyticsSaving,
                (profile360, app360, brigadistas, claroId, healthCondition, workModule, doctorProfile, patient, videoAnalytics) -> {
                    Timber.d(
                            "Save user modules\n"
                                    + " profile -> " + profile360
                                    + "\n app -> " + app360
                                    + "\n brigades -> " + brigadistas
                                    + "\n claro -> " + claroId
                                    + "\n healthCondition -> " + healthCondition
                                    + "\n work -> " + workModule
                                    + "\n doctorProfile -> " + doctorProfile
                                    + "\n patient -> " + patient
                                    +"\n videoanalytics -> " + videoAnalytics

                    );
                    // These posts run inside the combiner, upstream of observeOn(mainThread),
                    // which is why they use postValue rather than setValue. They happen only after
                    // all nine inserts have succeeded.
                    jornadaActiva.postValue(
                            StringsUtils.checkArrayList(loginInformation.getEmpleados(), EmpleadosResponse.class).isWorkHours()
                    );
                    reportPeru.postValue(
                            StringsUtils.checkArrayList(loginInformation.getEmpleados(), EmpleadosResponse.class).isWorkPeruProfile()
                    );
                    empleadoGuardado.postValue(
                            StringsUtils.checkArrayList(loginInformation.getEmpleados(), EmpleadosResponse.class).isWorkProfile()
                    );
                    medicoGuardado.postValue(
                            StringsUtils.checkArrayList(loginInformation.getTelemedicinaMedico(), TelemedicinaMedicoResponse.class).isDoctorProfile()
                    );
                    pacienteGuardado.postValue(
                            StringsUtils.checkArrayList(loginInformation.getTelemedicinaPaciente(), TelemedicinaPacienteResponse.class).isPatientProfile()
                    );
                    // The boolean itself carries no information; downstream, only success versus
                    // error matters.
                    return true;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // The session is saved only once the modules are in the database.
                        saveUserSession(loginInformation);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e);
                        mensajeLogin.postValue(e.getMessage());
                    }
                })
        );
    }

    /**
     * Writes the app-user row and the session row, then starts the follow-up registrations. An
     * existing UsuariosApp row is reused when present, so fields this method does not set, such as
     * its device id and active flag, are carried into the insert. When no row exists, a fresh one
     * is created.
     */
    public void saveUserSession(LoginResponse loginInformation) {
        Timber.d("Guardando session del usuario en BD...");

        DisposableUtils.addDisposableSingleInMainThreadForRoom(
                getCompositeDisposable(),
                getUserRepository().getUserApp(),
                (success, errorMessage, usuariosApp) -> {
                    if (usuariosApp == null) {
                        usuariosApp = new UsuariosApp();
                    }
                    usuariosApp.setId360(loginInformation.getClaro360Response().getIdClaro360());
                    usuariosApp.setUsuario(loginInformation.getClaro360Response().getUsuario());
                    usuariosApp.setContrasenia(LiveDataUtil.getValue(contrasenaLivedata));
                    Single<Long> usuarioSaving = getUserRepository().insertUsuarioApp(usuariosApp);
                    // UserSessionId is built from the whole login response. The same object is
                    // passed to checkMobileCardServices, which reads its id360, session and token.
                    final UserSessionId userSessionId = new UserSessionId(loginInformation);
                    Single<Long> userSessionIdSaving = getUserRepository().insertUserSessionId(userSessionId);

                    // Both inserts must succeed before anything else happens. An error posts its
                    // message and skips all follow-up registrations and loginSuccess.
                    disposable.add(Single.zip(usuarioSaving, userSessionIdSaving, (insertUsuarioApp, insertUserSessionId) -> {
                        Timber.d(
                                "Save user session\n"
                                        + " userApp -> " + insertUsuarioApp
                                        + "\n userSession -> " + insertUserSessionId
                        );
                        return true;
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableSingleObserver<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    // The push-token, payment-user and video-surveillance calls
                                    // are only started here and finish later. loginSuccess is
                                    // posted without waiting for any of them, so their failures do
                                    // not hold back sign-in.
                                    requestMessagingServiceToken(loginInformation);
                                    checkMobileCardServices(userSessionId,loginInformation);
                                    // Video-surveillance calls run only when the response says a
                                    // surveillance token exists. Both read the first entry of
                                    // getVideovigilanciaResponses(), which must then be non-empty.
                                    if (loginInformation.isTokenVideoSurveillance()) {
                                        videoSurveillanceStorageDeploy(loginInformation);
                                        videoSurveillanceChecKStorage(loginInformation);
                                    }
                                    loginSuccess.postValue(true);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Timber.d(e);
                                    mensajeLogin.postValue(e.getMessage());
                                }
                            }));
                }
        );
    }

    /*
     * Inicio Servicios Video Vigilancia
     * */

    private void videoSurveillanceStorageDeploy(LoginResponse loginInformation){
        // Asks the video-surveillance service to deploy storage for the first surveillance id in
        // the login response. The result is only logged, and nothing else in this class waits for
        // it.
        VideoSurveillanceStorageRequest videoSurveillanceStorageRequest =
                new VideoSurveillanceStorageRequest();
        videoSurveillanceStorageRequest.setIdVideovigilancia(
                loginInformation.getVideovigilanciaResponses().get(0).getIdVideovigilancia()
        );
        disposable.add(videoSurveillanceRepository.postStorageDeploy(videoSurveillanceStorageRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<StorageDeployResponse>() {
                    @Override
                    public void onSuccess(StorageDeployResponse storageDeployResponse) {
                        Timber.d("StorageDeploy -> "+storageDeployResponse.isSuccess());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e);
                    }
                }));
    }

    /**
     * Sends the first surveillance id together with the user's id360 to the storage check. As with
     * the deploy call, the response is only logged.
     */
    private void videoSurveillanceChecKStorage(LoginResponse loginInformation){
        CheckStorageRequest videoSurveillanceCheckStorageRequest =
                new CheckStorageRequest();
        videoSurveillanceCheckStorageRequest.setIdVideovigilancia(
                loginInformation.getVideovigilanciaResponses().get(0).getIdVideovigilancia()
        );
        videoSurveillanceCheckStorageRequest.setId360(loginInformation.getClaro360Response().getIdClaro360());
        disposable.add(videoSurveillanceRepository.postCheckStorage(videoSurveillanceCheckStorageRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<CheckStorageResponse>() {
                    @Override
                    public void onSuccess(CheckStorageResponse checkStorageResponse) {
                        Timber.d("CheckStorage -> "+checkStorageResponse.getRespuesta());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e);
                    }
                }));
    }

    /*
     * Fin Servicios Video Vigilancia
     * */

    /*
     * Inicio firebase cloud messaging services
     * */
    private void requestMessagingServiceToken(LoginResponse loginResponse) {
        // Subscribes to the messaging service's new-token stream and registers the first token it
        // emits, together with the user's id360 and the device list from the login response. The
        // chain has no subscribeOn or observeOn, so the callbacks run on whichever thread the
        // stream emits on.
        disposable.add(MessagingRepositoryFactory.Companion.getMessagingService().getNewTokenObservable()
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Timber.d("MessagingServiceToken -> " + s);
                        updateMessagingServiceToken(s, loginResponse.getClaro360Response().getIdClaro360(), loginResponse.getDispositivos());
                        // Disposing after the first token means this subscription does not
                        // register later token refreshes. Errors end it the same way.
                        dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dispose();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Registers the push token with the server, marking which of GMS or HMS the detector reports,
     * and on success moves on to checkDevices. A registration error is only printed, so the device
     * check is skipped for that login.
     */
    public void updateMessagingServiceToken(String messagingServiceToken, String id360, List<DispositivosResponse> dispositivos) {
        setMessagingServiceToken(messagingServiceToken);
        App360Request registroTokenPushRequest = new App360Request();
        registroTokenPushRequest.setFirebaseKey(messagingServiceToken);
        registroTokenPushRequest.setId360(id360);
        // GMS sends "1" and HMS sends "0". Any other value from the detector leaves the flag
        // unset, because the switch has no default branch.
        switch (MobileServicesDetector.Companion.getAvailableMobileService()) {
            case GMS:
                registroTokenPushRequest.setGMS_disponible("1");
                break;
            case HMS:
                registroTokenPushRequest.setGMS_disponible("0");
                break;
        }
        Timber.d("Token de Dispositivo: " + messagingServiceToken);
        disposable.add(onBoarding360.postRegistroModulo(registroTokenPushRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegistroModuloResponse>() {
                    @Override
                    public void onSuccess(RegistroModuloResponse registroModuloResponse) {
                        Timber.d("Registro de nuevo token Firebase: " + registroModuloResponse.getMensaje());
                        // The same token is forwarded so checkDevices can compare it with the
                        // token the server holds for this device.
                        checkDevices(id360, dispositivos, messagingServiceToken);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("Error al registrar nuevo token: ");
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * Reconciles this device with the device list from the login response. The local device id is
     * the advertising id when one is available; otherwise it is generated from id360. The match is
     * the entry that ListUtils.lookingForTheLast picks using an ignore-case id comparison. The
     * device is re-registered when there is no local user row, no match, a differing server token,
     * or a differing active flag. Otherwise the local row only gets its module id filled in when
     * it is missing.
     */
    private void checkDevices(String id360, List<DispositivosResponse> dispositivos, String messagingServiceToken) {
        Timber.d("checkDevices> Revisando dispositivos...");
        // The token is saved to preferences before any comparison, so it is stored even when
        // nothing else changes.
        PreferencesManager.saveFirebaseToken(messagingServiceToken);
        // This subscription is held in a new CompositeDisposable of its own, so clearing the view
        // model's containers does not cancel it.
        DisposableUtils.addDisposableSingleInMainThreadGeneric(
                new CompositeDisposable(),
                PhoneInfo.getIdAdsWithNameApp(),
                (success, message, idAds) -> {

                    final String deviceId;
                    // An empty advertising id falls back to an id generated from id360.
                    if (StringsUtils.isEmpty(idAds)) {
                        deviceId = PhoneInfo.generateDeviceId(id360);
                    } else {
                        deviceId = idAds;
                    }

                    final DispositivosResponse deviceMatch = ListUtils.lookingForTheLast(
                            dispositivos, (DispositivosResponse dispositivo) -> StringsUtils.equalsIgnoreCase(dispositivo.getIdDispositivo(), deviceId)

                    );
                    Timber.d("checkDevices> id a guardar: " + deviceId + " idAds: " + idAds);
                    Timber.d("checkDevices> device match : \n" + deviceMatch);
                    DisposableUtils.addDisposableSingleInMainThreadForRoom(
                            getCompositeDisposable(),
                            getUserRepository().getUserApp(),
                            (userSuccess, userMessage, usuariosApp) -> {
                                Timber.d("checkDevices> device in database : \n" + usuariosApp);

                                // Example: the server lists this device with token T1 and active
                                // "1", the local row has active "1", and the new token is T2. The
                                // token check fails, so the device is rebuilt with the server's id
                                // and re-registered with T2.
                                if (usuariosApp == null || deviceMatch == null || !StringsUtils.equals(deviceMatch.getFirebaseToken(), messagingServiceToken)
                                        || !StringsUtils.equals(deviceMatch.getActivo(), usuariosApp.getActive())) {
                                    DispositivosResponse device = new DispositivosResponse(deviceId, messagingServiceToken, id360, PhoneInfo.getOS(), PhoneInfo.getManufacturer());
                                    if (usuariosApp != null) {
                                        // Id precedence: the local row's device id is set first
                                        // and is then overwritten by the matched server entry's id
                                        // when one exists, so the server id wins.
                                        device.setId(usuariosApp.getDeviceId());
                                    }
                                    if (deviceMatch != null) {
                                        device.setId(deviceMatch.getId());
                                    }
                                    // Active flag: the server value is passed first and the local
                                    // value second to getNotNullAndNotEmptyOf. A local value that
                                    // is empty or holds the text "null" is discarded beforehand.
                                    String activeWeb = null;
                                    if (deviceMatch != null) {
                                        activeWeb = deviceMatch.getActivo();
                                    }

                                    String activeLocal = null;
                                    if (usuariosApp != null && !StringsUtils.isEmptyOrContainsTextNull(usuariosApp.getActive())) {
                                        activeLocal = usuariosApp.getActive();
                                    }
                                    Timber.d("checkDevices> activoWeb = \n" + activeWeb + "   activoLocal: " + activeLocal);
                                    device.setActivo(StringsUtils.getNotNullAndNotEmptyOf(activeWeb, activeLocal));
                                    // If neither source gives a usable value, the device is
                                    // registered as active.
                                    if (StringsUtils.isEmptyOrContainsTextNull(device.getActivo()))
                                        device.setActivo("1");
                                    // A session on this device is always marked active when the
                                    // device is re-registered here.
                                    device.setSessionActive("1");
                                    Timber.d("checkDevices> actualizando dispositivo en local y web  :\n" + device);
                                    updateDevice(true, device);
                                } else if (StringsUtils.isEmpty(usuariosApp.getDeviceId())) {
                                    Timber.d("checkDevices> se actualizara en local el id_modulo ");
                                    deviceMatch.setIdModulo(deviceMatch.getId());
                                    updateDeviceInDatabase(deviceMatch);
                                } else {
                                    Timber.d("checkDevices> no se hace nada... ");
                                }
                            });

                    List<DispositivosResponse> deviceToDeactivate = dispositivos.stream()
                            .filter(dispositivo -> {
                                return StringsUtils.equals(deviceId, dispositivo.getIdDispositivo()) && !dispositivo.equals(deviceMatch);
                            }).collect(Collectors.toList());
                    if (ListUtils.isEmpty(deviceToDeactivate)) {
                        Timber.d("checkDevices> no se desactivara ningun dispositivo");
                    } else {
                        Timber.d("checkDevices> se desactivaran " + deviceToDeactivate.size() + " dispositivos");
                    }

                }
        );
    }

    /**
     * Posts a device record to the module-registration endpoint. With firstCreated true and a
     * successful answer, the server's idModulo and active values are written back to the record
     * and it is saved locally; the request's id and "1" are used when the response omits them.
     * With firstCreated false the response is only logged. checkDevices is the only caller here
     * and passes true.
     */
    private void updateDevice(boolean firstCreated, DispositivosResponse dispositivosResponse) {
        disposable.add(onBoarding360.postRegistroModulo(dispositivosResponse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegistroModuloResponse>() {
                    @Override
                    public void onSuccess(RegistroModuloResponse registroModuloResponse) {
                        if (firstCreated && registroModuloResponse.isSuccess()) {
                            Timber.d("checkDevices> Se ha creado el dispositivo: \n Request: " + new Gson().toJson(dispositivosResponse) + "\n Response: " + new Gson().toJson(registroModuloResponse));
                            // Example: the server answers success with idModulo null and active ""
                            // for a device whose id is "42". The local row then gets idModulo "42"
                            // and active "1".
                            String idModulo = registroModuloResponse.getIdModulo() == null ? dispositivosResponse.getId() : registroModuloResponse.getIdModulo();
                            String active = StringsUtils.isEmpty(registroModuloResponse.getActive()) ? "1" : registroModuloResponse.getActive();
                            dispositivosResponse.setActivo(active);
                            dispositivosResponse.setIdModulo(idModulo);
                            updateDeviceInDatabase(dispositivosResponse);
                        } else if (!firstCreated) {
                            Timber.d("checkDevices> Se desactivo el dispositivo: " + dispositivosResponse.getId() + "\n response: " + new Gson().toJson(registroModuloResponse));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("checkDevices> Error al registrar nuevo dispositivo:  " + e.getMessage());
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * Passes the device's id360, module id, active flag and project id to the repository's
     * updateDevice on the io thread, then posts the module id through registeredDevice. Errors are
     * only printed, and in that case registeredDevice does not fire.
     */
    public void updateDeviceInDatabase(DispositivosResponse dispositivosResponse) {
        Completable.fromAction(() -> getUserRepository().updateDevice(dispositivosResponse.getId360(), dispositivosResponse.getIdModulo(), dispositivosResponse.getActivo(), dispositivosResponse.getProjectId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        Timber.d("DeviceId guardado...");
                        registeredDevice.postValue(dispositivosResponse.getIdModulo());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Loads the stored device id for id360 into the deviceId field asynchronously. getDeviceId
     * returns the old value until this completes.
     */
    public void getDeviceIdById360(String id360) {
        disposable.add(getUserRepository().getDeviceIdById360(id360)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deviceId -> {
                    this.deviceId = deviceId;
                }, Throwable::printStackTrace));
    }

    /*
     * Fin firebase cloud messaging services
     * */


    /*
     * Borrar informacion del usuario de localDb
     * */

    private void deleteUserInfo() {
        // Runs the repository's clearDb on the io thread, and failures are only printed. login
        // calls this after a refused or failed login.
        Completable.fromAction(getUserRepository()::clearDb)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        Timber.d("La base de datos local ha sido eliminada");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Obtains a payment session token for the saved session and uses it to register the user as an
     * external payment user. If fetching the session fails, the error is only logged, no
     * registration is attempted and errorRegisterExternalUser stays unchanged.
     */
    public void checkMobileCardServices(UserSessionId userSessionId,LoginResponse loginResponse){
        disposable.add(getSessionId(userSessionId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<SessionIdResponse>() {
                    @Override
                    public void onSuccess(SessionIdResponse sessionIdResponse) {
                        getUserInfoMc(sessionIdResponse,loginResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e);
                    }
                })
        );
    }

    private void getUserInfoMc(SessionIdResponse sessionIdResponse,LoginResponse loginResponse){
        registerMCUserInfo(sessionIdResponse,loginResponse);
    }

    /**
     * Registers the signed-in user with the payment service using the session token. The outcome
     * is reduced to a boolean: true unless the response status equals "error" ignoring case, and
     * false for any transport error. notifyErrorRegisterExternalUserMC turns that boolean into the
     * configuration flag and the LiveData signal.
     */
    private void registerMCUserInfo(SessionIdResponse sessionIdResponse,LoginResponse loginResponse){
        // Names go through cleanSpecials, the gender comes from the first Perfil360 entry, and the
        // country comes from CountryUtils.
        RegisterExternalUser dataRegisterExternalUser = new RegisterExternalUser(
                loginResponse.getClaro360Response().getTelefono(),
                loginResponse.getClaro360Response().getCorreo(),
                StringsUtils.cleanSpecials(loginResponse.getClaro360Response().getNombre()),
                StringsUtils.cleanSpecials(loginResponse.getClaro360Response().getApellido_paterno()),
                StringsUtils.cleanSpecials(loginResponse.getClaro360Response().getApellido_materno()),
                loginResponse.getPerfil360().get(0).getGenero(),
                CountryUtils.getInstance().getCountry().getCodeCountry3(),
                CountryUtils.getInstance().getCountry().getName(),
                loginResponse.getClaro360Response().getIdClaro360()
        );
        // Goes through paymentRepositoryImpl, which exists only after setPaymentRepository or
        // setPaymentRepositoryImpl has been called.
        disposable.add(paymentRepositoryImpl.postRegisterExternalUser(sessionIdResponse.getSessionToken(),dataRegisterExternalUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterExternalResponse>() {
                    @Override
                    public void onSuccess(RegisterExternalResponse registerExternalResponse) {
                        Timber.d("Response external user ", registerExternalResponse);
                        // Example: status "ERROR" gives false and reports a failure, while status
                        // "ok" gives true.
                        notifyErrorRegisterExternalUserMC(!StringsUtils.equalsIgnoreCase(registerExternalResponse.getStatus(), "error"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        notifyErrorRegisterExternalUserMC(false);
                    }
                })
        );
    }

    /**
     * Stores the inverse of the result in ERROR_REGISTER_EXTERNAL_USER, so that flag reads true
     * when registration failed. On failure, setValue(true) reaches current observers at once and
     * the queued postValue(null) resets the LiveData afterwards, so an observer attaching later
     * does not receive the old failure. On success the value is set straight to null. setValue
     * requires the main thread, which the observeOn in registerMCUserInfo provides.
     */
    private void notifyErrorRegisterExternalUserMC(boolean statusOfRegister) {
        ConfigurationProfileUtils.getInstance().addConfigurationBoolean(
                ConfigurationProfileUtils.ERROR_REGISTER_EXTERNAL_USER,
                !statusOfRegister
        );
        if (!statusOfRegister) {
            errorRegisterExternalUser.setValue(true);
            errorRegisterExternalUser.postValue(null);
        } else {
            errorRegisterExternalUser.setValue(null);
        }
    }

    /**
     * Builds the payment-service login from the fixed username and password set below and returns
     * the Single without subscribing, so the caller decides when the request runs.
     */
    private Single<AuthenticationUserResponse> authenticationMobileCard() {
        AuthenticationUser authenticationUser = new AuthenticationUser();
        authenticationUser.setUsername("api-user@wallet.example");
        authenticationUser.setPassword("PASSWORD_PLACEHOLDER");
        return paymentRepositoryImpl.authenticateMobileCardUser(authenticationUser);
    }

    /**
     * Copies id360, session id and token from the stored UserSessionId into the session request.
     * checkMobileCardServices subscribes to the returned Single.
     */
    private Single<SessionIdResponse> getSessionId(UserSessionId userSessionId){
        SessionIdRequest sessionIdRequest = new SessionIdRequest();
        sessionIdRequest.setId360(userSessionId.getId360());
        sessionIdRequest.setId_sesion(userSessionId.getSession());
        sessionIdRequest.setToken(userSessionId.getToken());
        return paymentRepositoryImpl.getSessionId(sessionIdRequest);
    }

    /**
     * Older registration chain. It authenticates with the mobile card repository, registers the
     * external user with the returned id token, then requests a session id. Each step runs only
     * when the previous one reports success.
     */
    @Deprecated
    private void registraUsuarioMobileCard(LoginResponse loginResponse) {
        AuthenticationUser authenticationUser = new AuthenticationUser();
        authenticationUser.setUsername("api-user@wallet.example");
        authenticationUser.setPassword("PASSWORD_PLACEHOLDER");
        disposable.add(mobileCardRepository.postAuthenticationUser(authenticationUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<AuthenticationUserResponse>() {
                    @Override
                    public void onSuccess(AuthenticationUserResponse authenticationUserResponse) {
                        if (authenticationUserResponse.isSuccess()) {
                            registerExternalMobileCard(loginResponse, authenticationUserResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("Ocurrio un problema al autenticar user mobilecard");
                        e.printStackTrace();
                    }
                }));
    }

    @Deprecated
    private void registerExternalMobileCard(LoginResponse loginResponse, AuthenticationUserResponse authenticationUserResponse) {
        // Unlike registerMCUserInfo, this version passes the names without cleanSpecials and uses
        // the fixed country values "MEX" and "Mexico".
        RegisterExternalUser registerExternalUser = new RegisterExternalUser(
                loginResponse.getClaro360Response().getTelefono(),
                loginResponse.getClaro360Response().getCorreo(),
                loginResponse.getClaro360Response().getNombre(),
                loginResponse.getClaro360Response().getApellido_paterno(),
                loginResponse.getClaro360Response().getApellido_materno(),
                loginResponse.getPerfil360().get(0).getGenero(),
                "MEX",
                "Mexico",
                loginResponse.getClaro360Response().getIdClaro360()
        );

        // The id token from the authentication response authorises this registration request.
        disposable.add(mobileCardRepository.postRegisterExternalUser(authenticationUserResponse.getData().getIdToken(), registerExternalUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterExternalResponse>() {
                    @Override
                    public void onSuccess(RegisterExternalResponse registerExternalResponse) {
                        // Continues only when the message is exactly "success", compared
                        // case-sensitively.
                        if (registerExternalResponse.getMessage().equals("success")) {
                            generateUserSecret(loginResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("Ocurrio un problema al registrar user mobilecard");
                    }
                }));
    }

    /**
     * Requests a session id for the user. Both result handlers are empty, so the response and any
     * error are discarded.
     */
    @Deprecated
    private void generateUserSecret(LoginResponse loginResponse) {
        SessionIdRequest sessionIdRequest = new SessionIdRequest();
        sessionIdRequest.setId360(loginResponse.getClaro360Response().getIdClaro360());
        sessionIdRequest.setToken(loginResponse.getClaro360Response().getToken());
        sessionIdRequest.setId_sesion(loginResponse.getIdSession());
        disposable.add(onBoarding360.postSessionId(sessionIdRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<SessionIdResponse>() {
                    @Override
                    public void onSuccess(SessionIdResponse sessionIdResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                })
        );
    }

    /**
     * Sends the same session-id request as generateUserSecret, built from the login response, and
     * both handlers are empty.
     */
    private void recoverUserSecret(LoginResponse loginResponse, String userSecret) {
        SessionIdRequest sessionIdRequest = new SessionIdRequest();
        sessionIdRequest.setId360(loginResponse.getClaro360Response().getIdClaro360());
        sessionIdRequest.setToken(loginResponse.getClaro360Response().getToken());
        sessionIdRequest.setId_sesion(loginResponse.getIdSession());
        disposable.add(onBoarding360.postSessionId(sessionIdRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<SessionIdResponse>() {
                    @Override
                    public void onSuccess(SessionIdResponse sessionIdResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                })
        );
    }

    /**
     * Runs the mobile card authentication with the caller's observer. The subscription joins
     * disposable and is cancelled when that container is disposed.
     */
    private void authenticationMC(DisposableSingleObserver<AuthenticationUserResponse> authResponse) {
        AuthenticationUser authenticationUser = new AuthenticationUser();
        authenticationUser.setUsername("api-user@wallet.example");
        authenticationUser.setPassword("PASSWORD_PLACEHOLDER");
        disposable.add(mobileCardRepository.postAuthenticationUser(authenticationUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(authResponse));
    }

    /**
     * Fetches user info for a session id and delivers it to the caller's observer on the main
     * thread.
     */
    private void getUserInfoMC(String sessionId, DisposableSingleObserver<UserInfoResponse> userDataDisposableSingleObserver) {
        disposable.add(mobileCardRepository.getUserInfo(sessionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(userDataDisposableSingleObserver));
    }

    /**
     * Public session-id request for callers that already hold the session id, token and id360. The
     * result goes to the supplied observer on the main thread.
     */
    public void requestSessionId(String idSession, String token, String id360, DisposableSingleObserver<SessionIdResponse> authResponse) {
        SessionIdRequest sessionIdRequest = new SessionIdRequest();
        sessionIdRequest.setId_sesion(idSession);
        sessionIdRequest.setToken(token);
        sessionIdRequest.setId360(id360);
        disposable.add(onBoarding360.postSessionId(sessionIdRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(authResponse));
    }

    /**
     * Fetches the vaccination profile for id360 and, when the server flags success, stores it
     * through guardarVacunacionPerfil. A failure flag or a transport error is only logged.
     */
    public void getEsquemaVacunacion (String id360) {
        EsquemaVacunacion esquemaVacunacionRequest = new EsquemaVacunacion();
        esquemaVacunacionRequest.setId360(id360);
        disposable.add(onBoarding360.getVacunacionPerfil(esquemaVacunacionRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<EsquemaVacunacion>() {
                    @Override
                    public void onSuccess(EsquemaVacunacion esquemaVacunacion) {

                        Timber.d("VACUNAS_SERVER","respuesta ok  "+esquemaVacunacion.getVacunacion());
                        if(esquemaVacunacion.getSuccess()){
                            Timber.d("VACUNAS_SERVER","Se mandara a guardar los datos DB.....");
                            Timber.d("RECIBER_vACUNACION","recibi  "+esquemaVacunacion.getVacunacion());
                            guardarVacunacionPerfil(esquemaVacunacion) ;
                        }else{
                            Timber.d("VACUNAS_SERVER","failure dice  "+esquemaVacunacion.getMensaje());                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Timber.d("VACUNAS_SERVER","error peticion  "+e);

                    }
                }));
    }

    /**
     * Stores the vaccination record and its three history lists as four independent Completables,
     * each started only when its data is present and non-empty. They run with no ordering between
     * them, and each error is only logged. If getVacunacion() is null, the first branch logs it,
     * the next condition throws, and the outer catch logs that, so none of the history inserts
     * start.
     */
    private void guardarVacunacionPerfil(EsquemaVacunacion esquemaVacunacion ){
        try {
            if(esquemaVacunacion.getVacunacion()!=null){
                Completable.fromAction(()-> getUserRepository().insertVacunacionResponse(esquemaVacunacion.getVacunacion()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                Timber.d("Save_PerfilVacuna","Se guardo correctamente VacunacionResponse");
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.d("Save_PerfilVacuna","Ocurrio un error al guardar VacunacionResponse   "+e);
                                e.printStackTrace();
                            }
                        });
            }else{
                Timber.d("Save_PerfilVacuna"," error VacunacionResponse null");
            }
            if(esquemaVacunacion.getVacunacion().getEsquemaVacunacion()!=null && !esquemaVacunacion.getVacunacion().getEsquemaVacunacion().isEmpty()){
                Completable.fromAction(()-> getUserRepository().insertHistorialVacunas(esquemaVacunacion.getVacunacion().getEsquemaVacunacion()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                Timber.d("Save_PerfilVacuna","Se guardo correctamente VacunasUser");
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.d("Save_PerfilVacuna","Ocurrio un error al guardar vacunasUser   "+e);
                                e.printStackTrace();
                            }
                        });
            }else {
                Timber.d("Save_PerfilVacuna","lista vacunasUser vacio o null");
            }
            if(esquemaVacunacion.getVacunacion().getOtrasVacunas()!=null  && !esquemaVacunacion.getVacunacion().getOtrasVacunas().isEmpty()){
                Completable.fromAction(()-> getUserRepository().insertHistorialOtrasVacunas(esquemaVacunacion.getVacunacion().getOtrasVacunas()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                Timber.d("Save_PerfilVacuna","Se guardo correctamente OtrasVacunas");
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.d("Save_PerfilVacuna","Ocurrio un error al guardar OtrasVacunas   "+e);
                                e.printStackTrace();
                            }
                        });
            }else{
                Timber.d("Save_PerfilVacuna","lista otrasVacunas vacio o null");
            }
            if(esquemaVacunacion.getVacunacion().getHistorialPeso()!=null  && !esquemaVacunacion.getVacunacion().getHistorialPeso().isEmpty()){
                Completable.fromAction(()-> getUserRepository().insertHistorialPesoTalla(esquemaVacunacion.getVacunacion().getHistorialPeso()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                Timber.d("Save_PerfilVacuna","Se guardo correctamente HistorialPesoTalla");
                            }

                            @Override
                            public void onError(Throwable e) {
                                // An IndexOutOfBoundsException from the insert gets an extra log
                                // line about an empty HistorialPesoTalla module before the general
                                // error message.
                                if (e instanceof IndexOutOfBoundsException) {
                                    Timber.d("Save_PerfilVacuna","Modulo HistorialPesoTalla vacio...");
                                }
                                Timber.d("Save_PerfilVacuna","Ocurrio un error al guardar HistorialPesoTalla   "+e);
                                e.printStackTrace();
                            }
                        });
            }else{
                Timber.d("Save_PerfilVacuna","lista HistorialPesoTalla vacio o null");
            }
        }catch (Exception e) {
            Timber.d("Save_PerfilVacuna","Ocurrio un error al guardar perfil vacunacion   "+e);
        }
    }

    /**
     * Saves the response's roles together with their Props, after stamping each Props with its
     * role's id so that every Props row records which role it belongs to. Example: three roles,
     * one without props, result in three role rows and two Props rows.
     */
    private void saveAllTheRoles(LoginResponse loginResponse) {
        // A null response or an empty role list writes nothing.
        if (loginResponse != null && !ListUtils.isEmpty(loginResponse.getRolesResponses())) {
            Timber.d("saveAllTheRoles> try saved the roles...");
            RoleResponse.Props[] arrayListProps = loginResponse.getRolesResponses().stream().peek(roleResponse -> {
                try {
                    roleResponse.getProps().setIdRole(roleResponse.getIdRole());
                } catch (Exception e) {
                    // Los roles sin props se descartan en el filtro siguiente
                }
            }).map(RoleResponse::getProps).filter(
                    Objects::nonNull
            ).toArray(size -> new RoleResponse.Props[size]);
            // Both inserts are zipped, and the result callback only logs when either one fails;
            // nothing downstream waits for the roles.
            DisposableUtils.addDisposableSingleZipInMainThreadForRoom(
                    getCompositeDisposable(),
                    getUserRepository().insertRoles(loginResponse.getRolesResponses().toArray(new RoleResponse[]{})),
                    getUserRepository().insertProps(arrayListProps),
                    (aLong, aLong2) -> true,
                    (success, errorMessage, result) -> {
                        if (!success) {
                            Timber.e("saveAllTheRoles> error " + errorMessage);
                        }
                    }
            );
        }
    }
}
