/*
 * Builds a SPEI transfer form that can be prefilled and locked from navigation arguments, shows
 * the user's cards, and sends the transfer through MobileCardViewModel. onCreateView connects the
 * view models to their repositories and builds the form validator. initView starts loading
 * commissions, keeps a progress dialog up until the card list arrives, and installs the send
 * button's checks. initVm chains client information to session id to card list, so the default
 * card ends up in cardDefault. The send button confirms and then calls sendTransfer, which
 * navigates to the result screen on every path, with success set only when the status is
 * "success".
 */
package com.global.imac.global360.ui.feature.wallet.payments.operations;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.ilhasoft.support.validation.Validator;

import com.global.imac.global360.R;
import com.global.imac.global360.data.model.dataclasses.interfaces.OnClickItem;
import com.global.imac.global360.data.model.dataclasses.requests.mobilecard.TransferSpeiDirectRquest;
import com.global.imac.global360.data.model.dataclasses.responses.mobilecard.CardInfo;
import com.global.imac.global360.data.model.viewmodel.MobileCardViewModel;
import com.global.imac.global360.data.model.viewmodel.home.navigation.MainHomeViewModel;
import com.global.imac.global360.data.model.viewmodel.wallet.ProsperasViewModel;
import com.global.imac.global360.data.model.viewmodel.wallet.SelectPaymentViewModel;
import com.global.imac.global360.data.remote.PaymentRepositoryImpl;
import com.global.imac.global360.databinding.FragmentTransferSpeiDirectBinding;
import com.global.imac.global360.ui.adapter.wallet.lx.CardsAdapter;
import com.global.imac.global360.ui.base.BaseFragment;
import com.global.imac.global360.ui.base.InternalDeepLink;
import com.global.imac.global360.util.AlertDialogUtil;
import com.global.imac.global360.util.DateFormato;
import com.global.imac.global360.util.ListUtils;
import com.global.imac.global360.util.LiveDataUtil;
import com.global.imac.global360.util.NumberUtil;
import com.global.imac.global360.util.StringsUtils;
import com.global.imac.global360.util.UtilsSpinner;

import io.vavr.control.Try;

import java.util.Arrays;
import java.util.stream.Collectors;

import timber.log.Timber;

/**
 * Implements OnClickItem so that CardsAdapter can report a tapped card back to click.
 */
public class TransferSpeiDirectFragment extends BaseFragment implements OnClickItem<CardInfo> {
    private FragmentTransferSpeiDirectBinding binding;
    /**
     * Activity-scoped, so this instance and its state are shared with other fragments of the same
     * activity; sendTransfer posts the transfer through it.
     */
    private MobileCardViewModel mobileCardViewModel;
    private SelectPaymentViewModel selectPaymentViewModel;
    private ProsperasViewModel prosperasViewModel;
    /**
     * Scoped to the navigation_wallet graph, so its session id outlives this screen; sendTransfer
     * reads the session token from it.
     */
    private MainHomeViewModel viewModel;
    /**
     * Created in initAdapterCards; the card-list observer calls updateItems on it, so it must
     * exist before the first list arrives.
     */
    private CardsAdapter cardsAdapter;
    private Validator validator;

    //Tarjeta seleccionada por defecto
    private CardInfo cardDefault;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTransferSpeiDirectBinding.inflate(inflater, container, false);

        mobileCardViewModel = new ViewModelProvider(requireActivity(), getVmFactory()).get(MobileCardViewModel.class);
        selectPaymentViewModel = new ViewModelProvider(requireActivity(), getVmFactory()).get(SelectPaymentViewModel.class);
        prosperasViewModel = getInstanceViewModelProsperas();

        // The repositories must be set before any fetch in initVm or click runs, because the view
        // model calls through them.
        selectPaymentViewModel.setOnBoarding360Repository(getOnBoarding360());
        selectPaymentViewModel.setOnBoarding360RepositoryBase(getOnBoarding360());
        selectPaymentViewModel.setMobileCardRepository(getMobileCardRepository());

        viewModel = getViewModelByVMStoreOwnerGraphId(R.id.navigation_wallet, MainHomeViewModel.class);
        viewModel.setPaymentRepository(getPaymentRepository());
        viewModel.setPaymentRepositoryImpl(new PaymentRepositoryImpl(getPaymentRepository()));

