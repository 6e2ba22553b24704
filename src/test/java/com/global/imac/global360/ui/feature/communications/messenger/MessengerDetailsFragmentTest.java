/*
 * UI tests for a chat room's details screen in MainActivity under Robolectric, run against the
 * StubServer's "chat" data, which is reloaded from stubs/server/data/chat.json before each test.
 * openDetails uses MessengerFragmentTest.openRoom to open a room as the given user, clicks the
 * room header and waits until the participant count is shown. The other helpers click dialog
 * buttons and participant rows. Tests cover editing the name and description, adding, promoting
 * and removing members, emptying the chat, showing controls by room type and admin rights, and
 * uploading a room photo. The chat socket is switched off after each test.
 */
package com.global.imac.global360.ui.feature.communications.messenger;

import static com.global.imac.global360.ui.feature.communications.messenger.MessengerFragmentTest.openRoom;
import static com.global.imac.global360.ui.feature.work.WorkReportsFragmentTest.await;
import static com.global.imac.global360.ui.feature.work.WorkReportsFragmentTest.current;
import static com.global.imac.global360.ui.feature.work.WorkReportsFragmentTest.nav;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.global.imac.global360.R;
import com.global.imac.global360.TestServer;
import com.global.imac.global360.data.socket.Chat360Socket;
import com.global.imac.global360.stub.MessengerRoutes;
import com.global.imac.global360.stub.StubServer;
import com.global.imac.global360.ui.feature.MainActivity;
import com.global.imac.global360.ui.feature.app.Application360;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;

import br.com.onimur.handlepathoz.model.PathOz;

