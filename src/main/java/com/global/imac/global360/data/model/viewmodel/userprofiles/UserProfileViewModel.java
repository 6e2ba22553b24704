/*
 * Loads the signed-in user's profile once, when the view model is built: it reads the stored app
 * users and asks the onboarding service for the first one's profile. It then copies that profile
 * into one LiveData per field for the screen to observe and edit. The screen writes its edits back
 * into those same LiveData objects, and updateProfile copies them onto the kept response before
 * posting the whole of it. So the loaded response is both where the fields come from and the body
 * that is saved. The postal-code search, the phone check and the save each report through their
 * own LiveData, which stay unset until a matching answer arrives.
 */
package com.global.imac.global360.data.model.viewmodel.userprofiles;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.global.imac.global360.data.database.repository.Usuario360Repository;
import com.global.imac.global360.data.model.dataclasses.requests.mobilecard.RegisterExternalUser;
import com.global.imac.global360.data.model.dataclasses.requests.profile.PhoneCodeRequest;
import com.global.imac.global360.data.model.dataclasses.responses.profile.UserProfileResponse;
import com.global.imac.global360.data.remote.GisRepository;
import com.global.imac.global360.data.remote.OnBoarding360Repository;
import com.global.imac.global360.ui.base.BaseViewModel;
import com.global.imac.global360.util.CountryUtils;
import com.global.imac.global360.util.DisposableUtils;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

/**
 * The user's profile: its fields as the screen shows and edits them, the suburbs of a postal code,
 * the phone check, the saving of the profile and what the wallet registers of it.
 */
public class UserProfileViewModel extends BaseViewModel {

    private OnBoarding360Repository onBoarding360Repository;
    private GisRepository gisRepository;
    /**
     * Until the load answers, this is a freshly built response, so the profile getters below and
     * updateProfile work on that empty object.
     */
    private UserProfileResponse profile = new UserProfileResponse();
    private String imagePath;
    /**
     * Only stored and returned for the screen; nothing in this class reads it.
     */
    private boolean notifyNoInfoCodePost;

    private final MutableLiveData<String> name = new MutableLiveData<>();
    private final MutableLiveData<String> mail = new MutableLiveData<>();
    private final MutableLiveData<String> codeCountry = new MutableLiveData<>();
    private final MutableLiveData<String> phone = new MutableLiveData<>();
    private final MutableLiveData<String> gender = new MutableLiveData<>();
    private final MutableLiveData<String> birthday = new MutableLiveData<>();
    private final MutableLiveData<String> height = new MutableLiveData<>();
    private final MutableLiveData<String> weight = new MutableLiveData<>();
    private final MutableLiveData<String> street = new MutableLiveData<>();
    private final MutableLiveData<String> number = new MutableLiveData<>();
    private final MutableLiveData<String> suburb = new MutableLiveData<>();
    private final MutableLiveData<String> postalCode = new MutableLiveData<>();
    private final MutableLiveData<List<String>> neighborhoods = new MutableLiveData<>();
    private final MutableLiveData<Boolean> phoneAvailableResponse = new MutableLiveData<>();
    private final MutableLiveData<String> phoneAvailableMessage = new MutableLiveData<>();
    private final MutableLiveData<Boolean> updateProfileModulesResponse = new MutableLiveData<>();
    private final MutableLiveData<String> updateProfileModulesMessage = new MutableLiveData<>();
    /**
     * Computed once, from the country CountryUtils holds at construction; a later change of
     * country does not update it. Putting the literal first keeps a null three-letter code from
     * throwing.
     */
    private final MutableLiveData<Boolean> peruUserProfile = new MutableLiveData<>(
            "PER".equals(CountryUtils.getInstance().getCountry().getCodeCountry3()));

    public UserProfileViewModel(Usuario360Repository repository, OnBoarding360Repository onBoarding360Repository) {
        super(repository);
        this.onBoarding360Repository = onBoarding360Repository;
        // Takes the first stored app user, so the stored list must hold at least one user for the
        // profile to load.
        DisposableUtils.addDisposableSingleForAServiceWeb(getCompositeDisposable(),
                repository.getUsuariosApp().flatMap(users -> onBoarding360Repository.getUserProfile(users.get(0).getId360())),
                (success, message, response) -> {
                    // Short-circuiting keeps the response from being read after a failed call; on
                    // any failure the fields stay unset and no message is posted.
                    if (success && response.isSuccess()) showProfile(response);
                });
    }