        // The validator checks the rules declared on the bound form fields; the send handler calls
        // validate() before anything is sent.
        validator = new Validator(binding);
        validator.enableFormValidationMode();

        mobileCardViewModel.setMobileCardRepository(getMobileCardRepository());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Results reach the commission observers in initVm; a failure is recorded so that the send
        // button can retry instead of sending.
        prosperasViewModel.getCommissionsServices();
        // This dialog stays up until the card-list observer hides it, whether the list is empty or
        // not.
        AlertDialogUtil.showProgressDialog360(requireContext());
        initAdapterCards();
        // Once profile information is present, this requests the session id that sendTransfer
        // later reads from this view model.
        LiveDataUtil.observerNoNull(viewModel.getProfileInformation(), getViewLifecycleOwner(), information -> viewModel.getSessionId());
        // Las entradas de banksCodes tienen la forma "codigo-nombre"
        UtilsSpinner.setOptions(binding.spBank, Arrays.stream(requireContext().getResources().getStringArray(R.array.banksCodes)).map(entry -> entry.split("-")[1]).collect(Collectors.toList()));
        // Filled after the bank options, which clear the bank field when they are set.
        sendDataOfArgs();
        // The checks run in a fixed order, and each failing check stops the handler: commissions
        // loaded, form rules, minimum amount, card loaded, then confirmation.
        binding.btnSendTransfer.setOnClickListener(view -> {
            if (prosperasViewModel.isErrorToGetCommissions()) {
                prosperasViewModel.getCommissionsServices();
                Toast.makeText(requireContext(), "Obteniendo comisiones", Toast.LENGTH_SHORT).show();
                return;
            }

            if (!validator.validate()) {
                AlertDialogUtil.showAlertDialog(requireContext(), "BajaCalifornia 360", "Datos incompletos", "Entendido");
                return;
            }

            // For example, with a minimum of 50 an amount of "49.5" fails and the alert quotes the
            // 50 from the same LiveData.
            if (!validateAmountTransfer()) {
                AlertDialogUtil.showAlertDialog(requireContext(), "BajaCalifornia 360", "La cantidad minima a transferir es de $" + prosperasViewModel.getMinimumToTransfer().getValue() + " MXN", "Entendido");
                return;
            }


            // cardDefault stays null until a non-empty card list has arrived, so a quick tap
            // before then lands here.
            if (cardDefault == null) {
                AlertDialogUtil.showAlertDialog(requireContext(), "Transferencia", "Sus tarjetas aún no se han cargado, intente de nuevo", "Entendido");
                return;
            }
            // Only "SI" runs sendTransfer; the "NO" callback is empty and leaves the form as it
            // is.
            AlertDialogUtil.showAlertDialog(requireContext(), "Transferencia", "Se realizara una transferencia de $" + binding.etTransferImportAmount.getText() + "MXN con la tarjeta " + cardDefault.getLast4() + "\n¿Desea continuar?", "SI", "NO", this::sendTransfer, () -> {
            });
        });

