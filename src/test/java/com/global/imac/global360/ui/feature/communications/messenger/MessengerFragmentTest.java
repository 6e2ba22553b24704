/*
 * Runs the chat room screen of MainActivity end to end under Robolectric against an in-process
 * server that is started once for the class. The server's "chat" data is reloaded from a JSON file
 * before each test, and the chat socket is closed after each one. Most tests go through openRoom,
 * which opens the login destination, stores the user's profile, work module and chat session,
 * reconnects the socket, waits until the server lists the user as connected, and then navigates to
 * the room and waits for its list to fill. Assertions read both the list adapter on screen and the
 * server's stored "mensajes" array, so each check covers what the user sees and what reached the
 * server. Other members act through direct HTTP posts to the server or through frames injected
 * into it.
 */
package com.global.imac.global360.ui.feature.communications.messenger;

import static com.global.imac.global360.ui.feature.work.WorkReportsFragmentTest.await;
import static com.global.imac.global360.ui.feature.work.WorkReportsFragmentTest.current;
import static com.global.imac.global360.ui.feature.work.WorkReportsFragmentTest.nav;
import static com.global.imac.global360.ui.feature.work.WorkReportsFragmentTest.open;
import static com.global.imac.global360.ui.feature.work.WorkReportsFragmentTest.shown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.global.imac.global360.R;
import com.global.imac.global360.TestServer;
import com.global.imac.global360.data.model.dataclasses.MessageMessenger;
import com.global.imac.global360.data.model.dataclasses.responses.modules360.EmpleadosResponse;
import com.global.imac.global360.data.model.dataclasses.responses.modules360.Perfil360;
import com.global.imac.global360.data.socket.Chat360Socket;
import com.global.imac.global360.stub.LoginRoutes;
import com.global.imac.global360.stub.MessengerRoutes;
import com.global.imac.global360.stub.StubServer;
import com.global.imac.global360.ui.feature.MainActivity;
import com.global.imac.global360.ui.feature.app.Application360;
import com.global.imac.global360.util.PreferencesChatManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import br.com.onimur.handlepathoz.model.PathOz;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/** I1–I6: the chat room against the in-process stand-in and its chat socket. */
@RunWith(RobolectricTestRunner.class)
public class MessengerFragmentTest {
    /**
     * Shared by every test of the class and never stopped here, so its in-memory data carries over
     * between tests except for what seed overwrites.
     */
    static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    /** Each test starts from the seeded rooms and messages. */
    @Before
    public void seed() throws Exception {
        // Replaces the whole "chat" entry with a fresh parse of the file, so messages sent or
        // deleted by an earlier test can't change counts such as the three history items expected
        // later. The path is relative, so it resolves against the working directory of the test
        // run.
        server.data.put("chat", JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/server/data/chat.json").toPath()), StandardCharsets.UTF_8)));
    }

    @After
    public void disconnect() {
        // Closing the singleton socket after each test keeps one test's connection from still
        // being registered on the server when the next test signs in, which the wait on
        // server.chat.users in openRoom relies on.
        Chat360Socket.getInstance().offSocket();
    }

    /** Signs the user in as the login leaves it: profile, work module and a chat session. */
    static void signIn(String id360, String name) {
        Perfil360 profile = new Perfil360();
        profile.setIdUsuario(id360);
        profile.setNombreCompleto(name);
        EmpleadosResponse employee = new EmpleadosResponse();
        employee.setId360(id360);
        employee.setWorkProfile(true);
        // Each insert is blocked on, so both rows are stored before the session is registered and
        // the chat preferences are written.
        Application360.getApplication360().getAppComponent().usuario360Repository().insertProfile360(profile).subscribeOn(Schedulers.io()).blockingGet();
        Application360.getApplication360().getAppComponent().usuario360Repository().insertWorkModule(employee).subscribeOn(Schedulers.io()).blockingGet();
        // A random session id per call keeps repeated sign-ins apart. The server maps it to id360
        // in its login sessions, and the same id and session are saved in the chat preferences.
        String idSession = UUID.randomUUID().toString();
        JsonObject session = new JsonObject();
        session.addProperty("id360", id360);
        LoginRoutes.sessions(server).add(idSession, session);
        PreferencesChatManager.saveId360(id360);
        PreferencesChatManager.saveIdSession(idSession);
    }

    static MainActivity openRoom(String id360, String name, String idRoom) {
        // Sign-in happens after the login screen is open. The socket is turned off before it is
        // connected again, so it connects after the session has been saved.
        MainActivity activity = open(id360, R.id.navigation_login, null);
        signIn(id360, name);
        Chat360Socket.getInstance().offSocket();
        Chat360Socket.getInstance().connectSocket();
        // Blocks until the server registers the user as connected, so messages and frames sent
        // later in the test reach this client.
        await(() -> server.chat.users.containsKey(id360));
        // "id360Chat" selects the room and "groupChat" marks it as a group; the name is what the
        // header must show, as the first test asserts.
        Bundle args = new Bundle();
        args.putString("id360Chat", idRoom);
        args.putString("nombre", "Equipo de campo");
        args.putBoolean("groupChat", true);
        nav(activity).navigate(R.id.navigation_communication, args);
        // The room counts as ready only once the adapter exists and holds items, so no test
        // asserts on a list before the history has filled it.
        await(() -> adapter(activity) != null && adapter(activity).getItemCount() > 0);
        return activity;
    }

    @SuppressWarnings("unchecked")
    static MessagesListAdapter<MessageMessenger> adapter(MainActivity activity) {
        // Yields null while the list view isn't in the current layout, for example during another
        // destination, so wait conditions can poll it before the room is shown.
        RecyclerView list = activity.findViewById(R.id.msgListVideoCall);
        return list == null ? null : (MessagesListAdapter<MessageMessenger>) list.getAdapter();
    }

    static JsonArray messages() {
        return server.data("chat").getAsJsonObject().getAsJsonArray("mensajes");
    }

    static JsonObject lastMessage() {
        // Relies on the server appending new messages at the end of "mensajes"; on an empty array
        // the index is -1 and get throws.
        return messages().get(messages().size() - 1).getAsJsonObject();
    }

    /** Another member sends a message, as that member's phone would. */
    static void sendAs(String id360, String idRoom, String text) throws Exception {
        // Posts straight to the server's send route with the other member's id, without using this
        // app's socket, as a second device would. Asserting 200 makes a rejected send fail at once
        // instead of as a later wait timeout.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("api.url") + "chat/mensajes/enviar").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        String body = "{\"id360\":\"" + id360 + "\",\"idRoom\":\"" + idRoom + "\",\"message\":{\"typeMessage\":\"text\",\"bodyMessageText\":\"" + text + "\"}}";
        connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, connection.getResponseCode());
    }

