/*
 * Shows a send-money form for a saved beneficiary, with a dropdown of the user's cards and
 * commission and total fields, and posts a CLABE transfer through TransferBeneficiaryViewModel.
 * initVm chains client information to session to card list, and the list fills the dropdown.
 * Picking a card in the dropdown posts it to getSelectedUserCard; that observer updates the
 * default card, and getUpdatedDefaultCard closes the progress dialog. The send button checks
 * commissions, form rules and the minimum amount, asks for confirmation, then starts the button
 * animation. The ticket-info observer stops the animation, reports the outcome and opens the
 * result screen with the ticket's data.
 */
package com.global.imac.global360.ui.feature.wallet.payments.operations;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import br.com.ilhasoft.support.validation.Validator;

import com.global.imac.global360.R;
import com.global.imac.global360.data.model.dataclasses.responses.mobilecard.CardInfo;
import com.global.imac.global360.data.model.viewmodel.MobileCardViewModel;
import com.global.imac.global360.data.model.viewmodel.wallet.ProsperasViewModel;
import com.global.imac.global360.data.model.viewmodel.wallet.TransferBeneficiaryViewModel;
import com.global.imac.global360.databinding.FragmentTransfersBeneficiaryBinding;
import com.global.imac.global360.ui.adapter.wallet.CardsArrayAdapter;
import com.global.imac.global360.ui.base.BaseFragment;
import com.global.imac.global360.ui.base.InternalDeepLink;
import com.global.imac.global360.util.AlertDialogUtil;

import java.util.List;

public class TransfersBeneficiaryFragment extends BaseFragment {
    private FragmentTransfersBeneficiaryBinding binding;
    private CardsArrayAdapter cardsArrayAdapter;

    private TransferBeneficiaryViewModel transferBeneficiaryViewModel;
    private ProsperasViewModel prosperasViewModel;
    private Validator validator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Used here only to supply the transferBeneficiaryUI object that the layout binds.
        MobileCardViewModel mobileCardViewModel = new ViewModelProvider(requireActivity(), getVmFactory()).get(MobileCardViewModel.class);
        prosperasViewModel = getInstanceViewModelProsperas();
        mobileCardViewModel.setOnBoarding360Repository(getOnBoarding360());
        mobileCardViewModel.setMobileCardRepository(getMobileCardRepository());

        // Activity-scoped, so the selected card, card list and ticket LiveData are shared with
        // other fragments of the activity.
        transferBeneficiaryViewModel = new ViewModelProvider(requireActivity(), getVmFactory()).get(TransferBeneficiaryViewModel.class);
        transferBeneficiaryViewModel.setOnBoarding360Repository(getOnBoarding360());
        transferBeneficiaryViewModel.setMobileCardRepository(getMobileCardRepository());
        binding = FragmentTransfersBeneficiaryBinding.inflate(inflater, container, false);
        binding.setTransferBeneficiaryUi(mobileCardViewModel.getTransferBeneficiaryUI());
        binding.setTransferBeneficiaryName(TransfersBeneficiaryFragmentArgs.fromBundle(requireArguments()).getBeneficiaryName());
        // Setting the lifecycle owner lets LiveData used in the layout's binding expressions
        // update the views.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void initVm() {
        // Starts the commission fetch that the observers in initView display; the send button
        // retries it if it failed.
        prosperasViewModel.getCommissionsServices();
        // Client information opens a session, and the session id triggers the card fetch whose
        // list fills the dropdown.
        transferBeneficiaryViewModel.getClaro360Information().observe(getViewLifecycleOwner(), information -> {
            transferBeneficiaryViewModel.getUserSession(information.getId());
        });

        transferBeneficiaryViewModel.getUserSessionId().observe(getViewLifecycleOwner(), userSessionId -> transferBeneficiaryViewModel.fetchUserCards());
        // A card picked in the dropdown becomes the server's default card through this call.
        transferBeneficiaryViewModel.getSelectedUserCard().observe(getViewLifecycleOwner(), info -> {
            transferBeneficiaryViewModel.updateDefaultCard(info.getId());
        });

        // Closes the dialog opened when the dropdown text changed; a false result also shows an
        // alert, and the dialog closes either way.
        transferBeneficiaryViewModel.getUpdatedDefaultCard().observe(getViewLifecycleOwner(), updated -> {
            if (!updated) {
                AlertDialogUtil.showAlertDialog(requireContext(), "Tarjeta seleccionada", "Error al actualizar la tarjeta por defecto", "Entendido");
            }
            AlertDialogUtil.hideProgressDialog360();
        });
        // Non-empty lists fill or refresh the dropdown; an empty or null list offers to open the
        // cards screen through the deep link.
        transferBeneficiaryViewModel.getUserCardList().observe(getViewLifecycleOwner(), list -> {
            if (list != null && !list.isEmpty()) {
                setPaymentsAdapter(list);
            } else {
                AlertDialogUtil.showAlertDialog(requireContext(), "Enviar dinero", "No tiene un método de pago registrado, lo invitamos a registrar una tarjeta para poder enviar dinero a sus beneficiarios y proveedores.", "Entendido", () -> {
                    navigate(InternalDeepLink.DeepLinkArgs.Builder().setNameNavigation("myapp://walletMyCards").build());
                });
            }
        });