        binding.btnCancelTransfer.setOnClickListener(view -> popBackStack());
        binding.tvAddPaymentMethod.setOnClickListener(view -> Navigation.findNavController(requireView()).navigate(SelectPaymentFragmentDirections.actionSelectPaymentFragmentToAddCardFragment()));
    }

    @Override
    public void initVm() {
        // Each client-information emission opens a session by its id, and each session id triggers
        // a card fetch, so the card list always follows a fresh session.
        selectPaymentViewModel.getClaro360Information().observe(getViewLifecycleOwner(), information -> selectPaymentViewModel.getUserSession(information.getId()));
        selectPaymentViewModel.getUserSessionId().observe(getViewLifecycleOwner(), id -> {
            selectPaymentViewModel.fetchUserCards();
        });
        // Every list emission closes the progress dialog, whether it was opened by initView or by
        // click.
        selectPaymentViewModel.getUserCardList().observe(getViewLifecycleOwner(), list -> {
            AlertDialogUtil.hideProgressDialog360();
            if (list == null || list.isEmpty()) {
                AlertDialogUtil
                        .showAlertDialog(requireContext(), "Transferencia", "No tiene un método de pago registrado, lo invitamos a registrar una tarjeta para proceder con el pago", "Entendido", () -> {
                            navigate(InternalDeepLink.DeepLinkArgs.Builder().setNameNavigation("myapp://walletMyCards").build());
                        });

            } else {
                // The first card whose isDefaultCard is true is taken, so a later duplicate flag
                // is ignored.
                cardDefault = ListUtils.lookingForTheFirst(list, CardInfo::isDefaultCard);
                // With none flagged, the provider charges the first card, so that one is named.
                if (cardDefault == null) cardDefault = list.get(0);
                cardsAdapter.updateItems(list);
            }
        });

        prosperasViewModel.getCommission().observe(getViewLifecycleOwner(), commission -> {
            binding.etCommissionToTransfer.setText(commission + " %");
        });

        // Recomputing when the percentage arrives keeps the total right even if the amount was
        // typed, or prefilled, before commissions loaded.
        prosperasViewModel.getCommissionInPercentage().observe(getViewLifecycleOwner(), percentage -> {
            calculateTotalToPay();
        });

        // setText in sendDataOfArgs also fires this watcher, so a prefilled amount gets a total
        // straight away.
        binding.etTransferImportAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable value) {
                calculateTotalToPay();
            }
        });
    }

    public void calculateTotalToPay() {
        // The view model adds the commission to the raw amount text; the result is only displayed,
        // and sendTransfer sends the amount field, not this total.
        binding.etTotalToPay.setText(prosperasViewModel.addCommissionToTotal(binding.etTransferImportAmount.getText().toString()) + " MXN");
    }


    /**
     * Scans the "code-name" entries and returns the numeric prefix of the first entry whose text
     * contains nameBank; for example "123-Banco X" with "Banco X" gives 123. It returns -1 when
     * nothing matches, and Try turns any thrown exception, such as a non-numeric code, into -1
     * too.
     */
    public Integer getCodeBank(String nameBank) {
        return Try.of(() -> {
            for (String entry : requireContext().getResources().getStringArray(R.array.banksCodes)) {
                if (entry.contains(nameBank)) {
                    return Integer.valueOf(entry.split("-")[0]);
                }
            }
            return -1;
        }).getOrElse(-1);
    }

    /**
     * Each non-empty argument fills its field and disables it, so the user cannot change what the
     * caller supplied; an empty argument leaves its field editable.
     */
    public void sendDataOfArgs() {
        TransferSpeiDirectFragmentArgs transferSpeiDirectFragmentArgs = TransferSpeiDirectFragmentArgs.fromBundle(requireArguments());
        String nameBank = transferSpeiDirectFragmentArgs.getNameBank();
        String nameBeneficiary = transferSpeiDirectFragmentArgs.getNameBeneficiary();
        String concept = transferSpeiDirectFragmentArgs.getConcept();
        String numberCard = transferSpeiDirectFragmentArgs.getNumberCard();
        String toPay = transferSpeiDirectFragmentArgs.getToPay();

        if (!StringsUtils.isEmpty(nameBank)) {
            binding.spBank.setText(nameBank);
            binding.spBank.setEnabled(false);
        }
        if (!StringsUtils.isEmpty(nameBeneficiary)) {
            binding.etDestinatarioName.setText(nameBeneficiary);
            binding.etDestinatarioName.setEnabled(false);
        }
        if (!StringsUtils.isEmpty(concept)) {
            binding.etTransferConcept.setText(concept);
            binding.etTransferConcept.setEnabled(false);
        }
        // A card number must also be all digits to be accepted; otherwise the field stays empty
        // and editable.
        if (!StringsUtils.isEmpty(numberCard) && NumberUtil.isNumber(numberCard)) {
            binding.etNumeroTarjeta.setText(numberCard);
            binding.etNumeroTarjeta.setEnabled(false);
        }
        if (!StringsUtils.isEmpty(toPay)) {
            binding.etTransferImportAmount.setText(toPay);
            binding.etTransferImportAmount.setEnabled(false);
        }
    }


    /**
     * A vertical list whose adapter sends taps back to click.
     */
    public void initAdapterCards() {
        cardsAdapter = new CardsAdapter(this);
        binding.rvPaymentMethod.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvPaymentMethod.setAdapter(cardsAdapter);
    }


    /**
     * Two server steps run in order: a session token is fetched first, and then the default card
     * is changed using that token. Either failure shows an alert and hides the dialog. On success
     * the cards are refetched, and the list observer re-derives cardDefault from the new flags.
     */
    @Override
    public void click(CardInfo item) {
        Timber.d("clickCard> " + item);

        AlertDialogUtil.showProgressDialog360(requireContext());
        selectPaymentViewModel.getSessionIdService((success, message, response) -> {
            if (!success) {
                AlertDialogUtil.showAlertDialog(requireContext(), "Transferencia", "Ocurrio un error, al seleccionar tarjeta", "Entendido");
                AlertDialogUtil.hideProgressDialog360();
                return;
            }
            selectPaymentViewModel.changeDefaultCardService(response.getSessionToken(), item.getId(), (changed, changeMessage, changeResponse) -> {
                if (!changed) {
                    AlertDialogUtil.showAlertDialog(requireContext(), "Transferencia", "Ocurrio un error, al seleccionar tarjeta", "Entendido");
                    AlertDialogUtil.hideProgressDialog360();
                    return;
                }
                selectPaymentViewModel.fetchUserCards();
                AlertDialogUtil.hideProgressDialog360();
            });
        });
    }

    /**
     * The request is built from the current form text, with a fixed account type of 3 and the bank
     * code resolved from the bank field's text.
     */
    public void sendTransfer() {
        TransferSpeiDirectRquest request = new TransferSpeiDirectRquest();
        request.setConcept(binding.etTransferConcept.getText().toString());
        request.setAmount(binding.etTransferImportAmount.getText().toString());
        request.setAccountType(3);
        request.setName(binding.etDestinatarioName.getText().toString());
        request.setKeyAccount(binding.etNumeroTarjeta.getText().toString());
        // When no bank entry matches, getCodeBank gives -1 and that value is sent as the code.
        request.setBankCode(getCodeBank(binding.spBank.getText().toString()));


        // The token comes from the graph-scoped session requested in initView; the callback
        // handles both a null response and an error status.
        mobileCardViewModel.transferSpeiDirectService(viewModel.getUserSessionId().getValue().getSessionToken(), request, (success, response) -> {
            Log.e("Response Transfer", String.valueOf(response));
            // The result directions start with success false so that both error branches below can
            // navigate without changing them; the account key is shown as the reference.
            TransferSpeiDirectFragmentDirections.ActionTransferSpeiDirectFragmentToTransactionResultFragment directionsResult = TransferSpeiDirectFragmentDirections.actionTransferSpeiDirectFragmentToTransactionResultFragment();
            directionsResult.setWithAppBar(true);
            directionsResult.setSuccess(false);
            directionsResult.setMount(request.getAmount());
            directionsResult.setConcept(request.getConcept());
            directionsResult.setDate(DateFormato.getDateCurrentYearMonthDay());
            directionsResult.setType("TRANSFER");
            directionsResult.setReference(request.getKeyAccount());


            // A null response shows a generic alert and still opens the result screen as a
            // failure.
            if (response == null) {
                AlertDialogUtil.showAlertDialog(requireContext(), "Error", "Ocurrio un Error", "Entendido");
                navigate(directionsResult);
                return;
            }

            // Any status other than exactly "success" shows the server's message and opens the
            // failure result.
            if (!response.getStatus().equals("success")) {
                AlertDialogUtil.showAlertDialog(requireContext(), "Error", response.getMessage(), "Entendido");
                navigate(directionsResult);
                return;
            }

            directionsResult.setSuccess(true);
            navigate(directionsResult);
        });
    }

    /**
     * Returns false when the amount text is not a float; otherwise it compares the amount with the
     * minimum, so "100" against a minimum of 50 passes.
     */
    public boolean validateAmountTransfer() {
        if (!NumberUtil.isNumberFloat(binding.etTransferImportAmount.getText().toString())) {
            return false;
        }

        return Float.valueOf(binding.etTransferImportAmount.getText().toString()) >= prosperasViewModel.getMinimumToTransfer().getValue();
    }
}
