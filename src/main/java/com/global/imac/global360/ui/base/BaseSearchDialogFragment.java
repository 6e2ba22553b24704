/*
 * Holds a list of items and a listener, then builds a dialog with a search field over a list view
 * each time onCreateDialog runs. Call updateItems and setOnSearchListener before the dialog is
 * created, because the items are copied into the adapter at creation and later updates do not
 * reach an open dialog. Neither the items nor the listener is written to the saved state, so they
 * live only in this instance.
 */
package com.global.imac.global360.ui.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A search over a list of items: each item is shown by its text (toString()), the list narrows to
 * the items with a word that starts with what is typed, and a tap hands the item to the listener.
 */
public class BaseSearchDialogFragment<T> extends DialogFragment {

    public interface OnSearchListener<T> {
        void onItemSearchClickListener(T item);
    }

    private final List<T> items = new ArrayList<>();
    private OnSearchListener<T> onSearchListener;

    public void updateItems(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
    }

    public void setOnSearchListener(OnSearchListener<T> onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText search = new EditText(requireContext());
        search.setHint("Buscar");
        ListView list = new ListView(requireContext());
        // The adapter gets its own copy because filtering replaces what the adapter holds, while
        // items keeps the full set.
        ArrayAdapter<T> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>(items));
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // adapter.getItem reads the filtered list, so after typing, position 0 is the first
            // match and not items.get(0).
            if (onSearchListener != null) onSearchListener.onItemSearchClickListener(adapter.getItem(position));
            dismiss();
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs off the main thread and then republishes the adapter; clearing
                // the field brings back the whole copy.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(search);
        content.addView(list);
        return new AlertDialog.Builder(requireContext()).setView(content).create();
    }
}