        transferBeneficiaryViewModel.getTicketInfo().observe(getViewLifecycleOwner(), info -> {
            // Stops the progress animation started on confirmation, before the outcome is shown.
            binding.btnSendTransfer.revertAnimation();
            // Navigation to the result screen waits until the user dismisses this alert, and the
            // result screen then gets the ticket's values.
            AlertDialogUtil.showAlertDialog(requireContext(), "Enviar dinero", info.isSuccess() ? "Transferencia exitosa" : "Ocurrio un problema al realizar la operación", "Entendido", () -> {
                TransfersBeneficiaryFragmentDirections.ActionTransfersBeneficiaryFragmentToTransactionResultFragment directionsResult = TransfersBeneficiaryFragmentDirections.actionTransfersBeneficiaryFragmentToTransactionResultFragment();
                directionsResult.setWithAppBar(true);
                directionsResult.setSuccess(info.isSuccess());
                directionsResult.setMount(info.getTotal());
                directionsResult.setConcept(info.getTitle());
                directionsResult.setDate(info.getDate());
                directionsResult.setType(info.getType());
                directionsResult.setReference(info.getReference());

                Navigation.findNavController(requireView()).navigate(directionsResult);

            });
        });
    }

    @Override
    public void initView() {
        validator = new Validator(binding);
        binding.btnSendTransfer.setOnClickListener(view -> {
            if (prosperasViewModel.isErrorToGetCommissions()) {
                prosperasViewModel.getCommissionsServices();
                Toast.makeText(requireContext(), "Obteniendo comisiones", Toast.LENGTH_SHORT).show();
                return;
            }

            // An invalid form returns here with no alert, unlike the minimum-amount check below.
            if (!validator.validate()) return;
            if (!prosperasViewModel.validateAmountToTransfer(binding.etTransferImportAmount.getText().toString())) {
                AlertDialogUtil.showAlertDialog(requireContext(), "BajaCalifornia 360", "La cantidad minima a transferir es de $" + prosperasViewModel.getMinimumToTransfer().getValue() + " MXN", "Entendido");
                return;
            }

            AlertDialogUtil.showAlertDialog(requireContext(), "Enviar Dinero", "Se realizara una transferencia de $" + binding.etTransferImportAmount.getText() + "MXN\n¿Desea continuar?", "SI", "NO", () -> {
                binding.btnSendTransfer.startAnimation();
                // The amount is parsed as a double and sent with the typed concept and the
                // beneficiary id from the navigation arguments; the outcome arrives later through
                // getTicketInfo.
                transferBeneficiaryViewModel.postTransferClabe(
                        Double.parseDouble(binding.etTransferImportAmount.getText().toString()),
                        binding.etTransferConcept.getText().toString(),
                        TransfersBeneficiaryFragmentArgs.fromBundle(requireArguments()).getBeneficiaryId());
            }, () -> {
            });
        });

        // Leaving needs a second confirmation; "Cancelar" runs an empty callback and keeps the
        // form.
        binding.btnCancelTransfer.setOnClickListener(view -> {
            AlertDialogUtil.showAlertDialog(requireContext(), "Tarjetas", "¿Desea finalizar el proceso de envío de dinero?", "Finalizar", "Cancelar", () -> {
                Navigation.findNavController(requireView()).popBackStack();
            }, () -> {
            });
        });

        prosperasViewModel.getCommission().observe(getViewLifecycleOwner(), commission -> {
            binding.etCommissionToTransfer.setText(commission + " %");
        });

        // Recomputing on a percentage change keeps the total right when commissions arrive after
        // the amount was typed.
        prosperasViewModel.getCommissionInPercentage().observe(getViewLifecycleOwner(), percentage -> {
            calculateTotalToPay();
        });

        // Every amount edit recomputes the displayed total.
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
        binding.etTotalToPay.setText(prosperasViewModel.addCommissionToTotal(binding.etTransferImportAmount.getText().toString()) + " MXN");
    }

    /**
     * The first list creates the adapter and the text watcher; later lists only update the
     * existing adapter, so the watcher is installed once.
     */
    private void setPaymentsAdapter(List<CardInfo> cardInfos) {
        if (cardsArrayAdapter != null) {
            cardsArrayAdapter.update(cardInfos);
            return;
        }
        cardsArrayAdapter = new CardsArrayAdapter(requireContext(), R.layout.item_card_in_list, cardInfos);
        binding.spnTransferCard.setAdapter(cardsArrayAdapter);
        binding.spnTransferCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The dialog opens on every text change and is closed by the getUpdatedDefaultCard
                // observer once the default-card update reports back.
                AlertDialogUtil.showProgressDialog360(requireContext());
                // The first card whose selector name equals the dropdown text is posted; postValue
                // delivers it to the observer on the main thread later.
                cardInfos.stream()
                        .filter(info -> info.getSelectorName().equals(s.toString()))
                        .findFirst()
                        .ifPresent(info -> transferBeneficiaryViewModel.getSelectedUserCard().postValue(info));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