    @Test
    public void roomOpensWithItsHistoryOwnMessagesApart() {
        MainActivity activity = openRoom("360001", "María López Hernández", "sala-1");
        MessagesListAdapter<MessageMessenger> adapter = adapter(activity);
        // The seeded room holds three messages and the list is newest first, so position 0 holds
        // id "3".
        assertEquals(3, adapter.getItemCount());
        // Newest first: Ana's image, María's own text, Juan's text.
        assertEquals("3", adapter.getItems().get(0).getIdMessage());
        // Sides are told apart by view type parity: the user's own message at position 1 must be
        // odd, and the others' messages at 0 and 2 must be even.
        assertEquals(0, adapter.getItemViewType(0) % 2);
        assertEquals(1, adapter.getItemViewType(1) % 2);
        assertEquals(0, adapter.getItemViewType(2) % 2);
        assertEquals("Equipo de campo", ((TextView) activity.findViewById(R.id.tvChatName)).getText().toString());

        // Back from the room's details, the list shows the history once more.
        activity.findViewById(R.id.containerInfoRoom).performClick();
        // Idling the main looper lets the navigation to the details screen run before popping
        // back; the wait then checks that the rebuilt list holds the same three items again.
        ShadowLooper.idleMainLooper();
        nav(activity).popBackStack();
        await(() -> adapter(activity) != null && adapter(activity).getItemCount() == 3);
    }

