/*
 * Holds the state of an audit form across three screens: the personal information block (module
 * 0), the list of the remaining modules, and the closing form. Each service method sends a request
 * through the company repository using the current audit's id, and reports back through a callback
 * with a success flag and a message. The results are also published into LiveData fields that the
 * screens can observe. setAudit must be called before any service method or status check, since
 * each of them reads the audit's id or status. getModulesService fills the answered date and
 * coordinates and the module lists that getModuleAuditFromKey and getModuleForName later search.
 */
package com.global.imac.global360.data.model.viewmodel.work;

import android.location.Location;

import androidx.lifecycle.MutableLiveData;

import com.global.imac.global360.data.database.repository.Usuario360Repository;
import com.global.imac.global360.data.model.dataclasses.Module;
import com.global.imac.global360.data.model.dataclasses.interfaces.OnFinishOperation;
import com.global.imac.global360.data.model.dataclasses.interfaces.OnFinishStatusOperation;
import com.global.imac.global360.data.model.dataclasses.reports.audit.Audit;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.audit.AuditPersonalInformationRequest;
import com.global.imac.global360.data.model.dataclasses.responses.GenericPlataforma360Response;
import com.global.imac.global360.data.model.dataclasses.responses.work.reports.audit.closingfrom.QuestionClosingFormAuditResponse;
import com.global.imac.global360.data.model.dataclasses.responses.work.reports.audit.form.ModuleAudit;
import com.global.imac.global360.data.model.dataclasses.responses.work.reports.audit.form.QuestionAudit;
import com.global.imac.global360.ui.feature.work.WorkViewModel;
import com.global.imac.global360.util.DisposableUtils;
import com.global.imac.global360.util.ListUtils;
import com.global.imac.global360.util.StringsUtils;
import com.google.gson.JsonObject;

import io.vavr.control.Try;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import timber.log.Timber;

public class AuditFormViewModel extends WorkViewModel {

    //region INFORMATION SCREEN AUDIT
    //Otros
    private Audit audit;
    /**
     * Set by isAnsweredModulePersonalInformationAuditService to true only while module 0 is still
     * unanswered; it stays false if that lookup fails.
     */
    protected boolean canModifyPersonalInformation = false;
    protected boolean globalHourSearch = false;
    protected boolean initMap = false;
    protected boolean searchDataLocationInit = false;

    //module 0 - Personal Information
    private MutableLiveData<String> date = new MutableLiveData<>();
    private MutableLiveData<String> longitude = new MutableLiveData<>();
    private MutableLiveData<String> latitude = new MutableLiveData<>();
    private MutableLiveData<String> district = new MutableLiveData<>();
    protected Location location;
    protected String address;
    private String dateAnswered;
    /**
     * Zero is the "not answered" value here: it is the default, and getModulesService writes it
     * back when the answer is missing or not numeric. hasCoordinatesAnswered depends on this.
     */
    private double latitudeAnswered = 0;
    private double longitudeAnswered = 0;
    private MutableLiveData<QuestionAudit> qDepartament = new MutableLiveData<>();
    private MutableLiveData<QuestionAudit> qProvince = new MutableLiveData<>();
    private MutableLiveData<QuestionAudit> qDistrict = new MutableLiveData<>();
//endregion

    //region MAIN SCREEN AUDIT
    private MutableLiveData<List<ModuleAudit>> modulesAudit = new MutableLiveData<>(new ArrayList<>());
    private MutableLiveData<List<Module>> modules = new MutableLiveData<>(new ArrayList<>());
    private MutableLiveData<String> errors = new MutableLiveData<>();
    /**
     * Keyed by module key. getModulesService copies it into each Module's valid flag, and any key
     * missing from the map counts as false. The map is read only when the list is built, so a
     * later change to it does not update Modules that were already published.
     */
    private HashMap<String, Boolean> modulesValid = new HashMap<>();
    //endregion

