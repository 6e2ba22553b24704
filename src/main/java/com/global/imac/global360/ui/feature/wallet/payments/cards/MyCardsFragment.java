/*
 * Shows the user's saved payment cards, either as a swipeable pager with a page indicator or as a
 * vertical list, and lets them add, edit or delete cards. Both adapters are built in initView and
 * fed from the card list that the activity-scoped MobileCardViewModel delivers in initVm, so
 * initView must have run before a list arrives. Loading starts when session info arrives: its
 * first entry is kept as the session id that later reloads reuse. Each delete goes through a
 * confirmation dialog and a progress dialog, which the delete observers close before the list is
 * reloaded.
 */
package com.global.imac.global360.ui.feature.wallet.payments.cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.global.imac.global360.R;
import com.global.imac.global360.data.model.dataclasses.responses.mobilecard.CardInfo;
import com.global.imac.global360.data.model.viewmodel.MobileCardViewModel;
import com.global.imac.global360.data.model.viewmodel.wallet.ProsperasViewModel;
import com.global.imac.global360.databinding.FragmentMyCardsBinding;
import com.global.imac.global360.ui.adapter.CardsSavedAdapter;
import com.global.imac.global360.ui.adapter.MyCardsPagerAdapter;
import com.global.imac.global360.ui.base.BaseFragment;
import com.global.imac.global360.ui.base.InternalDeepLink;
import com.global.imac.global360.util.AlertDialogUtil;
import com.global.imac.global360.util.LiveDataUtil;
import com.global.imac.global360.util.ViewUtils;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class MyCardsFragment extends BaseFragment implements MyCardsPagerAdapter.OnClickListenerCard, View.OnClickListener, CardsSavedAdapter.OnClickListenerCard {

    /**
     * Log tag used with Timber when a card in the pager is clicked.
     */
    private static final String TAG = "MyCards";
    private MobileCardViewModel mobileCardViewModel;
    private FragmentMyCardsBinding binding;
    private MyCardsPagerAdapter pagerAdapter;
    private CardsSavedAdapter cardsSavedAdapter;
    private ProsperasViewModel prosperasViewModel;
    // The mode the user chose, kept through reloads of the cards and new views of the screen.
    private boolean listStyle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyCardsBinding.inflate(inflater, container, false);
        // Scoped to the activity, so the same instance outlives this fragment's view and is shared
        // with any fragment of the activity that asks for it the same way; repositories are set
        // again each time a view is created.
        mobileCardViewModel = new ViewModelProvider(requireActivity(), getVmFactory()).get(MobileCardViewModel.class);
        // Scoped to this fragment, unlike the card view model above.
        prosperasViewModel = new ViewModelProvider(this, getVmFactory()).get(ProsperasViewModel.class);
        prosperasViewModel.setMobileCardRepository(getMobileCardRepository());
        prosperasViewModel.setOnBoarding360RepositoryBase(getOnBoarding360());
        mobileCardViewModel.setOnBoarding360Repository(getOnBoarding360());
        mobileCardViewModel.setMobileCardRepository(getMobileCardRepository());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.crdMyCardsNewCard.setOnClickListener(v -> Navigation.findNavController(requireView()).navigate(R.id.action_myCardsFragment_to_addCardFragment));

        // Routes clicks on the new-card tile to onClick, which resets the selected card and the
        // card LiveData holder before opening the add screen.
        binding.crdMyCardsNewCard.setOnClickListener(this);
        binding.crdMyCardsBeneficiary.setOnClickListener(this);
        binding.tvCarsStyle.setOnClickListener(v -> CardStyleController());
        // Confirming calls deleteAllCards; cancelling does nothing, and the outcome arrives
        // through the all-cards delete observers in initVm.
        binding.btnMyCardsDeleteAll.setOnClickListener(view -> AlertDialogUtil.showAlertDialog(requireContext(), "Eliminar todas las tarjetas", "¿Desea eliminar todas las tarjetas? Después de eliminar no podrá recuperar la información.", "Eliminar",
                "Cancelar", mobileCardViewModel::deleteAllCards, () -> {
                }));
        // Pager mode; this fragment receives its card callbacks.
        pagerAdapter = new MyCardsPagerAdapter(this);
        binding.vpMyCardsCards.setAdapter(pagerAdapter);

        // List mode; this fragment receives its edit and delete callbacks.
        cardsSavedAdapter = new CardsSavedAdapter(this);
        binding.rvCarsListStyle.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvCarsListStyle.setAdapter(cardsSavedAdapter);
    }

    @Override
    public void initVm() {

        mobileCardViewModel.getCardLiveData().getAllCardsDeleteMessage().observe(getViewLifecycleOwner(), message -> AlertDialogUtil.showAlertDialog(requireContext(), "Tarjetas", message, "Entendido"));
        mobileCardViewModel.getCardLiveData().getAllCardsDeleteResponse().observe(getViewLifecycleOwner(), response -> {
            if (response) {
                // On success the list is reloaded with only the stored session id, wrapped as a
                // one-element list.
                mobileCardViewModel.consultaListadoTarjetas(Collections.singletonList(mobileCardViewModel.getUserSessionId()));
                AlertDialogUtil.showAlertDialog(requireContext(), "", "Las tarjetas fueron eliminadas correctamente..", "Entendido");
            }
        });
        mobileCardViewModel.getCardLiveData().getCardDeleteResponse().observe(getViewLifecycleOwner(), response -> {
            // The list is reloaded only after the user dismisses this dialog, which also closes
            // the progress dialog opened when the delete was confirmed.
            AlertDialogUtil.showAlertDialog(requireContext(), "", "Su tarjeta fue eliminada.", "Entendido", () -> {
                AlertDialogUtil.hideProgressDialog360();
                mobileCardViewModel.consultaListadoTarjetas(Collections.singletonList(mobileCardViewModel.getUserSessionId()));
            });
        });
        mobileCardViewModel.getCardLiveData().getCardDeleteMessage().observe(getViewLifecycleOwner(), message -> {
            // Closes the progress dialog opened by a single-card delete before showing the error.
            AlertDialogUtil.hideProgressDialog360();
            AlertDialogUtil.showAlertDialog(requireContext(), "Error", message, "Aceptar");
        });
        // Keeps the latest users in the view model.
        mobileCardViewModel.getUsuarioApp().observe(getViewLifecycleOwner(), usuariosApp -> mobileCardViewModel.setUsuariosApp(usuariosApp));
        mobileCardViewModel.getCardsList().observe(getViewLifecycleOwner(), result -> {
            if (result != null && result.size() > 0) {
                ViewUtils.changeVisibility(binding.rltCardsContainer, true);
                ViewUtils.changeVisibility(binding.tvCarsStyle, true);
                ViewUtils.changeVisibility(binding.lineCardsOptions, true);
                binding.btnMyCardsDeleteAll.setVisibility(View.VISIBLE);
                // Both adapters get the same list, so switching modes never needs another request.
                initCardItemsStyle(result);
                initCardListStyle(result);
                // The layout starts as the list; the pager shows unless the user chose the list.
                if (listStyle == (binding.vpMyCardsCards.getVisibility() == View.VISIBLE)) CardStyleController();
            } else {
                // A null or empty list hides the cards container, the mode toggle and delete-all.
                binding.rltCardsContainer.setVisibility(View.GONE);
                binding.tvCarsStyle.setVisibility(View.GONE);
                binding.btnMyCardsDeleteAll.setVisibility(View.GONE);
            }
        });

        mobileCardViewModel.getUserSessionInfo().observe(getViewLifecycleOwner(), result -> {
            // An empty result requests nothing; otherwise the first entry becomes the session id
            // used by later reloads, and the whole list is sent with this first request.
            if (result.size() != 0) {
                mobileCardViewModel.setUserSessionId(result.get(0));
                mobileCardViewModel.consultaListadoTarjetas(result);
            }
        });

        // Shows a dialog that opens the profile screen with requiredForModule set to true.
        LiveDataUtil.observerOnlyTrue(prosperasViewModel.getRequiredCompleteProfile(), getViewLifecycleOwner(), () -> AlertDialogUtil.showAlertDialog(
                requireContext(),
                "BajaCalifornia 360",
                "Es necesario que actualize su perfil para continuar",
                "Entendido",
                () -> navigate(InternalDeepLink.DeepLinkArgs.Builder()
                        .setNameNavigation("myapp://userProfileFragment")
                        .setArg("requiredForModule", true)
                        .build())
        ));

        // Called after every observer above is registered.
        prosperasViewModel.isRequireRegisterUserInProsperasService();
    }

    /**
     * Swaps pager and list by which one is visible now, and records the choice in listStyle. For
     * example, with the pager visible, a tap hides pager and indicator, shows the list, sets the
     * label to "Ver individual" and listStyle to true. If neither view is visible, nothing
     * changes.
     */
    private void CardStyleController() {
        if (binding.vpMyCardsCards.getVisibility() == View.VISIBLE) {
            binding.vpMyCardsCards.setVisibility(View.GONE);
            binding.piMyCards.setVisibility(View.GONE);
            binding.rvCarsListStyle.setVisibility(View.VISIBLE);
            binding.tvCarsStyle.setText("Ver individual");
            listStyle = true;
        } else if (binding.rvCarsListStyle.getVisibility() == View.VISIBLE) {
            binding.rvCarsListStyle.setVisibility(View.GONE);
            binding.vpMyCardsCards.setVisibility(View.VISIBLE);
            binding.piMyCards.setVisibility(View.VISIBLE);
            binding.tvCarsStyle.setText("Ver lista");
            listStyle = false;
        }
    }

    private void initCardItemsStyle(List<CardInfo> userCards) {
        // Copies the pager's current visibility to the indicator so the dots match the active
        // mode.
        binding.piMyCards.setVisibility(binding.vpMyCardsCards.getVisibility());
        setUi(userCards);
    }

    private void initCardListStyle(List<CardInfo> userCards) {
        cardsSavedAdapter.setCardsList(userCards);
    }

    private void setUi(List<CardInfo> userCards) {
        pagerAdapter.updateCards(userCards);
        // One dot per card, so three cards give three dots.
        binding.piMyCards.setCount(userCards.size());
        // With clipping off, neighbouring pages can draw outside the pager's padding, which lets
        // the side cards peek in.
        binding.vpMyCardsCards.setClipToPadding(false);
        binding.vpMyCardsCards.setClipChildren(false);
        // Keeps up to five pages on each side of the current one laid out, so those neighbours
        // already exist to be shown.
        binding.vpMyCardsCards.setOffscreenPageLimit(5);
        // Position is a page's offset from the current page (0 for the current, 1 for the next).
        // Each page is shifted by position times card_margin toward the current page. With a
        // margin of 20 px, the next page in a left-to-right layout moves 20 px left. In
        // right-to-left layouts the sign flips, so it moves toward the current page from the other
        // side.
        binding.vpMyCardsCards.setPageTransformer((view, position) -> {
            float nextItemVisibility = requireContext().getResources().getDimensionPixelOffset(R.dimen.card_margin);
            float currentItemVisibility = position * nextItemVisibility;
            if (binding.vpMyCardsCards.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
                boolean isRTL = ViewCompat.getLayoutDirection(binding.vpMyCardsCards) == ViewCompat.LAYOUT_DIRECTION_RTL;
                view.setTranslationX(isRTL ? currentItemVisibility : -currentItemVisibility);
            }
        });
        // Keeps the indicator's selected dot on the page the user swipes to.
        binding.vpMyCardsCards.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                binding.piMyCards.setSelection(position);
            }
        });
    }

    @Override
    public void onClickCard(CardInfo card) {
        Timber.tag(TAG).d("Click card");
        // Asks for confirmation first; the progress dialog shown on confirm is closed by the
        // single-card delete observers in initVm.
        AlertDialogUtil.showAlertDialog(
                requireContext(),
                "Eliminar tarjeta",
                "¿Desea eliminar la tarjeta?",
                "Eliminar",
                "Cancelar",
                () -> {
                    AlertDialogUtil.showProgressDialog360(requireContext());
                    mobileCardViewModel.deleteCard(card.getId());
                },
                () -> {
                }
        );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.crdMyCardsBeneficiary:
                Navigation.findNavController(requireView()).navigate(R.id.action_myCardsFragment_to_beneficiaryListFragment);
                break;
            case R.id.crdMyCardsNewCard:
                // Clears the selected card and the shared card LiveData, so the add screen does
                // not get an earlier selection or delete result from the shared view model.
                mobileCardViewModel.setSelectedCardInfo(null);
                mobileCardViewModel.getCardLiveData().clear();
                Navigation.findNavController(requireView()).navigate(R.id.action_myCardsFragment_to_addCardFragment);
                break;
        }
    }

    @Override
    public void onClickCardStats(CardInfo cardInfo) {

    }

    @Override
    public void onClickCard(CardInfo cardInfo, int position) {
        // Same confirm-then-delete flow as the pager click; the position is not used.
        AlertDialogUtil.showAlertDialog(
                requireContext(),
                "Eliminar tarjeta",
                "¿Desea eliminar la tarjeta?",
                "Eliminar",
                "Cancelar",
                () -> {
                    AlertDialogUtil.showProgressDialog360(requireContext());
                    mobileCardViewModel.deleteCard(cardInfo.getId());
                },
                () -> {
                }
        );
    }

    @Override
    public void onEditCard(CardInfo cardInfo, int position) {
        // Passes the card's name, type, masked number and brand as navigation arguments to the
        // add-card screen, reused here for editing.
        MyCardsFragmentDirections.ActionMyCardsFragmentToAddCardFragment direction = MyCardsFragmentDirections.actionMyCardsFragmentToAddCardFragment();
        direction.setName(cardInfo.getName());
        direction.setCardType(cardInfo.getCardType());
        direction.setMaskNumber(cardInfo.getMaskedNumber());
        direction.setIssuingNetwork(cardInfo.getBrand());
        Navigation.findNavController(requireView()).navigate(direction);
    }

    @Override
    public void onDeleteCard(CardInfo cardInfo, int position) {
        // Same confirm-then-delete flow as a card click, reached from the list's delete action.
        AlertDialogUtil.showAlertDialog(
                requireContext(),
                "Eliminar tarjeta",
                "¿Desea eliminar la tarjeta?",
                "Eliminar",
                "Cancelar",
                () -> {
                    AlertDialogUtil.showProgressDialog360(requireContext());
                    mobileCardViewModel.deleteCard(cardInfo.getId());
                },
                () -> {
                }
        );
    }
}
