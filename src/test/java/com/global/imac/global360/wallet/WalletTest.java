/*
 * Tests the wallet's cards page, the transfer to a beneficiary and the SPEI transfer by clicking
 * through the app's real fragments. Each test checks both what the screens show and what the
 * server stored. Every test signs in fresh through WalletTestSupport, which resets the seeded
 * wallet user, and view() always looks in the fragment the NavController currently shows, so it
 * follows navigation. Most tests open my cards first and wait for two cards, then navigate to a
 * transfer screen with arguments, answer its alerts with press() and read the result page's
 * arguments.
 */
package com.global.imac.global360.wallet;

import static com.global.imac.global360.wallet.WalletTestSupport.await;
import static com.global.imac.global360.wallet.WalletTestSupport.current;
import static com.global.imac.global360.wallet.WalletTestSupport.dialog;
import static com.global.imac.global360.wallet.WalletTestSupport.externalUsers;
import static com.global.imac.global360.wallet.WalletTestSupport.nav;
import static com.global.imac.global360.wallet.WalletTestSupport.open;
import static com.global.imac.global360.wallet.WalletTestSupport.press;
import static com.global.imac.global360.wallet.WalletTestSupport.walletUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.global.imac.global360.R;
import com.global.imac.global360.TestServer;
import com.global.imac.global360.stub.LoginRoutes;
import com.global.imac.global360.stub.StubServer;
import com.global.imac.global360.ui.feature.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** G1–G3: my cards and the two transfers, through the real screens, against the stand-in provider. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private MainActivity activity;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void signIn() throws Exception {
        activity = WalletTestSupport.startSignedIn();
    }

    private View view(int id) {
        // Reads the current destination's view on each call, so a helper called after navigation
        // finds the new screen's widgets.
        return current(activity).requireView().findViewById(id);
    }

    private int cardsShown() {
        RecyclerView.Adapter<?> adapter = ((ViewPager2) view(R.id.vpMyCardsCards)).getAdapter();
        // Returns -1 while no adapter is set, so awaits that compare the count keep waiting
        // instead of failing on null.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private void openMyCards() throws InterruptedException {
        open(activity, "myapp://walletMyCards");
        // The seeded wallet user has two cards, so waiting for both makes sure the cards request
        // has answered.
        await(() -> cardsShown() == 2);
    }

    /** A row of the cards list (shown as a list first), laid out so that its actions can be tapped. */
    private View row(int position, int action) {
        // The card actions live in the list style. The toggle is clicked only when the list is
        // hidden, so a second call does not switch back.
        if (view(R.id.rvCarsListStyle).getVisibility() != View.VISIBLE) view(R.id.tvCarsStyle).performClick();
        RecyclerView list = (RecyclerView) view(R.id.rvCarsListStyle);
        // Under Robolectric the list gets no layout pass by itself, and
        // findViewHolderForAdapterPosition returns null until one is done. The list is therefore
        // measured and laid out on a 1000 by 1000 area.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(action);
    }

    /** G1: the seeded cards list, a card opens for editing, one is deleted, then all; beneficiaries open. */
    @Test
    public void myCardsListDeleteOneAndAll() throws Exception {
        openMyCards();
        assertEquals(View.VISIBLE, view(R.id.vpMyCardsCards).getVisibility());

        row(0, R.id.tvCardEdit).performClick();
        WalletTestSupport.idle();
        assertEquals(R.id.addCardFragment, nav(activity).getCurrentDestination().getId());
        // The editor receives the masked number of card 0 as an argument.
        assertEquals("4152 **** **** 1234", current(activity).requireArguments().getString("maskNumber"));
        nav(activity).popBackStack();
        // After popping back, the fragment's view is rebuilt, so both the view and the reloaded
        // count are awaited.
        await(() -> current(activity).getView() != null && cardsShown() == 2);

        // Deleting position 1 leaves "card-1", which is checked below, on the server. Two alerts
        // follow: the question and the result.
        row(1, R.id.tvCardDelete).performClick();
        press("¿Desea eliminar la tarjeta?", DialogInterface.BUTTON_POSITIVE);
        press("Su tarjeta fue eliminada.", DialogInterface.BUTTON_POSITIVE);
        await(() -> walletUser().getAsJsonArray("cards").size() == 1 && cardsShown() == 1);
        assertEquals("the list stays as chosen", View.VISIBLE, view(R.id.rvCarsListStyle).getVisibility());
        assertEquals("card-1", walletUser().getAsJsonArray("cards").get(0).getAsJsonObject().get("id").getAsString());

        view(R.id.btnMyCardsDeleteAll).performClick();
        press("¿Desea eliminar todas las tarjetas?", DialogInterface.BUTTON_POSITIVE);
        dialog("Las tarjetas fueron eliminadas correctamente");
        // With no cards left, the cards container is hidden with GONE, and the server's list is
        // empty.
        await(() -> view(R.id.rltCardsContainer).getVisibility() == View.GONE);
        assertEquals(0, walletUser().getAsJsonArray("cards").size());

        view(R.id.crdMyCardsNewCard).performClick();
        WalletTestSupport.idle();
        assertEquals(R.id.addCardFragment, nav(activity).getCurrentDestination().getId());
        nav(activity).popBackStack();
        await(() -> current(activity).getView() != null);
        view(R.id.crdMyCardsBeneficiary).performClick();
        assertEquals(R.id.beneficiaryListFragment, nav(activity).getCurrentDestination().getId());
    }

    /** G1, the complete-profile gate: a user the provider lacks is sent to edit the profile. */
    @Test
    public void myCardsAsksForTheProfileWhenTheProviderLacksTheUser() throws Exception {
        // Removing the user from the provider's registered users is what triggers the gate when my
        // cards opens.
        externalUsers().remove(WalletTestSupport.ID360);
        open(activity, "myapp://walletMyCards");
        press("Es necesario que actualize su perfil", DialogInterface.BUTTON_POSITIVE);
        assertEquals(R.id.userProfileFragment, nav(activity).getCurrentDestination().getId());
        // A visible send button shows that the profile page opened in edit mode.
        await(() -> view(R.id.btnEnviarData).getVisibility() == View.VISIBLE);
    }

    private void openTransferToBeneficiary() throws InterruptedException {
        // My cards is opened first, and the later popBackStack to myCardsFragment returns to it.
        openMyCards();
        openTransfer();
    }

    private void openTransfer() throws InterruptedException {
        Bundle args = new Bundle();
        args.putString("beneficiaryName", "Juan Pérez");
        args.putString("beneficiaryId", "ben-7");
        open(activity, R.id.transfersBeneficiaryFragment, args);
        // Both the card adapter and the commission are awaited before typing, because the screen
        // fills them after it opens.
        await(() -> ((AutoCompleteTextView) view(R.id.spnTransferCard)).getAdapter() != null
                && "2.5 %".equals(((EditText) view(R.id.etCommissionToTransfer)).getText().toString()));
    }

    /** G2: the chosen card becomes the default, the commission is added, the transfer is recorded with its card. */
    @Test
    public void transferToBeneficiaryWithTheChosenCard() throws Exception {
        openTransferToBeneficiary();
        ((AutoCompleteTextView) view(R.id.spnTransferCard)).setText("MASTERCARD **** 5678");
        // Choosing the second card by its label makes it the server's default, which is awaited
        // here through its defaultCard flag.
        await(() -> walletUser().getAsJsonArray("cards").get(1).getAsJsonObject().get("defaultCard").getAsBoolean());
        ((EditText) view(R.id.etTransferImportAmount)).setText("100");
        ((EditText) view(R.id.etTransferConcept)).setText("Renta");
        // 100 plus a 2.5 % commission is 102.50, shown with two decimals and the currency.
        assertEquals("102.50 MXN", ((EditText) view(R.id.etTotalToPay)).getText().toString());

        view(R.id.btnSendTransfer).performClick();
        press("Se realizara una transferencia de $100MXN", DialogInterface.BUTTON_POSITIVE);
        press("Transferencia exitosa", DialogInterface.BUTTON_POSITIVE);
        assertEquals(R.id.transactionResultFragment, nav(activity).getCurrentDestination().getId());
        Bundle result = current(activity).requireArguments();
        // The result page gets the total including commission, while the stored transfer keeps the
        // 100 amount and the 2.5 commission apart.
        assertEquals("102.50", result.getString("mount"));
        assertTrue(result.getBoolean("success"));

        JsonObject transfer = walletUser().getAsJsonArray("transfers").get(0).getAsJsonObject();
        assertEquals(100, transfer.get("amount").getAsDouble(), 0);
        assertEquals(2.5, transfer.get("commission").getAsDouble(), 0);
        // "card-2" is the card chosen above, the second in the server's list.
        assertEquals("card-2", transfer.get("cardId").getAsString());
        assertEquals("ben-7", transfer.get("beneficiaryId").getAsString());
        assertEquals(transfer.get("reference").getAsString(), result.getString("reference"));

        // opened again, the screen shows no earlier result; a second transfer shows its own
        nav(activity).popBackStack(R.id.myCardsFragment, false);
        openTransfer();
        // No alert still showing may carry a success message, so a leftover result cannot be
        // mistaken for the new one.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(shown -> shown.isShowing() && shown instanceof AlertDialog
                && String.valueOf(shadowOf((AlertDialog) shown).getMessage()).contains("Transferencia exitosa")));
        ((AutoCompleteTextView) view(R.id.spnTransferCard)).setText("MASTERCARD **** 5678");
        ((EditText) view(R.id.etTransferImportAmount)).setText("60");
        ((EditText) view(R.id.etTransferConcept)).setText("Luz");
        view(R.id.btnSendTransfer).performClick();
        press("Se realizara una transferencia de $60MXN", DialogInterface.BUTTON_POSITIVE);
        press("Transferencia exitosa", DialogInterface.BUTTON_POSITIVE);
        JsonObject second = walletUser().getAsJsonArray("transfers").get(1).getAsJsonObject();
        // The result page must show the second transfer's reference, not the first's.
        assertEquals(second.get("reference").getAsString(), current(activity).requireArguments().getString("reference"));
    }

    /** G2: an amount under the provider's minimum is refused and nothing is sent. */
    @Test
    public void transferUnderTheMinimumIsRefused() throws Exception {
        openTransferToBeneficiary();
        ((EditText) view(R.id.etTransferImportAmount)).setText("10");
        ((EditText) view(R.id.etTransferConcept)).setText("Renta");
        ((AutoCompleteTextView) view(R.id.spnTransferCard)).setText("VISA **** 1234");
        view(R.id.btnSendTransfer).performClick();
        // 10 is below the minimum of 50.0 given in the message. The empty transfers list shows
        // that nothing reached the server.
        dialog("La cantidad minima a transferir es de $50.0 MXN");
        assertEquals(0, walletUser().getAsJsonArray("transfers").size());
    }

    private Bundle speiArgs() {
        Bundle args = new Bundle();
        args.putString("nameBank", "BBVA MEXICO");
        args.putString("nameBeneficiary", "Pedro Ruiz");
        args.putString("concept", "Pago de servicio");
        args.putString("numberCard", "012180001234567891");
        // The "toPay" value of 200 becomes the prefilled amount, and with 2.5 % the total is
        // 205.00.
        args.putString("toPay", "200");
        return args;
    }

    /** G3: prefilled and locked fields, the default card named, the transfer reaches the provider. */
    @Test
    public void speiTransferWithTheDefaultCard() throws Exception {
        openMyCards();
        open(activity, R.id.transferSpeiDirectFragment, speiArgs());
        // The fields are read only once the payment methods list shows both seeded cards and the
        // commission has loaded.
        await(() -> ((RecyclerView) view(R.id.rvPaymentMethod)).getAdapter().getItemCount() == 2
                && "2.5 %".equals(((EditText) view(R.id.etCommissionToTransfer)).getText().toString()));
        // The account field is filled from the arguments and locked.
        assertFalse(view(R.id.etNumeroTarjeta).isEnabled());
        assertEquals("205.00 MXN", ((EditText) view(R.id.etTotalToPay)).getText().toString());

        view(R.id.btnSendTransfer).performClick();
        // The confirmation names the default card by its last four digits, those of card-1, which
        // the stored transfer also records.
        press("con la tarjeta 1234", DialogInterface.BUTTON_POSITIVE);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.transactionResultFragment);
        assertTrue(current(activity).requireArguments().getBoolean("success"));

        JsonArray transfers = walletUser().getAsJsonArray("transfers");
        JsonObject transfer = transfers.get(0).getAsJsonObject();
        assertEquals(200, transfer.get("amount").getAsDouble(), 0);
        assertEquals("card-1", transfer.get("cardId").getAsString());
        // The stored bank code 12 agrees with the leading "012" of the account key passed as
        // numberCard.
        assertEquals(12, transfer.getAsJsonObject("spei").get("bankCode").getAsInt());
        assertEquals("012180001234567891", transfer.getAsJsonObject("spei").get("keyAccount").getAsString());
    }

    /** G3: a card tapped while the provider's session cannot be had says so and leaves the default card. */
    @Test
    public void speiCardTappedWithoutASessionShowsTheError() throws Exception {
        openMyCards();
        open(activity, R.id.transferSpeiDirectFragment, speiArgs());
        RecyclerView cards = (RecyclerView) view(R.id.rvPaymentMethod);
        await(() -> cards.getAdapter().getItemCount() == 2);
        StubServer server = TestServer.start();
        // Every session request now fails on the server with an exception, so choosing a card
        // cannot get a session.
        server.on("POST", "/pagos/sesion", (body, query, path) -> {
            throw new IllegalStateException("sin servicio");
        });
        try {
            // This needs the same manual layout as row() before a view holder can be found.
            cards.measure(0, 0);
            cards.layout(0, 0, 1000, 1000);
            cards.findViewHolderForAdapterPosition(1).itemView.performClick();
            press("Ocurrio un error, al seleccionar tarjeta", DialogInterface.BUTTON_POSITIVE);
            // The second card's defaultCard flag stays false, so the failed tap changed nothing on
            // the server.
            assertFalse(walletUser().getAsJsonArray("cards").get(1).getAsJsonObject().get("defaultCard").getAsBoolean());
        } finally {
            // This runs even when an assertion fails, so the override of the session route does
            // not reach later tests.
            LoginRoutes.register(server);
        }
    }

    /** G3: without cards the user is sent to add one in my cards. */
    @Test
    public void speiTransferWithoutCardsGoesBackToMyCards() throws Exception {
        openMyCards();
        // The cards are emptied only after my cards has loaded its two. The SPEI screen is then
        // the one that meets an empty list and sends the user back.
        walletUser().add("cards", new JsonArray());
        open(activity, R.id.transferSpeiDirectFragment, speiArgs());
        press("No tiene un método de pago registrado", DialogInterface.BUTTON_POSITIVE);
        assertEquals(R.id.myCardsFragment, nav(activity).getCurrentDestination().getId());
    }
}