    @Test
    public void textIsSentAndOthersMessagesAndTypingArriveLive() throws Exception {
        MainActivity activity = openRoom("360001", "María López Hernández", "sala-1");
        MessageInput input = activity.findViewById(R.id.msgInputCall);
        input.getInputEditText().setText("Salgo en 10 minutos");
        // Child index 2 of the MessageInput is clicked as its send button, so this step depends on
        // the widget's child order.
        input.getChildAt(2).performClick();
        await(() -> adapter(activity).getItemCount() == 4);
        // Checks that the server stored the text with the sender's id, not just that the list grew
        // from 3 to 4.
        assertEquals("Salgo en 10 minutos", lastMessage().get("bodyMessageText").getAsString());
        assertEquals("360001", lastMessage().get("idSender").getAsString());
        assertEquals(1, adapter(activity).getItemViewType(0) % 2);

        // A message from member 360002 posted over HTTP must arrive through the live socket and
        // sit at position 0 with even parity.
        sendAs("360002", "sala-1", "Enterado");
        await(() -> adapter(activity).getItemCount() == 5);
        assertEquals("Enterado", adapter(activity).getItems().get(0).getBodyMessageText());
        assertEquals(0, adapter(activity).getItemViewType(0) % 2);

        // Sent while the socket was away: on reconnection it comes on top as well.
        Chat360Socket.getInstance().offSocket();
        // Waiting until the server drops the user makes sure the next message is sent while this
        // client is offline, so it can only appear through what the client does on reconnection.
        await(() -> !server.chat.users.containsKey("360001"));
        sendAs("360002", "sala-1", "Ya voy en camino");
        Chat360Socket.getInstance().connectSocket();
        await(() -> adapter(activity).getItemCount() == 6);
        assertEquals("Ya voy en camino", adapter(activity).getItems().get(0).getBodyMessageText());

        // Injects a typing event as if it came from 360002's socket; the label must then show that
        // member's full name from the seeded data followed by the typing text.
        MessengerRoutes.onFrame(server, "360002", "{\"event\":\"typing\",\"data\":{\"idRoom\":\"sala-1\",\"tipo\":\"typing\"}}");
        TextView typing = activity.findViewById(R.id.tvTypingChat);
        await(() -> typing.getText().toString().equals("Juan Pérez Ruiz está escribiendo..."));
    }

    @Test
    public void sharedFileIsUploadedAndSent() throws Exception {
        // The file is written to the app cache and passed as a file Uri under "imageExternal" when
        // the room opens. openRoom isn't used here: the test only watches the server's stored
        // messages.
        File file = new File(Application360.getContext().getCacheDir(), "reporte.pdf");
        Files.write(file.toPath(), "contenido del reporte".getBytes(StandardCharsets.UTF_8));
        MainActivity activity = open("360001", R.id.navigation_login, null);
        signIn("360001", "María López Hernández");
        Bundle args = new Bundle();
        args.putString("id360Chat", "sala-2");
        args.putString("imageExternal", Uri.fromFile(file).toString());
        // Counted before navigating, because the upload and send start as soon as the room opens.
        int before = messages().size();
        nav(activity).navigate(R.id.navigation_communication, args);
        await(() -> messages().size() == before + 1);

        JsonObject sent = lastMessage();
        assertEquals("document", sent.get("typeMessage").getAsString());
        JsonObject attached = sent.getAsJsonArray("filesMessage").get(0).getAsJsonObject();
        assertEquals("reporte.pdf", attached.get("name").getAsString());
        String url = attached.get("url").getAsString();
        // The stored URL must sit under the server's path for user, room and file type. Fetching
        // it and comparing bytes proves that the upload carried the file's content and not only
        // its name.
        assertTrue(url.startsWith(System.getProperty("api.url") + "global360-archivos/messenger/360001/sala-2/pdf/"));
        assertArrayEquals(Files.readAllBytes(file.toPath()), new URL(url).openStream().readAllBytes());
    }

