/*
 * Inflates the cards screen and exposes its two cards, the delete-all button, a ViewPager2 with
 * its PageIndicatorView, a RecyclerView and their container. It holds no state beyond the root and
 * these references, which the constructor resolves once.
 */
package com.global.imac.global360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.global.imac.global360.R;
import com.rd.PageIndicatorView;

/** Binding of fragment_my_cards (written by hand in place of the generated one). */
public class FragmentMyCardsBinding {
    private final View root;
    public final CardView crdMyCardsNewCard;
    public final CardView crdMyCardsBeneficiary;
    public final TextView tvCarsStyle;
    public final Button btnMyCardsDeleteAll;
    public final ViewPager2 vpMyCardsCards;
    public final RecyclerView rvCarsListStyle;
    public final RelativeLayout rltCardsContainer;
    public final View lineCardsOptions;
    public final PageIndicatorView piMyCards;

    private FragmentMyCardsBinding(View root) {
        this.root = root;
        crdMyCardsNewCard = root.findViewById(R.id.crdMyCardsNewCard);
        crdMyCardsBeneficiary = root.findViewById(R.id.crdMyCardsBeneficiary);
        tvCarsStyle = root.findViewById(R.id.tvCarsStyle);
        btnMyCardsDeleteAll = root.findViewById(R.id.btnMyCardsDeleteAll);
        vpMyCardsCards = root.findViewById(R.id.vpMyCardsCards);
        rvCarsListStyle = root.findViewById(R.id.rvCarsListStyle);
        rltCardsContainer = root.findViewById(R.id.rltCardsContainer);
        lineCardsOptions = root.findViewById(R.id.lineCardsOptions);
        piMyCards = root.findViewById(R.id.piMyCards);
    }

    /**
     * Passing true for attachToParent makes LayoutInflater return the parent, so getRoot() then
     * gives the parent and every lookup searches all of it; with false, the parent only lends
     * LayoutParams to the layout's top element.
     */
    public static FragmentMyCardsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentMyCardsBinding(inflater.inflate(R.layout.fragment_my_cards, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
