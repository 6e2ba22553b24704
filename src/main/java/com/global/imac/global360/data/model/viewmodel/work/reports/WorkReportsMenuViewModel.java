package com.global.imac.global360.data.model.viewmodel.work.reports;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.global.imac.global360.data.database.repository.Usuario360Repository;
import com.global.imac.global360.data.model.dataclasses.requests.MensajeUsuarioRequest;
import com.global.imac.global360.data.model.dataclasses.responses.RoleResponse;
import com.global.imac.global360.data.remote.OnBoarding360Repository;
import com.global.imac.global360.domain.model.usermodules.Claro360Information;
import com.global.imac.global360.ui.feature.work.WorkViewModel;
import com.global.imac.global360.util.ConfigurationProfileUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Single;

/**
 * The work-report menu: the user's work profile type, the roles stored at login (each with its
 * props) and the access token that the cuenta360 web views take.
 */
public class WorkReportsMenuViewModel extends WorkViewModel {

    /** Answer of getAccessToken: whether it was issued, the server's text when not, the token. */
    public interface OnAccessToken {
        void onResult(boolean success, String msgIfFails, String token);
    }

    private OnBoarding360Repository onBoarding360Repository;
    private final MutableLiveData<Boolean> readyWorkInfo = new MutableLiveData<>(false);
    private final MutableLiveData<List<String>> allRoles = new MutableLiveData<>();
    private final MutableLiveData<Claro360Information> claro360Modulo = new MutableLiveData<>();
    private Map<String, RoleResponse> rolesMap;
    private Claro360Information claro360Information;
    private String userType;

    public WorkReportsMenuViewModel(Usuario360Repository userRepository) {
        super(userRepository);
    }

    public void setOnBoarding360Repository(OnBoarding360Repository onBoarding360Repository) {
        this.onBoarding360Repository = onBoarding360Repository;
    }

    public MutableLiveData<Boolean> getReadyWorkInfo() {
        return readyWorkInfo;
    }

    public String getUserType() {
        return userType;
    }

    public LiveData<List<String>> getAllRoles() {
        return allRoles;
    }

    public Map<String, RoleResponse> getRolesMap() {
        return rolesMap;
    }

    public LiveData<Claro360Information> getClaro360Modulo() {
        return claro360Modulo;
    }

    /** Keeps the user's account module; the access token is asked for that account. */
    public void loadInfo(Claro360Information claro360Information) {
        this.claro360Information = claro360Information;
    }

    /** Asks the server for the user's work profile; its type decides the report groups. */
    public void getWorkProfileInfo() {
        MensajeUsuarioRequest request = new MensajeUsuarioRequest();
        request.setId360(ConfigurationProfileUtils.getInstance().getId360());
        scheduleAdd(getCompanyRepository().getWorkProfile(request), response -> {
            if (response == null) return;
            userType = response.getTipo_usuario();
            readyWorkInfo.setValue(true);
        });
    }

    /** Reads the roles and their props stored at login; each role is keyed by its tag. */
    public void getAllRolesAndProps() {
        scheduleAdd(Single.zip(getUserRepository().getRoles(), getUserRepository().getProps(), (roles, props) -> {
            Map<String, RoleResponse> map = new LinkedHashMap<>();
            for (RoleResponse role : roles) {
                for (RoleResponse.Props prop : props) {
                    if (prop.getIdRole().equals(role.getIdRole())) role.setProps(prop);
                }
                map.put(role.getIdRole(), role);
            }
            return map;
        }), map -> {
            if (map == null) return;
            rolesMap = map;
            allRoles.setValue(new ArrayList<>(map.keySet()));
        });
    }

    public void getAccessToken(OnAccessToken listener) {
        MensajeUsuarioRequest request = new MensajeUsuarioRequest();
        request.setId360(claro360Information != null && claro360Information.getId() != null
                ? claro360Information.getId() : ConfigurationProfileUtils.getInstance().getId360());
        scheduleAdd(onBoarding360Repository.getAccessToken(request), response -> {
            if (response == null) {
                listener.onResult(false, "No fue posible conectar con el servidor", null);
            } else {
                listener.onResult(response.isSuccess(), response.getMensaje(), response.getToken());
            }
        });
    }
}