    //region CLOSING FORM
    private MutableLiveData<List<QuestionClosingFormAuditResponse>> questionClosingForm = new MutableLiveData<>(new ArrayList<>());
    private MutableLiveData<Module> moduleClosingForm = new MutableLiveData<>();
    private boolean moduleClosing = false;
    //endregion

    /**
     * Getters - Setters
     * <editor-fold desc="Getters - Setters">
     */

    public Audit getAudit() {
        return audit;
    }

    public void setAudit(Audit audit) {
        this.audit = audit;
    }

    public boolean isCanModifyPersonalInformation() {
        return canModifyPersonalInformation;
    }

    public void setCanModifyPersonalInformation(boolean canModifyPersonalInformation) {
        this.canModifyPersonalInformation = canModifyPersonalInformation;
    }

    public boolean isGlobalHourSearch() {
        return globalHourSearch;
    }

    public void setGlobalHourSearch(boolean globalHourSearch) {
        this.globalHourSearch = globalHourSearch;
    }

    public boolean isInitMap() {
        return initMap;
    }

    public void setInitMap(boolean initMap) {
        this.initMap = initMap;
    }

    public MutableLiveData<String> getDate() {
        return date;
    }

    public void setDate(MutableLiveData<String> date) {
        this.date = date;
    }

    public MutableLiveData<String> getLongitude() {
        return longitude;
    }

    public void setLongitude(MutableLiveData<String> longitude) {
        this.longitude = longitude;
    }

    public MutableLiveData<String> getLatitude() {
        return latitude;
    }

    public void setLatitude(MutableLiveData<String> latitude) {
        this.latitude = latitude;
    }

    public MutableLiveData<String> getDistrict() {
        return district;
    }

