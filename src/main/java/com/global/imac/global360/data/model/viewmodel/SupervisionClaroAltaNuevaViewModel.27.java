package com.global.imac.global360.data.model.viewmodel;

import androidx.lifecycle.MutableLiveData;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.PersonalDataCourseRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.rechazo.FactibilidadRequest;
import com.global.imac.global360.data.model.dataclasses.responses.work.reports.checklist.RegisterModulesResponse;
import com.global.imac.global360.ui.base.BaseSupervisionClaroAltaNuevaViewModel;
import com.global.imac.global360.util.StringsUtils;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import timber.log.Timber;

public class SupervisionClaroAltaNuevaViewModel extends BaseSupervisionClaroAltaNuevaViewModel {

    public void registerFactibilidad() {
        boolean editFactibilidad;
        JsonObject factibilidad = new JsonObject();
        factibilidad.addProperty("tabla", "sc_factibilidad");
        factibilidad.addProperty("id_central", modulesIds.getIdCentral());

        // A known factibilidad id means the module already exists, so the edit endpoint is used.
        // Without an id, a new module is registered.
        editFactibilidad = modulesIds.getIdFactibilidad() != null;

        factibilidad.addProperty("id_modulo", modulesIds.getIdFactibilidad());
        // Example: HFC gives the key "cantidad_tap_hfc_factibilidad". Any other technology,
        // including an empty one, gives "cantidad_fat_ftth_factibilidad".
        factibilidad.addProperty("cantidad_" + (isTechnologyHfc() ? "tap" : "fat") + "_" + (isTechnologyHfc() ? "hfc" : "ftth") + "_factibilidad", rejectionFactibilidadCantidad.getValue());

        for (int i = 0; i < getFactibilidadTapFatList().size(); i++) {
            try {
                // Entries are numbered from 1. If one entry fails, it is logged and skipped, and
                // the rest are still added to the request.
                FactibilidadRequest.buildJson(factibilidad, getFactibilidadTapFatList().get(i), i + 1, isTechnologyHfc());
            } catch (Exception e) {
                Timber.d("PenaltiesRequest: error al crear json factibilidad " + e);
            }
        }

        // Evidence is added after all entries, so the request is complete before it is sent.
        FactibilidadRequest.addEvidence(factibilidad, this, isTechnologyHfc());
        serviceFactibilidad(factibilidad, editFactibilidad);
    }

    private void serviceFactibilidad(JsonObject request, boolean edit) {
        Single<RegisterModulesResponse> single = edit ? getCompanyRepository().postEditModuleFactibilidad(request) : getCompanyRepository().postRegisterFactibilidad(request);
        getCompositeDisposable().add(single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(RegisterModulesResponse response) {
                        if (response.getSuccess()) {
                            // The returned id is stored only after the first successful register.
                            // Later calls then edit the same module instead of creating another
                            // one.
                            if (!edit && modulesIds.getIdFactibilidad() == null)
                                modulesIds.setIdFactibilidad(String.valueOf(response.getIdModule()));
                            setStatusMutableService(statusServiceFactibilidad, true);
                        } else {
                            setStatusMutableService(statusServiceFactibilidad, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setStatusMutableService(statusServiceFactibilidad, false);
                    }
                }));
    }

    /**
     * Only the first evidence URL is used. A null or empty list gives null.
     */
    private String getUrlEvidence(List<EvidenceRequest> listEvidences) {
        if (listEvidences != null && !listEvidences.isEmpty()) {
            return listEvidences.get(0).getUrl();
        }
        return null;
    }

    public String getActivityTypeFormat(String activityType) {
        // Only "Post Venta", in any case, is rewritten to "PostVenta". Other values, including
        // null, come back unchanged.
        return !StringsUtils.isEmpty(activityType) && activityType.equalsIgnoreCase("Post Venta") ? "PostVenta" : activityType;
    }

    public void setStatusMutableService(MutableLiveData<Boolean> statusMutable, boolean status) {
        // setValue delivers the status to active observers right away, then postValue queues a
        // null reset on the main thread. Observers therefore see true or false once and then null,
        // so the status is not replayed on the next observation. This must run on the main thread,
        // which the observeOn in serviceFactibilidad ensures.
        statusMutable.setValue(status);
        statusMutable.postValue(null);
    }

    /**
     * Services are comma-joined with no spaces, always in the order Cable, Telefonía, Internet.
     * Example: cable and internet give "Cable,Internet". With nothing selected the result is null,
     * not "". Each flag is unboxed, so it must hold a non-null value.
     */
    public String getServicesSelect() {
        String services = "";
        if (cable.getValue()) {
            services = "Cable";
        }
        if (telephone.getValue()) {
            if (!StringsUtils.isEmpty(services)) services = services + ",";
            services = services + "Telefonía";
        }
        if (internet.getValue()) {
            if (!StringsUtils.isEmpty(services)) services = services + ",";
            services = services + "Internet";
        }
        return StringsUtils.isEmpty(services) ? null : services;
    }

    /**
     * The order is fixed as Internet, Catv, Iptv, Telefonía. With nothing affected the result is
     * null.
     */
    public String getServicesAffect() {
        String services = "";
        if (internetAffected.getValue()) {
            services = "Internet";
        }
        if (cableCatvAffected.getValue()) {
            if (!StringsUtils.isEmpty(services)) services = services + ",";
            services = services + "Catv";
        }
        if (cableIptvAffected.getValue()) {
            if (!StringsUtils.isEmpty(services)) services = services + ",";
            services = services + "Iptv";
        }
        if (phoneAffected.getValue()) {
            if (!StringsUtils.isEmpty(services)) services = services + ",";
            services = services + "Telefonía";
        }
        return StringsUtils.isEmpty(services) ? null : services;
    }