/** I7: a room's details, against the in-process stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessengerDetailsFragmentTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        // openRoom in MessengerFragmentTest reads that class's static server, so it is pointed at
        // this one.
        server = TestServer.start();
        MessengerFragmentTest.server = server;
    }

    @Before
    public void seed() throws Exception {
        // Reseeding before each test undoes renames, removed members and deleted messages from
        // earlier tests; the file path is relative to the working directory.
        server.data.put("chat", JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/server/data/chat.json").toPath()), StandardCharsets.UTF_8)));
    }

    @After
    public void disconnect() {
        // The socket is a singleton, so it is turned off to keep its connection from carrying into
        // the next test.
        Chat360Socket.getInstance().offSocket();
    }

    /**
     * Index 0 of "salas" is the room opened as sala-1 in these tests.
     */
    private static JsonObject room(int index) {
        return server.data("chat").getAsJsonObject().getAsJsonArray("salas").get(index).getAsJsonObject();
    }

    private static MainActivity openDetails(String id360, String name, String idRoom) {
        MainActivity activity = openRoom(id360, name, idRoom);
        activity.findViewById(R.id.containerInfoRoom).performClick();
        // A non-empty participant count marks the details as loaded.
        await(() -> !quantity(activity).isEmpty());
        return activity;
    }

    private static String quantity(MainActivity activity) {
        TextView quantity = activity.findViewById(R.id.tvQuantityParticipants);
        // Returns "" while the view is absent, so await can poll before the details layout exists.
        return quantity == null ? "" : quantity.getText().toString();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /**
     * Clicks the positive button of the latest dialog, then idles the main looper so its handler's
     * posted work runs.
     */
    private static void accept() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The row of the participant whose shown name begins with name, or null. */
    private static View participant(MainActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.rvParticipants);
        // A RecyclerView creates no view holders until it is measured and laid out; the fixed
        // 1000×3000 size makes room for every row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // The match uses startsWith, so a first name is enough to find a row.
            if (((TextView) row.findViewById(R.id.tvContactName)).getText().toString().startsWith(name)) return row;
        }
        return null;
    }

    private static void tapParticipant(MainActivity activity, String name) {
        participant(activity, name).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The first click of the button makes the field editable, and the second sends the new text;
     * the wait ends when the field is disabled again.
     */
    private static void edit(MainActivity activity, int field, int button, String text) {
        activity.findViewById(button).performClick();
        ((TextView) activity.findViewById(field)).setText(text);
        activity.findViewById(button).performClick();
        await(() -> !activity.findViewById(field).isEnabled());
    }

    @Test
    public void adminEditsTheRoomAndItsMembers() {
        MainActivity activity = openDetails("360001", "María López Hernández", "sala-1");
        // The seeded room starts with three participants, and the opening user may add more.
        assertEquals("3 Participantes", quantity(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivAddParticipant).getVisibility());

        edit(activity, R.id.tvContactDetailName, R.id.ivEditName, "Equipo norte");
        assertEquals("Equipo norte", room(0).get("name").getAsString());
        edit(activity, R.id.tvDescription, R.id.ivEditDescription, "Visitas de la zona norte");
        assertEquals("Visitas de la zona norte", room(0).get("description").getAsString());

        // Add Luis from the directory.
        activity.findViewById(R.id.ivAddParticipant).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.selectPersonsFragment, nav(activity).getCurrentDestination().getId());
        RecyclerView choices = activity.findViewById(R.id.rvSelectPersons);
        choices.measure(0, 0);
        choices.layout(0, 0, 1000, 3000);
        // Picks the directory's third entry, then confirms the selection.
        choices.findViewHolderForAdapterPosition(2).itemView.performClick();
        activity.findViewById(R.id.btnSelectDone).performClick();
        await(() -> quantity(activity).equals("4 Participantes"));
        assertTrue(room(0).getAsJsonArray("participants").toString().contains("360004"));
        assertNotNull("listed by the directory's name", participant(activity, "Luis Ramírez Soto"));

        // Make Juan an admin, then remove Ana.
        tapParticipant(activity, "Juan");
        // In the participant's dialog, item 0 grants admin rights and item 1 removes the member;
        // accept confirms the choice.
        shadowOf(dialog()).clickOnItem(0);
        accept();
        await(() -> room(0).getAsJsonArray("admins").toString().contains("360002"));
        tapParticipant(activity, "Ana");
        shadowOf(dialog()).clickOnItem(1);
        accept();
        await(() -> quantity(activity).equals("3 Participantes"));
        assertFalse(room(0).getAsJsonArray("participants").toString().contains("360003"));

        // Empty the chat: after the answer is read, back to the room.
        activity.findViewById(R.id.tvEmptyChat).performClick();
        // The first accept confirms emptying the chat. The test then waits for the result dialog's
        // message, and the second accept closes it and returns to the messenger list.
        accept();
        await(() -> dialog().isShowing() && "Se eliminaron los mensajes de la sala".equals(
                ((TextView) dialog().findViewById(android.R.id.message)).getText().toString()));
        accept();
        assertEquals(R.id.messengerFragment, nav(activity).getCurrentDestination().getId());
        assertFalse(server.data("chat").getAsJsonObject().getAsJsonArray("mensajes").toString().contains("sala-1"));
    }

    @Test
    public void editControlsFollowRoomTypeAndAdminRights() {
        // A member who is not an admin still sees the group section but neither the add nor the
        // rename control.
        MainActivity member = openDetails("360002", "Juan Pérez Ruiz", "sala-1");
        assertEquals(View.VISIBLE, member.findViewById(R.id.containerGroup).getVisibility());
        assertEquals(View.GONE, member.findViewById(R.id.ivAddParticipant).getVisibility());
        assertEquals(View.GONE, member.findViewById(R.id.ivEditName).getVisibility());

        // In a one-to-one room, even the user opened here sees no group, description or photo-edit
        // controls.
        MainActivity oneToOne = openDetails("360001", "María López Hernández", "sala-2");
        assertEquals(View.GONE, oneToOne.findViewById(R.id.containerGroup).getVisibility());
        assertEquals(View.GONE, oneToOne.findViewById(R.id.containerDescriptionGroup).getVisibility());
        assertEquals(View.GONE, oneToOne.findViewById(R.id.btnEditPhoto).getVisibility());
    }

    private static File picture(String name, int side) throws Exception {
        // Every fourth pixel on each axis gets a random colour from seed 7, so each run makes the
        // same image. At side 2048 that is 512×512 = 262144 random pixels, enough to keep the PNG
        // above 1 MiB.
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Random random = new Random(7);
        for (int y = 0; y < side; y += 4) {
            for (int x = 0; x < side; x += 4) bitmap.setPixel(x, y, random.nextInt());
        }
        File file = new File(Application360.getContext().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void roomPhotoIsUploadedAndLargePicturesCompressedFirst() throws Exception {
        MainActivity activity = openDetails("360001", "María López Hernández", "sala-1");
        MessengerDetailsFragment fragment = (MessengerDetailsFragment) current(activity);

        File small = picture("pequena.png", 64);
        // Calls the file-picker callback directly with the small PNG, as if the user had chosen
        // it.
        fragment.onRequestHandlePathOz(new PathOz("image/png", small.getPath()), null);
        await(() -> room(0).get("photo").getAsString().endsWith("Photo_chat_sala-1.png"));
        byte[] stored = MessengerRoutes.FILES.get(room(0).get("photo").getAsString());
        // The stored bytes have the same length as the file, so the small picture is uploaded
        // without re-encoding and keeps its .png name.
        assertEquals(small.length(), stored.length);

        File large = picture("grande.png", 2048);
        // The large file is checked to exceed 1 MiB, 1_048_576 bytes, so it goes down the
        // large-picture path.
        assertTrue(large.length() > 1_048_576L);
        fragment.onRequestHandlePathOz(new PathOz("image/png", large.getPath()), null);
        await(() -> room(0).get("photo").getAsString().endsWith("Photo_chat_sala-1.jpg"));
        // The large picture is stored as .jpg with a different length from the original, showing
        // it was re-encoded before upload.
        assertNotEquals(large.length(), MessengerRoutes.FILES.get(room(0).get("photo").getAsString()).length);
        ImageView photo = activity.findViewById(R.id.ivPhotoRoom);
        assertTrue(photo != null);
    }
}
