/*
 * Each time the view is created, it shows directory through a ContactsAdapter and starts loading
 * the contacts for the profile's id360 from the commute repository on an IO thread. On the main
 * thread, the result replaces directory's contents in place and the adapter is notified. The load
 * is disposed when the view is destroyed. A tap hands the contact to the listener and leaves the
 * sheet open.
 */
package com.global.imac.global360.ui.feature.communications.directories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.imac.global360.R;
import com.global.imac.global360.data.model.dataclasses.DirectoryContact;
import com.global.imac.global360.ui.adapter.communications.directory.ContactsAdapter;
import com.global.imac.global360.ui.feature.app.Application360;
import com.global.imac.global360.util.ConfigurationProfileUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import timber.log.Timber;

/** The user's directory in a bottom sheet; a tap on a contact hands it to the listener. */
public class ContactsBottomSheet extends BottomSheetDialogFragment {

    public interface OnContactsListener {
        void OnContactClick(DirectoryContact directoryContact);
    }

    private final OnContactsListener listener;
    /**
     * This list is kept across view recreations of the same instance, and it is the same list the
     * adapter was given.
     */
    private final List<DirectoryContact> directory = new ArrayList<>();
    private Disposable loading;

    public ContactsBottomSheet(OnContactsListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's root is the RecyclerView itself, hence the cast.
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.bottom_sheet_contacts, container, false);
        ContactsAdapter adapter = new ContactsAdapter(directory, new ContactsAdapter.OnRecentsItemListener() {
            @Override
            public void onDeleteItem(DirectoryContact directoryContact) {
            }

            @Override
            public void onClickItem(String idItem, DirectoryContact directoryContact) {
                listener.OnContactClick(directoryContact);
            }
        }, false);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        loading = Application360.getApplication360().getAppComponent().commuteRepository()
                .getDirectory(ConfigurationProfileUtils.getInstance().getId360())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contacts -> {
                    // Clearing first stops a second load, after the view is made again, from
                    // appending duplicates.
                    directory.clear();
                    directory.addAll(contacts);
                    adapter.notifyDataSetChanged();
                }, Timber::e);
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops a pending result from reaching an adapter whose view is gone.
        if (loading != null) loading.dispose();
    }
}