    /**
     * LiveData.setValue must run on the main thread, so this relies on the service callback
     * arriving there.
     */
    private void showProfile(UserProfileResponse response) {
        profile = response;
        UserProfileResponse.Claro360Info claro360 = response.getClaro360();
        UserProfileResponse.ProfileInfo info = response.getPerfil();
        // Joins the three name parts with single spaces, e.g. "Ana", "López", "Ruiz" gives "Ana
        // López Ruiz"; a null part shows as the text "null". Neither the name nor the mail is
        // copied back by updateProfile.
        name.setValue(claro360.getNombre() + " " + claro360.getApellidoPaterno() + " " + claro360.getApellidoMaterno());
        mail.setValue(claro360.getMail());
        codeCountry.setValue(claro360.getCodigoPais());
        phone.setValue(claro360.getTelefono());
        gender.setValue(info.getGenero());
        birthday.setValue(info.getFechaNacimiento());
        height.setValue(info.getEstatura());
        weight.setValue(info.getPeso());
        street.setValue(info.getCalle());
        number.setValue(info.getNumero());
        suburb.setValue(info.getColonia());
        postalCode.setValue(info.getCodigoPostal());
    }

    /**
     * Replaces the repository given to the constructor; the profile load already started keeps the
     * old one, while later phone checks and saves use this one.
     */
    public void setOnBoarding360Repository(OnBoarding360Repository onBoarding360Repository) {
        this.onBoarding360Repository = onBoarding360Repository;
    }

    /**
     * No constructor sets this repository, so it must be set before searchCp, which calls it at
     * once.
     */
    public void setGisRepository(GisRepository gisRepository) {
        this.gisRepository = gisRepository;
    }

    /**
     * Read from whichever response profile holds now, the empty initial one before the load
     * answers.
     */
    public UserProfileResponse.Claro360Info getClaro360Info() {
        return profile.getClaro360();
    }

    public UserProfileResponse.App360Info getApp360Info() {
        return profile.getApp360();
    }

