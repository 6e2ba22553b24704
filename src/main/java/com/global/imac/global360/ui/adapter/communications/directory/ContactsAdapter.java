/*
 * Binds DirectoryContact rows from a list shared with the caller. Each row shows the contact's
 * full name and a delete button governed by one flag for all rows. Row taps and delete taps go to
 * OnRecentsItemListener.
 */
package com.global.imac.global360.ui.adapter.communications.directory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.imac.global360.R;
import com.global.imac.global360.data.model.dataclasses.DirectoryContact;

import java.util.List;

/**
 * Lists directory contacts. It keeps the caller's list itself, so a change made there shows after
 * notifyDataSetChanged. Deletable rows show a delete button.
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactHolder> {

    public interface OnRecentsItemListener {
        void onDeleteItem(DirectoryContact directoryContact);

        void onClickItem(String idItem, DirectoryContact directoryContact);
    }

    /**
     * The very list the caller passed in. Adding or removing there changes getItemCount at once,
     * so the caller should call a notify method right after.
     */
    private final List<DirectoryContact> contacts;
    private final OnRecentsItemListener listener;
    private boolean delatableContacts;

    public ContactsAdapter(List<DirectoryContact> contacts, OnRecentsItemListener listener, boolean delatableContacts) {
        this.contacts = contacts;
        this.listener = listener;
        this.delatableContacts = delatableContacts;
    }

    public void setDelatableContacts(boolean delatableContacts) {
        this.delatableContacts = delatableContacts;
        // Every row is redrawn because the flag governs each row's delete button.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ContactHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContactHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ContactHolder holder, int position) {
        DirectoryContact contact = contacts.get(position);
        holder.name.setText(contact.getNombreCompleto());
        holder.delete.setVisibility(delatableContacts ? View.VISIBLE : View.GONE);
        // Set even while the button is hidden; a hidden button receives no taps.
        holder.delete.setOnClickListener(v -> listener.onDeleteItem(contact));
        // A row tap passes the contact's id360 together with the contact.
        holder.itemView.setOnClickListener(v -> listener.onClickItem(contact.getId360(), contact));
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    static class ContactHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final View delete;

        ContactHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvContactName);
            delete = itemView.findViewById(R.id.btnDeleteContact);
        }
    }
}
