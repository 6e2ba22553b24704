/*
 * Drives the new-call screen of MainActivity under Robolectric against a StubServer shared by the
 * whole class. It borrows the open, nav, await and shown helpers from WorkReportsFragmentTest.
 * Participants are picked one at a time from the contacts sheet and removed through a confirmation
 * dialog, then the call button is pressed. The test reads the last call the server recorded under
 * work/llamadas and checks it against the text the call screen shows. The server's recorded calls
 * persist across tests, so counts are compared before and after an action rather than against
 * fixed totals.
 */
package com.global.imac.global360.ui.feature.work;

import static com.global.imac.global360.ui.feature.work.WorkReportsFragmentTest.await;
import static com.global.imac.global360.ui.feature.work.WorkReportsFragmentTest.nav;
import static com.global.imac.global360.ui.feature.work.WorkReportsFragmentTest.open;
import static com.global.imac.global360.ui.feature.work.WorkReportsFragmentTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.global.imac.global360.R;
import com.global.imac.global360.TestServer;
import com.global.imac.global360.stub.StubServer;
import com.global.imac.global360.ui.feature.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J1: a group call built from the directory, against the in-process stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewCallFragmentTest {
    /**
     * Started once for the class, and what it records outlives each test, so tests measure sizes
     * relative to what earlier tests left behind.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    /**
     * Reads the calls recorded so far straight from the server's work data, so the last element is
     * the most recent call.
     */
    private static JsonArray calls() {
        return server.data("work").getAsJsonObject().getAsJsonArray("llamadas");
    }

    /**
     * Looks among the fragments beside the current screen in its parent fragment manager for one
     * whose root view has the rvContacts id. It returns null until that sheet is attached, which
     * pickContact polls for.
     */
    private static RecyclerView sheetList(MainActivity activity) {
        return WorkReportsFragmentTest.current(activity).getParentFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.getView().getId() == R.id.rvContacts)
                .map(f -> (RecyclerView) f.getView()).findFirst().orElse(null);
    }

    private static void pickContact(MainActivity activity, int position) {
        activity.findViewById(R.id.btnAgregarParticipante).performClick();
        // Contacts load asynchronously, so this waits until the sheet exists and its adapter holds
        // more than position items.
        await(() -> sheetList(activity) != null && sheetList(activity).getAdapter().getItemCount() > position);
        RecyclerView list = sheetList(activity);
        // A RecyclerView that has never been laid out has no view holders; measuring and laying it
        // out at a fixed 1000 by 2000 size creates them, so findViewHolderForAdapterPosition below
        // does not return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs the work posted by the click, so the chosen contact is in the participant list
        // before the next pick.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Presses the positive button of the newest dialog, then drains the main looper so whatever
     * the confirmation triggers has run.
     */
    private static void accept() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void groupCallWithChosenParticipantsReachesTheCallScreen() {
        MainActivity activity = open("360001", R.id.newCallFragment, null);
        pickContact(activity, 0);
        pickContact(activity, 1);
        pickContact(activity, 2);
        // Position 1 is picked a second time; the count of three below shows the repeat is not
        // added again.
        pickContact(activity, 1);
        RecyclerView participants = activity.findViewById(R.id.rvParticipantes);
        assertEquals(3, participants.getAdapter().getItemCount());

        // Remove the last one, after confirming.
        participants.measure(0, 0);
        participants.layout(0, 0, 1000, 2000);
        participants.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btnDeleteContact).performClick();
        accept();
        assertEquals(2, participants.getAdapter().getItemCount());

        ((TextView) activity.findViewById(R.id.edtAsuntoLlamada)).setText("Revisión semanal");
        activity.findViewById(R.id.btnCall).performClick();
        // The call also needs confirming, and the screen navigates only after the server answers,
        // hence the wait for callFragment2.
        accept();
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.callFragment2);

        JsonObject call = calls().get(calls().size() - 1).getAsJsonObject();
        // Only the two remaining participants are sent, in the order they were picked, and the
        // caller 360001 is not among them.
        assertEquals("[\"360002\",\"360003\"]", call.get("participantes").toString());
        assertTrue(call.get("video").getAsBoolean());
        // The call destination's root view is a TextView listing its arguments as name: value
        // pairs, so the key, the call id the server assigned and the caller id are matched as
        // substrings.
        String text = shown(activity);
        assertTrue(text.contains("apiKey: stand-in-video-key"));
        assertTrue(text.contains("idLlamada: " + call.get("idLlamada").getAsString()));
        assertTrue(text.contains("id360Emisor: 360001"));
    }

    @Test
    public void emptyParticipantListAsksForOneAndCallsNobody() {
        MainActivity activity = open("360001", R.id.newCallFragment, null);
        // Recorded before pressing because earlier tests in the class may already have stored
        // calls.
        int before = calls().size();
        activity.findViewById(R.id.btnCall).performClick();
        // Drains the looper so the toast has been posted before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Agrega un participante", ShadowToast.getTextOfLatestToast());
        assertEquals(before, calls().size());
        assertEquals(R.id.newCallFragment, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void scheduleOpensTheSchedulingScreen() {
        MainActivity activity = open("360001", R.id.newCallFragment, null);
        activity.findViewById(R.id.btnSchedule).performClick();
        // No looper idling is needed here: the destination is already current when performClick
        // returns.
        assertEquals(R.id.scheduledCallFragment, nav(activity).getCurrentDestination().getId());
    }
}
