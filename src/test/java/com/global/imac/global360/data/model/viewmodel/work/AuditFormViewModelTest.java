/*
 * Tests the audit form view model against the StubServer's "auditorias" data. viewModel builds the
 * view model from the application's factory and attaches an Audit with the given id and status.
 * await passes an OnFinishStatusOperation callback and pumps the main looper until it fires,
 * returning "success message" as one string. Tests save personal information, load modules and
 * their answers, register answers, load and submit the closing form, notify a status change, and
 * check the status rules. One test points the API URL at an unreachable port to check the failure
 * path.
 */
package com.global.imac.global360.data.model.viewmodel.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.global.imac.global360.TestServer;
import com.global.imac.global360.data.model.dataclasses.Module;
import com.global.imac.global360.data.model.dataclasses.interfaces.OnFinishStatusOperation;
import com.global.imac.global360.data.model.dataclasses.reports.audit.Audit;
import com.global.imac.global360.data.model.dataclasses.responses.work.reports.audit.form.ModuleAudit;
import com.global.imac.global360.di.AppModule;
import com.global.imac.global360.stub.StubServer;
import com.global.imac.global360.ui.feature.app.Application360;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/** E1–E5: the audit form view model, made by the app's factory, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AuditFormViewModelTest {
    /**
     * One server for the class; tests read and change its "auditorias" array directly.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    /**
     * Builds a new view model on each call, so every test and every assertion in statusRules
     * starts without earlier answers.
     */
    private static AuditFormViewModel viewModel(String id, String status) {
        AuditFormViewModel viewModel = Application360.getApplication360().getAppComponent().viewModelFactory().create(AuditFormViewModel.class);
        Audit audit = new Audit();
        audit.setId(id);
        audit.setIdStatus(status);
        viewModel.setAudit(audit);
        return viewModel;
    }

    /** Runs the call and waits for its (success, message) callback on the main looper. */
    private static String await(Consumer<OnFinishStatusOperation> call) throws InterruptedException {
        AtomicReference<String> result = new AtomicReference<>();
        // Success and message are joined into one string, so a single assertEquals checks both.
        call.accept((success, message) -> result.set(success + " " + message));
        // Waits at most 500 rounds of 10 ms, about 5 seconds, idling the main looper so the
        // callback can run.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Null means the callback never fired in time.
        return result.get();
    }

    /**
     * The values set here are the ones modulesAreLoadedWithTheirAnswers later reads back as
     * answers.
     */
    private static String savePersonalInformation(AuditFormViewModel viewModel) throws InterruptedException {
        viewModel.getName().setValue("Ana Pérez");
        viewModel.getDepartament().setValue("Lima");
        viewModel.getLatitude().setValue("-12.05");
        viewModel.getLongitude().setValue("-77.04");
        viewModel.getDate().setValue("2026-12-16");
        return await(viewModel::savePersonalInformationService);
    }

    /**
     * Finds the audit whose id_solicitud matches, or returns null.
     */
    private static JsonObject audit(String id) {
        for (JsonElement audit : server.data("auditorias").getAsJsonArray()) {
            if (audit.getAsJsonObject().get("id_solicitud").getAsString().equals(id)) return audit.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void personalInformationIsSavedAndThenAnswered() throws Exception {
        AuditFormViewModel viewModel = viewModel("1", "3");
        assertEquals("true Información personal registrada", savePersonalInformation(viewModel));
        // Editing is allowed before the fetch; once module 0 comes back already answered,
        // isCanModifyPersonalInformation turns false.
        viewModel.setCanModifyPersonalInformation(true);
        assertEquals("true Modulo 0 obtenido exitosamente", await(viewModel::isAnsweredModulePersonalInformationAuditService));
        assertFalse(viewModel.isCanModifyPersonalInformation());
    }

    @Test
    public void modulesAreLoadedWithTheirAnswers() throws Exception {
        AuditFormViewModel viewModel = viewModel("1", "3");
        savePersonalInformation(viewModel);
        // Module "2" is marked valid locally before loading; afterwards the module found by
        // "seguridad" is valid and the one found by "Instalaciones" is not.
        viewModel.getModulesValid().put("2", true);
        assertEquals("true Modulos obtenidos exitosamente", await(viewModel::getModulesService));
        // An extra idle lets LiveData values posted from the callback reach the view model before
        // they are read.
        ShadowLooper.idleMainLooper();
        assertEquals("Lima", viewModel.getQDepartament().getValue().getAnswer());
        // A delta of 0 means the latitude must match exactly.
        assertEquals(-12.05, viewModel.getLatitudeAnswered(), 0);
        assertTrue(viewModel.hasCoordinatesAnswered());
        assertEquals("2026-12-16", viewModel.getDateAnswered());
        // Only modules 1 and 2 are listed, in that order.
        assertEquals("[1, 2]", viewModel.getModules().getValue().stream().map(Module::getKey).collect(Collectors.toList()).toString());
        assertFalse(viewModel.getModuleForName("Instalaciones").isValid());
        assertTrue(viewModel.getModuleForName("seguridad").isValid());
        assertEquals("Seguridad", viewModel.getModuleAuditFromKey("2").getModule().getName());
        // A form whose modules lack module 0 still lists the others.
        audit("2").getAsJsonArray("modulos").remove(0);
        // Audit 2's module list is changed in the server data just before its modules are fetched.
        assertEquals("true Modulos obtenidos exitosamente", await(viewModel("2", "1")::getModulesService));
    }

    @Test
    public void moduleAnswersAreRegisteredAndReadBack() throws Exception {
        AuditFormViewModel viewModel = viewModel("1", "3");
        JsonObject data = new JsonObject();
        // The data carries the request id, the module key and the answer keyed by question number.
        data.addProperty("id_solicitud", "1");
        data.addProperty("clave_modulo", "1");
        data.addProperty("1.1", "Sí");
        assertEquals("true Módulo registrado", await(done -> viewModel.registerModuleService(data, done)));
        await(viewModel::getModulesService);
        ModuleAudit module = viewModel.getModuleAuditFromKey("1");
        assertFalse(module.isNotAnswered());
        assertEquals("Sí", module.getQuestions().get(0).getAnswer());
        // Answering module 1 leaves module 2 unanswered.
        assertTrue(viewModel.getModuleAuditFromKey("2").isNotAnswered());
    }

    @Test
    public void closingFormIsLoadedAndClosesTheAudit() throws Exception {
        AuditFormViewModel viewModel = viewModel("1", "3");
        assertEquals("true Preguntas de cierre obtenidas", await(viewModel::getQuestionsFromClosingFormAuditService));
        ShadowLooper.idleMainLooper();
        Module closing = viewModel.getModuleClosingForm().getValue();
        // The closing form is a single module with key "none_key" whose first tab holds two
        // questions.
        assertEquals("none_key", closing.getKey());
        assertEquals(2, closing.getTabs().get(0).getModels().size());
        JsonObject data = new JsonObject();
        data.addProperty("c.1", "Sin observaciones");
        assertEquals("true Auditoría cerrada", await(done -> viewModel.closingFormAuditService(data, done)));
        // Closing the audit sets its status to "4" on the server, a status that statusRules shows
        // no longer allows editing.
        assertEquals("4", audit("1").get("id_estatus").getAsString());
        // The closing questions are fetched again to read the answer just saved.
        await(viewModel::getQuestionsFromClosingFormAuditService);
        ShadowLooper.idleMainLooper();
        assertEquals("Sin observaciones", viewModel.getQuestionClosingForm().getValue().get(0).getQuestionModel().getAnswer());
        // An audit without closing questions cannot be closed.
        assertEquals("false Algo Ocurrió, intente de nuevo por favor", await(viewModel("2", "1")::getQuestionsFromClosingFormAuditService));
    }

    @Test
    public void statusChangeIsNotified() throws Exception {
        AuditFormViewModel viewModel = viewModel("2", "1");
        // notifyStatusChange runs the given Runnable when done; here that Runnable completes the
        // await callback, and the server counts one notification.
        assertEquals("true released", await(done -> viewModel.notifyStatusChange(() -> done.finish(true, "released"))));
        assertEquals(1, audit("2").get("notificaciones").getAsInt());
    }

    @Test
    public void statusRules() {
        // Only status "3" allows editing and counts as started; "4", "2" and a non-numeric status
        // do not.
        assertTrue(viewModel("1", "3").byAuditStatusCanEditForm());
        assertFalse(viewModel("1", "4").byAuditStatusCanEditForm());
        assertFalse(viewModel("1", "abierta").byAuditStatusCanEditForm());
        assertTrue(viewModel("1", "3").isStatusAuditStart());
        assertFalse(viewModel("1", "2").isStatusAuditStart());
        AuditFormViewModel viewModel = viewModel("1", "3");
        assertFalse(viewModel.hasCoordinatesAnswered());
        viewModel.setLatitudeAnswered(-12.05);
        // A latitude alone is not enough for hasCoordinatesAnswered to be true.
        assertFalse(viewModel.hasCoordinatesAnswered());
    }

    @Test
    public void failingServiceReportsFailure() throws Exception {
        // The current API URL is saved so the finally block can put it back for the other tests.
        String url = System.getProperty(AppModule.API_URL_PROPERTY);
        // Port 1 on localhost has nothing listening, so the save fails and reports false with the
        // error message.
        System.setProperty(AppModule.API_URL_PROPERTY, "http://127.0.0.1:1/");
        try {
            AuditFormViewModel viewModel = viewModel("1", "3");
            assertEquals("false Algo Ocurrio, intente de nuevo por favor", await(viewModel::savePersonalInformationService));
        } finally {
            System.setProperty(AppModule.API_URL_PROPERTY, url);
        }
    }
}