    public void setDistrict(MutableLiveData<String> district) {
        this.district = district;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public boolean isSearchDataLocationInit() {
        return searchDataLocationInit;
    }

    public void setSearchDataLocationInit(boolean searchDataLocationInit) {
        this.searchDataLocationInit = searchDataLocationInit;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDateAnswered() {
        return dateAnswered;
    }

    public void setDateAnswered(String dateAnswered) {
        this.dateAnswered = dateAnswered;
    }

    public double getLatitudeAnswered() {
        return latitudeAnswered;
    }

    public void setLatitudeAnswered(double latitudeAnswered) {
        this.latitudeAnswered = latitudeAnswered;
    }

    public double getLongitudeAnswered() {
        return longitudeAnswered;
    }

    public void setLongitudeAnswered(double longitudeAnswered) {
        this.longitudeAnswered = longitudeAnswered;
    }

    public MutableLiveData<QuestionAudit> getQDepartament() {
        return qDepartament;
    }

    public void setQDepartament(MutableLiveData<QuestionAudit> qDepartament) {
        this.qDepartament = qDepartament;
    }

    public MutableLiveData<QuestionAudit> getQProvince() {
        return qProvince;
    }

    public void setQProvince(MutableLiveData<QuestionAudit> qProvince) {
        this.qProvince = qProvince;
    }

    public MutableLiveData<QuestionAudit> getQDistrict() {
        return qDistrict;
    }

    public void setQDistrict(MutableLiveData<QuestionAudit> qDistrict) {
        this.qDistrict = qDistrict;
    }

    public MutableLiveData<List<ModuleAudit>> getModulesAudit() {
        return modulesAudit;
    }

    public void setModulesAudit(MutableLiveData<List<ModuleAudit>> modulesAudit) {
        this.modulesAudit = modulesAudit;
    }

    public MutableLiveData<List<Module>> getModules() {
        return modules;
    }

    public void setModules(MutableLiveData<List<Module>> modules) {
        this.modules = modules;
    }

    public MutableLiveData<String> getErrors() {
        return errors;
    }

    public void setErrors(MutableLiveData<String> errors) {
        this.errors = errors;
    }

    public HashMap<String, Boolean> getModulesValid() {
        return modulesValid;
    }

    public void setModulesValid(HashMap<String, Boolean> modulesValid) {
        this.modulesValid = modulesValid;
    }

    public MutableLiveData<List<QuestionClosingFormAuditResponse>> getQuestionClosingForm() {
        return questionClosingForm;
    }

    public void setQuestionClosingForm(MutableLiveData<List<QuestionClosingFormAuditResponse>> questionClosingForm) {
        this.questionClosingForm = questionClosingForm;
    }

    public MutableLiveData<Module> getModuleClosingForm() {
        return moduleClosingForm;
    }

    public void setModuleClosingForm(MutableLiveData<Module> moduleClosingForm) {
        this.moduleClosingForm = moduleClosingForm;
    }

    public boolean isModuleClosing() {
        return moduleClosing;
    }

    public void setModuleClosing(boolean moduleClosing) {
        this.moduleClosing = moduleClosing;
    }

    /**
     * </editor-fold>
     */

    public AuditFormViewModel(Usuario360Repository userRepository) {
        super(userRepository);
    }

    /**
     * Methods
     * <editor-fold desc="Methods">
     */

    public boolean byAuditStatusCanEditForm(){
       // Parses the status id as an integer, and any status below 4 allows editing. For example
       // "3" gives true and "4" gives false. A null audit, a null status or non-numeric text
       // throws inside Try and gives false.
       return Try.of(() -> Integer.parseInt(audit.getIdStatus()) < 4).getOrElse(false);
    }

    public boolean isStatusAuditStart(){
        // Only status 3 counts as started. Parse failures give false in the same way as
        // byAuditStatusCanEditForm.
        return Try.of(() -> Integer.parseInt(audit.getIdStatus()) == 3).getOrElse(false);
    }

    public boolean hasCoordinatesAnswered(){
        // Both values must be nonzero. A real coordinate that is exactly 0 is therefore treated as
        // unanswered.
        return latitudeAnswered != 0 && longitudeAnswered != 0;
    }

    //Realiza el registro de los datos pertenecientes al modulo 0
    public void savePersonalInformationService(OnFinishStatusOperation finish){
        // Builds the module 0 request from the values currently held in LiveData. Date, district
        // and coordinates come from this class, and name, area, document, email, department and
        // province come from the superclass getters. Any field that was never posted is sent as
        // null.
        AuditPersonalInformationRequest request = new AuditPersonalInformationRequest();
        request.setDate(date.getValue());
        request.setName(getName().getValue());
        request.setArea(getArea().getValue());
        request.setTypeDocuments(getTypeDocument().getValue());
        request.setNumberDocument(getNumberDocument().getValue());
        request.setEmail(getEmail().getValue());
        request.setDepartament(getDepartament().getValue());
        request.setProvince(getProvince().getValue());
        request.setDistrict(district.getValue());
        request.setLatitude(latitude.getValue());
        request.setLongitude(longitude.getValue());
        request.setVersion("BajaCalifornia360v1.0.1_production");
        // The request is tied to the audit by its id, so audit must already be set.
        request.setIdRequest(audit.getId());

        scheduleAdd(getCompanyRepository().registerModuleAuditPersonalInformation(request), (GenericPlataforma360Response response) -> {
            // A null response is turned into a failure with a generic retry message. Otherwise the
            // server's success flag and message are passed through unchanged.
            if(response == null){
                finish.finish(false, "Algo Ocurrio, intente de nuevo por favor");
                return;
            }
            finish.finish(response.isSuccess(), response.getMensaje());
        });
    }

    //Identifica si el modulo 0 se encuestra respondido
    public void isAnsweredModulePersonalInformationAuditService(OnFinishStatusOperation finish){
        // Fetches the whole module list only to find module 0, whose key "0" is matched ignoring
        // case. An empty list or a missing module 0 reports failure and leaves
        // canModifyPersonalInformation unchanged.
        scheduleAdd(getCompanyRepository().getModulesAudit(audit.getId()), list -> {
            if (ListUtils.isEmpty(list)){
                finish.finish(false, "No hay modulos para mostrar");
                return;
            }
            //Find module 0
            ModuleAudit module = ListUtils.lookingForTheFirst(list, m -> m.getKey().equalsIgnoreCase("0"));
            if (module == null){
                finish.finish(false, "Ocurrio un error al obtener información modulo 0");
                return;
            }
            canModifyPersonalInformation = module.isNotAnswered();
            finish.finish(true, "Modulo 0 obtenido exitosamente");
        });
    }

    //Obtiene los modulos pertenecientes a realizar la auditoria
    public void getModulesService(OnFinishStatusOperation finish){
        // Reads module 0 answers by question key: 0.6 to 0.8 for location questions, 0.9 and 0.10
        // for coordinates, and 0.0 for the date. A missing module 0, question or unparseable answer
        // gives null for a location question, 0.0 for a coordinate and null for the date.
        scheduleAdd(getCompanyRepository().getModulesAudit(audit.getId()), list -> {
            // An empty result stops here, before any answered value or LiveData is touched, so
            // values from an earlier call remain.
            if (ListUtils.isEmpty(list)){
                finish.finish(false, "No hay modulos para mostrar");
                return;
            }
            //Find module 0
            ModuleAudit module0 = ListUtils.lookingForTheFirst(list, m -> m.getKey().equalsIgnoreCase("0"));
            QuestionAudit departament = ListUtils.lookingForTheFirst(module0 == null ? null : module0.getQuestions(), q -> StringsUtils.equalsIgnoreCase(q.getKey(), "0.6"));
            QuestionAudit province = ListUtils.lookingForTheFirst(module0 == null ? null : module0.getQuestions(), q -> StringsUtils.equalsIgnoreCase(q.getKey(), "0.7"));
            QuestionAudit district = ListUtils.lookingForTheFirst(module0 == null ? null : module0.getQuestions(), q -> StringsUtils.equalsIgnoreCase(q.getKey(), "0.8"));
            latitudeAnswered = Try.of(() -> Double.parseDouble(ListUtils.lookingForTheFirst(module0.getQuestions(), q -> StringsUtils.equalsIgnoreCase(q.getKey(), "0.9")).getAnswer())).getOrElse(0.0);
            longitudeAnswered = Try.of(() -> Double.parseDouble(ListUtils.lookingForTheFirst(module0.getQuestions(), q -> StringsUtils.equalsIgnoreCase(q.getKey(), "0.10")).getAnswer())).getOrElse(0.0);
            dateAnswered = Try.of(() -> ListUtils.lookingForTheFirst(module0.getQuestions(), q -> StringsUtils.equalsIgnoreCase(q.getKey(), "0.0")).getAnswer()).getOrNull();
            // Observers of the three question LiveData receive the department, province and
            // district questions found in module 0, or null for any that are absent.
            qDepartament.postValue(departament);
            qProvince.postValue(province);
            qDistrict.postValue(district);

            // Module 0 is removed before publishing, so both lists hold only the remaining modules
            // in their received order. For example, keys [0, 1, 2] are published as [1, 2].
            list.remove(module0);
            modulesAudit.setValue(list);
            List<Module> modules = list.stream().map(ModuleAudit::getModule).collect(Collectors.toList());
            // Boolean.TRUE.equals treats a null value stored in the map as false. For example,
            // with modulesValid {"1": true}, module 1 is marked valid and module 2 is not.
            modules.forEach(module -> module.setValid(Boolean.TRUE.equals(modulesValid.getOrDefault(module.getKey(), false))));
            this.modules.setValue(modules);
            finish.finish(true, "Modulos obtenidos exitosamente");
        });
    }

    public ModuleAudit getModuleAuditFromKey(final String key){
        // Matches the key ignoring case against the list last published by getModulesService.
        // Module 0 has been removed from that list, so it cannot be found here. requireNonNull
        // throws only if the LiveData was replaced or set to null.
        return ListUtils.lookingForTheFirst(Objects.requireNonNull(modulesAudit.getValue()), moduleAudit -> StringsUtils.equalsIgnoreCase(moduleAudit.getKey(), key));
    }

    public Module getModuleForName(String nameModule) {
        // A null or empty module list returns null before searching. Otherwise the name is matched
        // ignoring case.
        if(ListUtils.isEmpty(modules.getValue())){
            return null;
        }
        return ListUtils.lookingForTheFirst(modules.getValue(), module -> StringsUtils.equalsIgnoreCase(module.getName(), nameModule));
    }

    //Registra la información de un modulo
    public void registerModuleService(JsonObject data, OnFinishStatusOperation finish){
        // The caller builds the whole JSON payload, and it is sent as given. A null response and
        // server results are handled as in savePersonalInformationService.
        scheduleAdd(getCompanyRepository().registerModuleAudit(data), response -> {
            if (response == null){
                finish.finish(false, "Algo Ocurrió, intente de nuevo por favor");
                return;
            }
            finish.finish(response.isSuccess(), response.getMensaje());
        });
    }

    //Obtiene las preguntas necesarias para cerra el formulario de Auditoria
    public void getQuestionsFromClosingFormAuditService(OnFinishStatusOperation finish){
        scheduleAdd(getCompanyRepository().getClosingQuestionsFormAudit(audit.getId()), response -> {
            // A response with no closing questions counts as a failure, just like a null response,
            // and nothing is posted.
            if(response == null || ListUtils.isEmpty(response.getQuestionsClosingFormAuditList())){
                finish.finish(false,  "Algo Ocurrió, intente de nuevo por favor");
                return;
            }
            // Wraps the closing questions in a module built here, with a fixed key, a fixed name
            // and a single tab, so it has the same shape as the audit's other modules. Questions
            // whose model is null are filtered out of the tab but kept in questionClosingForm. For
            // example, with 5 questions where one has no model, the tab holds 4 models and the
            // list holds 5.
            Module module = new Module();
            module.setKey("none_key");
            module.setName("Cierre de formulario");
            Module.Tab tab = new Module.Tab();
            tab.setName("tab");
            tab.setModels(response.getQuestionsClosingFormAuditList().stream().map(QuestionClosingFormAuditResponse::getQuestionModel).filter(Objects::nonNull).collect(Collectors.toList()));
            module.setTabs(ListUtils.toList(tab));
            moduleClosingForm.postValue(module);
            questionClosingForm.postValue(response.getQuestionsClosingFormAuditList());
            // The reported result is the server's flag and message, whatever number of models
            // survived the filter.
            finish.finish(response.isSuccess(), response.getMensaje());
        });
    }

    //Cierra el formulario de Auditoria
    public void closingFormAuditService(JsonObject data, OnFinishStatusOperation finish){
        // Writes the audit id into the caller's JsonObject itself under "id_solicitud", so the
        // caller's object is changed. Calling again with the same object overwrites that property.
        data.addProperty("id_solicitud", audit.getId());
        scheduleAdd(getCompanyRepository().closingFlormAudit(data), response -> {
            if (response == null){
                finish.finish(false, "Algo Ocurrió, intente de nuevo por favor");
                return;
            }
            finish.finish(response.isSuccess(), response.getMensaje());
        });
    }

    //Notifica el cambio de estado
    public void notifyStatusChange(OnFinishOperation onFinishOperation){
        // Subscribes through DisposableUtils with the superclass's composite disposable instead of
        // scheduleAdd, so the callback receives a transport status, a message and the response.
        // onFinishOperation runs first on every outcome, and errors are only logged, never passed
        // to the caller.
        DisposableUtils.addDisposableSingleForAServiceWeb(getCompositeDisposable(), getCompanyRepository().notifyStatusChange(audit.getId()), (status, message, response) -> {
            onFinishOperation.finish();
            if(!status){
                Timber.e("notifyStatusChange> error "+message);
                return;
            }
            // The transport succeeded, but the server reported a failure. Only its message is
            // logged.
            if (response.isFailure()){
                Timber.e("notifyStatusChange> error " + response.getMensaje());
                return;
            }
            Timber.i("notifyStatusChange> success " + response.getMensaje());
        });
    }

    /**
     * </editor-fold>
     */
}
