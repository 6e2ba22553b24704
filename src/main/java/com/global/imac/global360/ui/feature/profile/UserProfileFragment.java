/*
 * A profile screen that starts read-only and, after the edit button, lets the user change fields,
 * pick a photo and save. Saving validates the phone and form, then either updates the profile at
 * once or first uploads the photo and a marker icon built from it, storing both returned URLs
 * before the update. Picking a photo also starts a phone-availability check; when the view model
 * reports the phone available, an authentication bottom sheet opens, and AuthenticationSuccess
 * runs the same update-or-upload choice. Each profile-update response re-registers the user
 * through ProsperasViewModel, and only a successful registration posts the admin event, returns
 * the screen to read-only mode and, when opened as required for a module, pops the back stack. The
 * progress dialog opened on save is hidden by whichever result, error or cancel path ends the
 * flow.
 */
package com.global.imac.global360.ui.feature.profile;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import br.com.ilhasoft.support.validation.Validator;
import br.com.onimur.handlepathoz.HandlePathOz;
import br.com.onimur.handlepathoz.HandlePathOzListener;
import br.com.onimur.handlepathoz.model.PathOz;

import com.github.drjacky.imagepicker.ImagePicker;
import com.global.imac.global360.R;
import com.global.imac.global360.data.model.dataclasses.event.UserProfileAdminEvent;
import com.global.imac.global360.data.model.dataclasses.requests.mobilecard.RegisterExternalUser;
import com.global.imac.global360.data.model.viewmodel.userprofiles.UserProfileViewModel;
import com.global.imac.global360.data.model.viewmodel.wallet.ProsperasViewModel;
import com.global.imac.global360.databinding.FragmentUserProfileBinding;
import com.global.imac.global360.ui.adapter.SelectImage;
import com.global.imac.global360.ui.base.BaseFragment;
import com.global.imac.global360.ui.base.ImageManager;
import com.global.imac.global360.ui.feature.login.BottomSheetAuthenticationDialog;
import com.global.imac.global360.util.AlertDialogUtil;
import com.global.imac.global360.util.Constants;
import com.global.imac.global360.util.ImageCreator;
import com.global.imac.global360.util.ViewUtils;
import com.google.android.gms.common.util.Strings;

import io.vavr.control.Try;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import timber.log.Timber;