    public UserProfileResponse.ProfileInfo getProfileInfo() {
        return profile.getPerfil();
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean getNotifyNoInfoCodePost() {
        return notifyNoInfoCodePost;
    }

    public void setNotifyNoInfoCodePost(boolean notifyNoInfoCodePost) {
        this.notifyNoInfoCodePost = notifyNoInfoCodePost;
    }

    /**
     * Returned as mutable so the screen can write edits into these fields; updateProfile saves
     * whatever they hold when it runs.
     */
    public MutableLiveData<String> getName() {
        return name;
    }

    public MutableLiveData<String> getMail() {
        return mail;
    }

    public MutableLiveData<String> getCodeCountry() {
        return codeCountry;
    }

    public MutableLiveData<String> getPhone() {
        return phone;
    }

    public MutableLiveData<String> getGender() {
        return gender;
    }

    public MutableLiveData<String> getBirthday() {
        return birthday;
    }

    public MutableLiveData<String> getHeight() {
        return height;
    }

    public MutableLiveData<String> getWeight() {
        return weight;
    }

    public MutableLiveData<String> getStreet() {
        return street;
    }

    public MutableLiveData<String> getNumber() {
        return number;
    }

    public MutableLiveData<String> getSuburb() {
        return suburb;
    }

    public MutableLiveData<String> getPostalCode() {
        return postalCode;
    }

    public LiveData<List<String>> getNeighborhoods() {
        return neighborhoods;
    }

    public LiveData<Boolean> getPhoneAvailableResponse() {
        return phoneAvailableResponse;
    }

    public LiveData<String> getPhoneAvailableMessage() {
        return phoneAvailableMessage;
    }

    public LiveData<Boolean> getUpdateProfileModulesResponse() {
        return updateProfileModulesResponse;
    }

    public LiveData<String> getUpdateProfileModulesMessage() {
        return updateProfileModulesMessage;
    }

    public LiveData<Boolean> getPeruUserProfile() {
        return peruUserProfile;
    }

    /** The suburbs of the postal code; none for a code the service does not know. */
    public void searchCp(String cp) {
        // A failed call posts an empty list instead of nothing, so observers always get an answer
        // and suburbs from an earlier code are cleared.
        DisposableUtils.addDisposableSingleForAServiceWeb(getCompositeDisposable(), gisRepository.getSuburbs(cp),
                (success, message, suburbs) -> neighborhoods.setValue(success ? suburbs : Collections.emptyList()));
    }

    /**
     * Only changes the field shown; the choice is saved by the next updateProfile.
     */
    public void selectedProfileSuburb(String name) {
        suburb.setValue(name);
    }

    /** Asks whether the phone number may be the user's: yes, or why not. */
    public void validateAvailablePhone() {
        // Sends the loaded id360 together with the country code and phone as edited now, not as
        // loaded.
        DisposableUtils.addDisposableSingleForAServiceWeb(getCompositeDisposable(),
                onBoarding360Repository.postPhoneAvailable(new PhoneCodeRequest(getClaro360Info().getId360(), codeCountry.getValue(), phone.getValue(), null)),
                (success, message, response) -> {
                    // Only true is ever posted to phoneAvailableResponse; an unavailable number or
                    // a failed call goes to phoneAvailableMessage instead.
                    if (success && response.isDisponible()) {
                        phoneAvailableResponse.setValue(true);
                    } else {
                        // A failed call gets a fixed text; a refused number gets the server's own
                        // message.
                        phoneAvailableMessage.setValue(success ? response.getMensaje() : "No fue posible validar el teléfono");
                    }
                });
    }

    /** Saves the edited fields, with the picture's urls when one was uploaded. */
    public void updateProfile() {
        // Writes the edited values into the kept profile before the call, so after a failed save
        // the local profile still holds the edits.
        UserProfileResponse.Claro360Info claro360 = profile.getClaro360();
        UserProfileResponse.ProfileInfo info = profile.getPerfil();
        claro360.setCodigoPais(codeCountry.getValue());
        claro360.setTelefono(phone.getValue());
        info.setGenero(gender.getValue());
        info.setFechaNacimiento(birthday.getValue());
        info.setEstatura(height.getValue());
        info.setPeso(weight.getValue());
        info.setCalle(street.getValue());
        info.setNumero(number.getValue());
        info.setColonia(suburb.getValue());
        info.setCodigoPostal(postalCode.getValue());
        // Posts the whole profile, keyed by the loaded id360; fields the screen does not edit go
        // out as they were loaded.
        DisposableUtils.addDisposableSingleForAServiceWeb(getCompositeDisposable(),
                onBoarding360Repository.postUpdateProfile(claro360.getId360(), profile),
                (success, message, response) -> {
                    // As with the phone check, success posts true and any failure posts only a
                    // message, with a fixed text when the call itself failed.
                    if (success && response.isSuccess()) {
                        updateProfileModulesResponse.setValue(true);
                    } else {
                        updateProfileModulesMessage.setValue(success ? response.getMensaje() : "No fue posible actualizar el perfil");
                    }
                });
    }

    /** The user's data that the wallet registers. */
    public RegisterExternalUser getRequestOfRegisterExternalUser() {
        UserProfileResponse.Claro360Info claro360 = profile.getClaro360();
        CountryUtils.COUNTRY country = CountryUtils.getInstance().getCountry();
        // Mixes the edited phone and gender with the loaded mail and names, and takes the country
        // from CountryUtils at call time.
        return new RegisterExternalUser(phone.getValue(), claro360.getMail(), claro360.getNombre(),
                claro360.getApellidoPaterno(), claro360.getApellidoMaterno(), gender.getValue(),
                country.getCodeCountry3(), country.getName(), claro360.getId360());
    }

    /** The profile's card as JSON, for its QR code. */
    public String generateProfileJsonQr() {
        JsonObject json = new JsonObject();
        json.addProperty("id360", profile.getClaro360().getId360());
        json.addProperty("nombre", name.getValue());
        json.addProperty("correo", mail.getValue());
        // Joins the code and the number with no separator, e.g. "52" and "5512345678" give
        // "525512345678"; a null in either appears as "null".
        json.addProperty("telefono", codeCountry.getValue() + phone.getValue());
        return json.toString();
    }
}