    private static String fileName(int index) {
        // Name of the first attached file of the stored message at the given index; throws when
        // that message has no "filesMessage".
        return messages().get(index).getAsJsonObject().getAsJsonArray("filesMessage").get(0).getAsJsonObject().get("name").getAsString();
    }

    @Test
    public void uploadsStartedTogetherKeepTheirNamesAndAFailedOneIsReported() throws Exception {
        MainActivity activity = openRoom("360001", "María López Hernández", "sala-1");
        // The fragment is taken so the file-picker callback can be called directly, without the
        // system picker.
        MessengerFragment fragment = (MessengerFragment) current(activity);
        File acta = new File(Application360.getContext().getCacheDir(), "acta.pdf");
        File minuta = new File(Application360.getContext().getCacheDir(), "minuta.pdf");
        Files.write(acta.toPath(), "acta".getBytes(StandardCharsets.UTF_8));
        Files.write(minuta.toPath(), "minuta".getBytes(StandardCharsets.UTF_8));
        int before = messages().size();
        // The second is picked before the first is uploaded.
        fragment.onRequestHandlePathOz(new PathOz("application/pdf", acta.getPath()), null);
        fragment.onRequestHandlePathOz(new PathOz("application/pdf", minuta.getPath()), null);
        await(() -> messages().size() == before + 2);
        assertEquals(Set.of("acta.pdf", "minuta.pdf"), new HashSet<>(Arrays.asList(fileName(before), fileName(before + 1))));

        // The bucket can't be reached: nothing is sent, and the user is told.
        String api = System.getProperty("api.url");
        // Nothing listens on port 1 of loopback, so the upload fails. The property is restored in
        // finally so the rest of the test and later tests reach the test server again.
        System.setProperty("api.url", "http://127.0.0.1:1/");
        try {
            fragment.onRequestHandlePathOz(new PathOz("application/pdf", acta.getPath()), null);
            await(() -> "No se pudo enviar el archivo".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("api.url", api);
        }
        // The failed upload must add no message, and the upload progress frame must be hidden
        // again.
        assertEquals(before + 2, messages().size());
        assertEquals(View.GONE, activity.findViewById(R.id.frameUploadFile).getVisibility());
    }

    @Test
    public void leavingTheRoomWhileRecordingDropsTheRecording() {
        MainActivity activity = openRoom("360001", "María López Hernández", "sala-1");
        // The first tap starts a recording, shown by the recording controls becoming visible. The
        // room is then left through its details screen and opened again.
        activity.findViewById(R.id.btnRecAudio).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearRecordingControls).getVisibility());
        activity.findViewById(R.id.containerInfoRoom).performClick();
        ShadowLooper.idleMainLooper();
        nav(activity).popBackStack();
        await(() -> adapter(activity) != null && adapter(activity).getItemCount() == 3);
        // Back in the room, the button starts a new recording rather than sending the old one.
        activity.findViewById(R.id.btnRecAudio).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearRecordingControls).getVisibility());
        // Cancelling ends the new recording before the test finishes.
        activity.findViewById(R.id.btnCancelAudioRecord).performClick();
    }

    @Test
    public void callFromTheRoomOpensTheCallScreenWithItsCredentials() {
        MainActivity activity = openRoom("360001", "María López Hernández", "sala-1");
        activity.findViewById(R.id.ivVideoCall).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.callHostFragment);
        String text = shown(activity);
        assertTrue(text.contains("roomName: sala-sala-1"));
        assertTrue(text.contains("id360Receptor: sala-1"));
        assertTrue(text.contains("videoCall: true"));
        assertTrue(text.contains("apiKey: stand-in-video-key"));
    }

    @Test
    public void payAndDetailsOpenTheirScreens() {
        MainActivity activity = openRoom("360001", "María López Hernández", "sala-1");
        activity.findViewById(R.id.ivPayContact).performClick();
        ShadowLooper.idleMainLooper();
        // The pay icon must lead to the send-money list, and the details screen must receive the
        // room id under "chatUserId".
        assertEquals(R.id.walletSendMoneyListFragment, nav(activity).getCurrentDestination().getId());
        nav(activity).popBackStack();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.containerInfoRoom).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.messengerDetailsFragment, nav(activity).getCurrentDestination().getId());
        assertEquals("sala-1", current(activity).requireArguments().getString("chatUserId"));

        // Left again before the room's answers come: they are dropped, and nothing reaches Rx's error handler.
        TestScheduler held = new TestScheduler();
        AtomicReference<Throwable> crash = new AtomicReference<>();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> held);
        RxJavaPlugins.setErrorHandler(crash::set);
        try {
            nav(activity).popBackStack();
            ShadowLooper.idleMainLooper();
            activity.findViewById(R.id.containerInfoRoom).performClick();
            ShadowLooper.idleMainLooper();
            held.triggerActions();
            ShadowLooper.idleMainLooper();
            assertNull(crash.get());
        } finally {
            // Restores the default schedulers and error handler even when the assertion fails, so
            // later tests don't run on the held scheduler.
            RxJavaPlugins.reset();
        }
    }

    private static void longPress(MainActivity activity, String idMessage) {
        RecyclerView list = activity.findViewById(R.id.msgListVideoCall);
        // The list is measured and laid out by hand over a 1000×3000 area so view holders exist
        // for the items; findViewHolderForAdapterPosition returns null for a position that has no
        // laid-out holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        for (int i = 0; i < adapter(activity).getItemCount(); i++) {
            if (adapter(activity).getItems().get(i).getIdMessage().equals(idMessage)) {
                // Long-presses every item whose id matches. When nothing matches, no dialog opens,
                // and the caller would read whichever dialog was shown last.
                list.findViewHolderForAdapterPosition(i).itemView.performLongClick();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void messageIsDeletedForAllOrForMe() {
        MainActivity activity = openRoom("360001", "María López Hernández", "sala-1");
        longPress(activity, "2");
        // Dialog item 0 deletes message "2", at list position 1, for everyone: the item turns into
        // "Mensaje eliminado" and its stored copy gets "deleted" true.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        await(() -> adapter(activity).getItems().get(1).isDeleted());
        assertEquals("Mensaje eliminado", adapter(activity).getItems().get(1).getBodyMessageText());
        assertTrue(messages().get(1).getAsJsonObject().get("deleted").getAsBoolean());

        longPress(activity, "1");
        // Item 1 deletes message "1" only for this user. The list is newest first and the store
        // oldest first, so list position 2 and stored index 0 are the same message, whose
        // "deletedFor" must now hold 360001.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        await(() -> adapter(activity).getItems().get(2).isDeleted());
        assertTrue(messages().get(0).getAsJsonObject().getAsJsonArray("deletedFor").toString().contains("360001"));
    }

    @Test
    public void deleteForAllIsOfferedToTheSenderOrAnAdminOnly() {
        // Juan is no admin of the room: for María's message he gets no "for all".
        MainActivity activity = openRoom("360002", "Juan Pérez Ruiz", "sala-1");
        // Signed in as 360002, who isn't an admin of the room: the other user's message "2" offers
        // two options, starting with delete for me, while his own message "1" offers three.
        longPress(activity, "2");
        CharSequence[] items = shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getItems();
        assertEquals("Eliminar para mi", items[0].toString());
        assertEquals(2, items.length);
        // His own message offers all three.
        longPress(activity, "1");
        assertEquals(3, shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getItems().length);
    }
}