public class UserProfileFragment extends BaseFragment
        implements BottomSheetAuthenticationDialog.OnAuthenticationListener, HandlePathOzListener.SingleUri {
    /**
     * Created in onCreateView with this fragment as listener, so resolved paths arrive in
     * onRequestHandlePathOz.
     */
    private HandlePathOz handlePathOz;
    private FragmentUserProfileBinding binding;
    private ProsperasViewModel prosperasViewModel;
    private UserProfileViewModel userProfileViewModel;
    private BottomSheetAuthenticationDialog authenticationDialog;
    private Validator validator;
    /**
     * Holds the chosen birthday; it starts at the current date, so the first picker opens on
     * today.
     */
    private final Calendar myCalendar = Calendar.getInstance();
    /**
     * Read in initVm and in the save callback, but set only in initView; those uses see the
     * argument only if initView has already run.
     */
    private boolean requiredForModule = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUserProfileBinding.inflate(inflater, container, false);
        // Both view models are scoped to this fragment, and their repositories are injected right
        // after creation, before any observer or click can call them.
        userProfileViewModel = new ViewModelProvider(this, getVmFactory()).get(UserProfileViewModel.class);
        prosperasViewModel = new ViewModelProvider(this, getVmFactory()).get(ProsperasViewModel.class);
        prosperasViewModel.setMobileCardRepository(getMobileCardRepository());
        prosperasViewModel.setOnBoarding360RepositoryBase(getOnBoarding360());
        userProfileViewModel.setGisRepository(getGisRepository());
        userProfileViewModel.setOnBoarding360Repository(getOnBoarding360());
        binding.setProfileVm(userProfileViewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The listener passed here is this fragment, so the picker result flow depends on
        // onCreateView having run before any image result arrives.
        handlePathOz = new HandlePathOz(requireContext(), this);
        // Form validation mode makes validate() check every bound field; the save button and the
        // phone-availability observer both call it.
        validator = new Validator(binding);
        validator.enableFormValidationMode();
        return binding.getRoot();
    }
    /**
     * Registered as a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires.
     */
    ActivityResultLauncher<Intent> imageResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            (ActivityResult result) -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() != null) {
                        try {
                            // Resolves the picked content URI to a file path asynchronously; the
                            // outcome comes back through onRequestHandlePathOz, not as a return
                            // value.
                            handlePathOz.getRealPath(result.getData().getData());
                        } catch (RuntimeException e) {
                            Toast.makeText(requireContext(), "Error al recuperar la imagen", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (result.getResultCode() == 64) {
                    // Error reported by the image picker
                    Toast.makeText(requireContext(), ImagePicker.Companion.getError(result.getData()), Toast.LENGTH_SHORT).show();
                }
            });

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void initView() {
        // Try turns any failure into false, including requireArguments throwing when the fragment
        // has no arguments, so a plain launch behaves as not required.
        requiredForModule = Try.of(() ->
                UserProfileFragmentArgs.fromBundle(requireArguments()).getRequiredForModule()
        ).getOrElse(false);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                getResources().getStringArray(R.array.gender_array));
        binding.etUserSex.setAdapter(adapter);
        // The save button starts disabled and invisible; buttonActionEditData and
        // buttonActionEnviarData swap it with the edit button.
        binding.btnEnviarData.setEnabled(false);
        binding.btnEnviarData.setVisibility(View.INVISIBLE);
        binding.btnEditData.setOnClickListener(v -> buttonActionEditData());
        binding.btnEnviarData.setOnClickListener(v -> {
            // The && short-circuits, so when the phone check fails validator.validate() is not
            // called and the other fields show no errors yet.
            if (binding.etUserPhoneNumber.isPhoneValidate() && validator.validate()) {
                // A phone that passes format checks can still be rejected by the per-flavor rule;
                // then the error is set and no request is sent.
                if (!Constants.validateNumberForFlavor(binding.etUserPhoneNumber.getPhone())) {
                    AlertDialogUtil.showAlertDialog(requireContext(), "BajaCalifornia 360",
                            "El numero de telefono es incorrecto, verifique e intente de nuevo", "Entendido");
                    binding.etUserPhoneNumber.setError("Número invalido");
                    return;
                }
                binding.etUserPhoneNumber.setError(null);
                AlertDialogUtil.showProgressDialog360(requireContext());
                // An empty or blank image path means no new photo, so only the profile data is
                // sent; otherwise the uploads run first and finish with updateProfile.
                if (Strings.isEmptyOrWhitespace(userProfileViewModel.getImagePath())) {
                    userProfileViewModel.updateProfile();
                } else {
                    createImages();
                }
            } else {
                AlertDialogUtil.showAlertDialog(requireContext(), "BajaCalifornia 360",
                        "Algunos datos estan incompletos, por favor verifiquelos e intente de nuevo", "Entendido");
            }
        });
        binding.btnGenerateQr.setOnClickListener(v -> {
            // Requires the parent to be a ProfilesAdminFragment; opened on its own the click does
            // nothing.
            if (!(getParentFragment() instanceof ProfilesAdminFragment)) return;
            ((ProfilesAdminFragment) getParentFragment())
                    .showQRDialog(userProfileViewModel.generateProfileJsonQr());
        });
        binding.tvImageEdit.setOnClickListener(v -> methodRequiresTwoPermission());
        binding.imageUserProfile.setOnClickListener(v -> methodRequiresTwoPermission());
        binding.etCodigoPostal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty text skips the lookup, so clearing the field keeps the previous suburb
                // list.
                if (s.toString().isEmpty()) return;
                userProfileViewModel.searchCp(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        // The chosen suburb text is passed to the view model instead of being read back from the
        // field.
        binding.etColonia.setOnItemClickListener((parent, view, position, id) ->
                userProfileViewModel.selectedProfileSuburb(parent.getItemAtPosition(position).toString())
        );
        // The picker's month is zero-based, the same as Calendar.MONTH, so it is stored unchanged.
        DatePickerDialog.OnDateSetListener datePickerCallback = (view, year, month, day) -> {
            // Actualizar la fecha seleccionada
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.DAY_OF_MONTH, day);
            updateLabel();
        };

        binding.etUserBirthday.setOnClickListener(v -> {
            // The dialog opens on the last stored date, so reopening it shows the previous choice.
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    requireContext(),
                    datePickerCallback,
                    myCalendar.get(Calendar.YEAR),
                    myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH)
            );
            datePickerDialog.show();
        });

        // Fields start locked; only the edit button or a required-for-module launch unlocks them.
        enableEditText(false);
    }

    /**
     * Writes the stored date in yyyy-MM-dd with Locale.US so the digits stay ASCII; for year 1990,
     * month 4 and day 7 it shows 1990-05-07 because Calendar months start at 0.
     */
    private void updateLabel() {
        String desiredFormat = "yyyy-MM-dd";
        SimpleDateFormat dateFormat = new SimpleDateFormat(desiredFormat, Locale.US);
        binding.etUserBirthday.setText(dateFormat.format(myCalendar.getTime()));
    }

    @Override
    public void initVm() {
        userProfileViewModel.getPhoneAvailableMessage().observe(getViewLifecycleOwner(), message -> {
            AlertDialogUtil.hideProgressDialog360();
            // The message is set on the inner phone field, and the progress dialog is hidden
            // because this answer ends the save attempt.
            binding.etUserPhoneNumber.getViewDataBinding().etPhoneNumber.setError(message);
        });
        userProfileViewModel.getPhoneAvailableResponse().observe(getViewLifecycleOwner(), available -> {
            // The dialog opens only when the phone is available and the whole form still
            // validates.
            if (available && validator.validate()) {
                authenticationDialog = new BottomSheetAuthenticationDialog(
                        binding.etUserPhoneNumber.getCodeCountry(),
                        binding.etUserPhoneNumber.getPhone(),
                        this);
                // Not cancelable, so the sheet closes only through the listener callbacks.
                authenticationDialog.setCancelable(false);
                authenticationDialog.show(requireActivity().getSupportFragmentManager(), "AuthenticationDialog");
            }
        });
        userProfileViewModel.getNeighborhoods().observe(getViewLifecycleOwner(), new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> strings) {
                // An empty result only sets the notify flag, once; the old suburb adapter stays in
                // place.
                if (strings.isEmpty()) {
                    if (!userProfileViewModel.getNotifyNoInfoCodePost()) {
                        userProfileViewModel.setNotifyNoInfoCodePost(true);
                    }
                } else {
                    initSuburbs(strings);
                }
            }
        });
        userProfileViewModel.getUpdateProfileModulesMessage().observe(getViewLifecycleOwner(), message -> {
            AlertDialogUtil.hideProgressDialog360();
            AlertDialogUtil.showAlertDialog(requireContext(), "Perfil", message, "Entendido");
        });
        // Each saved profile re-registers the user in the wallet; the dialog tells whether that
        // worked, and only then is the admin event posted and the screen returned to read-only
        // mode.
        userProfileViewModel.getUpdateProfileModulesResponse().observe(getViewLifecycleOwner(), isSuccess -> {
            RegisterExternalUser registerExternalUser = userProfileViewModel.getRequestOfRegisterExternalUser();
            // Stored in a static constant, so other screens read the completeness of the last
            // saved profile from there.
            Constants.DATA_COMPLETE_PROFILE_USER = registerExternalUser.validateData();
            prosperasViewModel.registerExternalUserService(registerExternalUser, (isSuccessRegister, message, response) -> {
                Timber.d("registerExternalUserEditProfile> " + response);
                AlertDialogUtil.hideProgressDialog360();
                AlertDialogUtil.showAlertDialog(requireContext(), "Perfil",
                        isSuccessRegister ? "Información de perfil ha sido actualizada." : message, "Entendido");
                // On failure the dialog shows the service message, and the screen stays in edit
                // mode so the user can retry.
                if (!isSuccessRegister) return;
                EventBus.getDefault().post(new UserProfileAdminEvent(true));
                buttonActionEnviarData();
                if (requiredForModule) {
                    popBackStack();
                }
            });
        });
        userProfileViewModel.getPeruUserProfile().observe(getViewLifecycleOwner(), (isPeru) -> {
            ViewUtils.changeVisibility(binding.linearContainerPeruProfileFields, isPeru);
        });
        // A screen opened as required for a module starts directly in edit mode.
        if (requiredForModule) {
            buttonActionEditData();
        }
    }

    private void initSuburbs(List<String> suburbsList) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                requireContext(),
                android.R.layout.simple_spinner_item,
                suburbsList);
        // The dropdown uses the platform spinner layouts; each lookup result replaces the adapter.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.etColonia.setAdapter(adapter);
    }

    /**
     * EasyPermissions re-invokes this method after a grant carrying request code 145, which
     * onRequestPermissionsResult forwards to it.
     */
    @AfterPermissionGranted(READ_EXTERNAL)
    private void methodRequiresTwoPermission() {
        // With permission missing, the request shows the system prompt; the picker only opens on a
        // later call, either this re-invocation after a grant or the next tap.
        if (!checkPermissionForReadExtertalStorage()) {
            try {
                requestPermissionForReadExtertalStorage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AlertDialogUtil.showImagePickerDialog(requireActivity(), imageResultLauncher);
        }
    }

    private static final int READ_EXTERNAL = 145;
    public boolean checkPermissionForReadExtertalStorage() {
        return requireContext().checkSelfPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionForReadExtertalStorage() {
        requestPermissions(
                new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE },
                READ_EXTERNAL
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers the annotated method after a grant;
        // without it the picker would not open automatically.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void enableEditText(boolean enable) {
        binding.etUserPhoneNumber.enabled(enable);
        binding.tvImageEdit.setVisibility(enable ? View.VISIBLE : View.GONE);
        binding.etUserHeight.setEnabled(enable);
        binding.etUserWeight.setEnabled(enable);
        binding.etUserBirthday.setEnabled(enable);
        binding.etCalle.setEnabled(enable);
        binding.etNumero.setEnabled(enable);
        binding.etColonia.setEnabled(enable);
        binding.etCodigoPostal.setEnabled(enable);
        binding.etUserSex.setEnabled(enable);
        // Setting the dropdown height to 0 when locked keeps the gender list from showing even if
        // the field receives a touch.
        if (enable) {
            binding.etUserSex.setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            binding.etUserSex.setDropDownHeight(0);
        }
    }

    private void buttonActionEditData() {
        enableEditText(true);
        binding.btnEnviarData.setEnabled(true);
        binding.btnEnviarData.setVisibility(View.VISIBLE);
        binding.btnEditData.setEnabled(false);
        binding.btnEditData.setVisibility(View.INVISIBLE);
    }

    private void buttonActionEnviarData() {
        binding.btnEnviarData.setEnabled(false);
        binding.btnEnviarData.setVisibility(View.INVISIBLE);
        binding.btnEditData.setEnabled(true);
        binding.btnEditData.setVisibility(View.VISIBLE);
        enableEditText(false);
    }

    private void createImages() {
        AlertDialogUtil.showProgressDialog360(requireContext());
        // The same path feeds both the File for the photo upload and the Bitmap the marker icon is
        // built from.
        File profileImageFile = new File(userProfileViewModel.getImagePath());
        Bitmap imageBitmap = BitmapFactory.decodeFile(userProfileViewModel.getImagePath());
        // Uploads are chained: the icon is made first, then the photo is uploaded, and its URL is
        // stored on both info objects before the icon upload starts; updateProfile runs only after
        // both succeed.
        ImageCreator.createMarkerIcon(
                requireContext(), imageBitmap, iconBitmap ->
                        ImageCreator.uploadProfileImage(
                                requireContext(),
                                userProfileViewModel.getClaro360Info().getMail(),
                                profileImageFile,
                                new ImageCreator.ImagesCreatorUploadListener() {
                                    @Override
                                    public void uploadReady(String url) {
                                        userProfileViewModel.getApp360Info().setImg(url);
                                        userProfileViewModel.getProfileInfo().setImg(url);
                                        try {
                                            ImageCreator.uploadIconImage(
                                                    requireContext(),
                                                    userProfileViewModel.getClaro360Info().getMail(),
                                                    ImageCreator.createTempFileFromBitmap(requireContext(), iconBitmap),
                                                    new ImageCreator.ImagesCreatorUploadListener() {
                                                        @Override
                                                        public void uploadReady(String url) {
                                                            userProfileViewModel.getApp360Info().setIcon(url);
                                                            userProfileViewModel.getProfileInfo().setIcon(url);
                                                            userProfileViewModel.updateProfile();
                                                        }

                                                        @Override
                                                        public void uploadError() {
                                                            // Any upload failure hides the progress dialog
                                                            // without saving, so fields already set keep the
                                                            // photo URL.
                                                            AlertDialogUtil.hideProgressDialog360();
                                                        }
                                                    });
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            AlertDialogUtil.hideProgressDialog360();
                                        }
                                    }

                                    @Override
                                    public void uploadError() {
                                        AlertDialogUtil.hideProgressDialog360();
                                    }
                                })
        );
    }

    @Override
    public void AuthenticationSuccess() {
        // The same update-or-upload choice as the save button, now run after the phone is
        // verified.
        authenticationDialog.dismiss();
        if (Strings.isEmptyOrWhitespace(userProfileViewModel.getImagePath())) {
            userProfileViewModel.updateProfile();
        } else {
            createImages();
        }
    }

    @Override
    public void AuthenticationError(String error) {
        AlertDialogUtil.hideProgressDialog360();
        AlertDialogUtil.showAlertDialog(
                requireContext(),
                "Administración de perfiles",
                error,
                "Entendido");
    }

    @Override
    public void AuthenticationCancel() {
        AlertDialogUtil.hideProgressDialog360();
    }

    @Override
    public void onRequestHandlePathOz(PathOz pathOz, Throwable throwable) {
        if (throwable == null) {
            // The image is rotated before it is shown; the stored path still points to the
            // original file, which is what createImages later uploads.
            Bitmap rotatedImage = SelectImage.getRotatedImagePathOz(pathOz);
            // Starts the availability check whose positive answer opens the authentication sheet.
            userProfileViewModel.validateAvailablePhone();
            ImageManager.getInstance().setCircleImage(rotatedImage, binding.imageUserProfile);
            userProfileViewModel.setImagePath(pathOz.getPath());
        } else {
            // A failed path resolution only logs; the preview and image path keep their earlier
            // values.
            Timber.d(throwable);
        }
    }
}
