/*
 * Lists Person rows and keeps a set of marked people that survives list updates. A tap marks the
 * person, or unmarks them when multiClicks is set, then redraws that row and reports the person to
 * OnChangeListener. Parameters decide whether a mark is painted at all. getSelected hands out a
 * copy in the order the people were marked.
 */
package com.global.imac.global360.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.imac.global360.R;
import com.global.imac.global360.data.model.dataclasses.Person;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Lists people; a tap reports the person, and with multi clicks marks or unmarks them. */
public class PersonsMultiSelectAdapter extends RecyclerView.Adapter<PersonsMultiSelectAdapter.PersonHolder> {

    public interface OnChangeListener {
        void addedPerson(Person person);
    }

    /** How the list looks and reacts. */
    public static class Parameters {
        private boolean showCircleRed;
        private boolean multiClicks;
        private boolean showRadioButton;

        public void setShowCircleRed(boolean showCircleRed) {
            this.showCircleRed = showCircleRed;
        }

        public void setMultiClicks(boolean multiClicks) {
            this.multiClicks = multiClicks;
        }

        public void setShowRadioButton(boolean showRadioButton) {
            this.showRadioButton = showRadioButton;
        }
    }

    private final Parameters parameters;
    private final OnChangeListener listener;
    private final List<Person> persons = new ArrayList<>();
    /**
     * A LinkedHashSet keeps insertion order, so a person appears once however often they are
     * tapped.
     */
    private final Set<Person> selected = new LinkedHashSet<>();
    private boolean createSeparetors = true;

    public PersonsMultiSelectAdapter(Parameters parameters, OnChangeListener listener) {
        this.parameters = parameters;
        this.listener = listener;
    }

    public void setCreateSeparetors(boolean createSeparetors) {
        this.createSeparetors = createSeparetors;
    }

    public void setPersons(List<Person> persons) {
        this.persons.clear();
        this.persons.addAll(persons);
        // Keeps only marks for people still in the new list, matched by Person's equals and
        // hashCode.
        selected.retainAll(persons);
        notifyDataSetChanged();
    }

    public List<Person> getSelected() {
        // Returns a new list, so callers can change it without touching the marks.
        return new ArrayList<>(selected);
    }

    @NonNull
    @Override
    public PersonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PersonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PersonHolder holder, int position) {
        Person person = persons.get(position);
        holder.name.setText(person.isAdmin() ? person.getName() + " (Administrador)" : person.getName());
        // item_contact is shared with the directory list, so its delete button is hidden here on
        // every bind.
        holder.itemView.findViewById(R.id.btnDeleteContact).setVisibility(View.GONE);
        // Without any of the three flags, a marked person is still stored but drawn with a
        // transparent background.
        boolean marked = selected.contains(person) && (parameters.showRadioButton || parameters.showCircleRed || parameters.multiClicks);
        holder.itemView.setBackgroundColor(marked ? Color.rgb(0xDC, 0xF8, 0xC6) : Color.TRANSPARENT);
        // The 2 pixels of bottom padding let the parent's background show through as a separator
        // line.
        holder.itemView.setPadding(0, 0, 0, createSeparetors ? 2 : 0);
        holder.itemView.setOnClickListener(v -> {
            // Trace: an unmarked person is added. A marked person is removed and stays out only
            // when multiClicks is on. With multiClicks off they are added back, so a tap never
            // unmarks them and they move to the end of the order.
            if (!selected.remove(person) || !parameters.multiClicks) selected.add(person);
            // getAdapterPosition gives the row's index at tap time, which can differ from the
            // position this row was bound at.
            notifyItemChanged(holder.getAdapterPosition());
            // Called on every tap, whether the person was just marked or unmarked.
            listener.addedPerson(person);
        });
    }

    @Override
    public int getItemCount() {
        return persons.size();
    }

    static class PersonHolder extends RecyclerView.ViewHolder {
        final TextView name;

        PersonHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvContactName);
        }
    }
}