    /**
     * Returns "Si" only for "no aplica" in any case. Every other answer, and a missing one, gives
     * null.
     */
    private String setResponseNoAplica(MutableLiveData<String> question) {
        if (question != null && question.getValue() != null) {
            String responseNoAplica = null;
            if (question.getValue().equalsIgnoreCase("no aplica")) {
                responseNoAplica = "Si";
            }
            return responseNoAplica;
        }
        return null;
    }

    /**
     * True only for "no aplica". A missing answer counts as false.
     */
    private Boolean setResponseNoAplicaBoolean(MutableLiveData<String> question) {
        if (question != null && question.getValue() != null) {
            Boolean responseNoAplica = false;
            if (question.getValue().equalsIgnoreCase("no aplica")) {
                responseNoAplica = true;
            }
            return responseNoAplica;
        }
        return false;
    }

    public boolean isCuadrilla2() {
        return !StringsUtils.isEmpty(getTypeGang().getValue()) && getTypeGang().getValue().equalsIgnoreCase("cuadrilla 2");
    }

    /**
     * A null or empty list gives null, not an empty list.
     */
    private List<String> convertEvidenceToString(List<EvidenceRequest> evidences) {
        if (evidences != null && !evidences.isEmpty()) {
            return evidences.stream().map(EvidenceRequest::getUrl).collect(Collectors.toList());
        }
        return null;
    }

    /**
     * Matches ignore case. An empty or null value is never a match.
     */
    public boolean isCasa() {
        return !StringsUtils.isEmpty(typeOfDwelling.getValue()) && typeOfDwelling.getValue().equalsIgnoreCase("casa");
    }

    public boolean isEdificioLiberado() {
        return !StringsUtils.isEmpty(typeOfDwelling.getValue()) && typeOfDwelling.getValue().equalsIgnoreCase("edificio liberado");
    }

    public boolean isEdificioNoLiberado() {
        return !StringsUtils.isEmpty(typeOfDwelling.getValue()) && typeOfDwelling.getValue().equalsIgnoreCase("edificio no liberado");
    }

    public boolean isTechnologyHfc() {
        return !StringsUtils.isEmpty(technology.getValue()) && technology.getValue().equalsIgnoreCase("hfc");
    }

    public boolean isTechnologyFtth() {
        return !StringsUtils.isEmpty(technology.getValue()) && technology.getValue().equalsIgnoreCase("ftth");
    }

    public boolean isActivityTypeRechazo() {
        return !StringsUtils.isEmpty(activityType.getValue()) && activityType.getValue().equalsIgnoreCase("rechazo");
    }

    public boolean isActivityTypePreAtencion() {
        return !StringsUtils.isEmpty(activityType.getValue()) && activityType.getValue().equalsIgnoreCase("Pre-Atencion");
    }

    public boolean isRechazoTipoViviendaCasa() {
        if (!StringsUtils.isEmpty(getTipoViviendaRechazo().getValue()) && getTipoViviendaRechazo().getValue().equalsIgnoreCase("casa"))
            return true;
        return false;
    }

    public boolean isRechazoTipoViviendaEdificioLiberado() {
        if (!StringsUtils.isEmpty(getTipoViviendaRechazo().getValue()) && getTipoViviendaRechazo().getValue().equalsIgnoreCase("edificio liberado"))
            return true;
        return false;
    }

    public boolean isRechazoTipoViviendaEdificioNoLiberado() {
        if (!StringsUtils.isEmpty(getTipoViviendaRechazo().getValue()) && getTipoViviendaRechazo().getValue().equalsIgnoreCase("edificio no liberado"))
            return true;
        return false;
    }

    public boolean isRechazoFacilidadesTecnicasRedAerea() {
        return !StringsUtils.isEmpty(getRejectionFacilidadesCasaTypeNetwork().getValue()) && getRejectionFacilidadesCasaTypeNetwork().getValue().equalsIgnoreCase("Red aérea");
    }

    public List<EvidenceRequest> addAllEvidence(List<EvidenceRequest> evidence) {
        // A non-null list is returned as the same instance.
        return evidence == null ? new ArrayList<>() : evidence;
    }

    public void ignoreReport() {
        PersonalDataCourseRequest request = new PersonalDataCourseRequest();
        request.setIdCentral(modulesIds.getIdCentral());
        request.setFinalize("ignorar");
        // Ignores the current report through the central edit service.
        serviceEditModuleCentral(request, true);
    }

    public void ignoreReport(String idCentral) {
        PersonalDataCourseRequest request = new PersonalDataCourseRequest();
        request.setIdCentral(idCentral);
        request.setFinalize("ignorar");
        // Ignores the report with the given id through the incomplete-form service, independent of
        // the current module ids.
        serviceIgnoreFormIncomplet(request);
    }

    public void finalizeReport() {
        PersonalDataCourseRequest request = new PersonalDataCourseRequest();
        request.setIdCentral(modulesIds.getIdCentral());
        // The finalize flag is sent as the string "true".
        request.setFinalize("true");
        serviceEditModuleCentral(request, true);
    }
}
