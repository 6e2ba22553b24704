/*
 * Shows a list of people to select from and returns the selection through a listener. The caller
 * first calls init, which stores the people, the texts and the listener in a
 * SelectPersonsViewModel scoped to the activity, and then navigates with the direction it returns.
 * onCreateView reads the same view model from the activity and fills the screen. Listo pops this
 * screen and passes the adapter's selection to OnFinished; back pops it and calls cancel instead.
 */
package com.global.imac.global360.ui.feature.general;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.imac.global360.R;
import com.global.imac.global360.data.model.dataclasses.Person;
import com.global.imac.global360.data.model.viewmodel.SelectPersonsViewModel;
import com.global.imac.global360.ui.adapter.PersonsMultiSelectAdapter;

import java.util.List;

/** Picks one or more people from a list; "Listo" hands them to the listener given to init. */
public class SelectPersonsFragment extends Fragment {

    /** Prepares the picker in the activity's scope and gives the way to open it. */
    public static NavDirections init(FragmentActivity activity, List<Person> persons, String subtitle, String title,
                                     SelectPersonsViewModel.OnFinishListener listener) {
        // The activity-scoped provider yields the same instance this fragment fetches in
        // onCreateView, which is how the data reaches the picker without a bundle.
        SelectPersonsViewModel viewModel = new ViewModelProvider(activity).get(SelectPersonsViewModel.class);
        viewModel.setPersons(persons);
        viewModel.setSubtitle(subtitle);
        viewModel.setTitle(title);
        viewModel.setOnFinishListener(listener);
        // The id given is the picker's destination id, and no arguments are carried.
        return new ActionOnlyNavDirections(R.id.selectPersonsFragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_persons, container, false);
        // This scope must match the one used in init; a fragment-scoped view model here would be a
        // different instance without the data init stored.
        SelectPersonsViewModel viewModel = new ViewModelProvider(requireActivity()).get(SelectPersonsViewModel.class);
        ((TextView) view.findViewById(R.id.tvSelectTitle)).setText(viewModel.getTitle());
        ((TextView) view.findViewById(R.id.tvSelectSubtitle)).setText(viewModel.getSubtitle());
        PersonsMultiSelectAdapter.Parameters parameters = new PersonsMultiSelectAdapter.Parameters();
        // Several people can be ticked at once, and each row shows a radio button.
        parameters.setMultiClicks(true);
        parameters.setShowRadioButton(true);
        PersonsMultiSelectAdapter adapter = new PersonsMultiSelectAdapter(parameters, person -> { });
        adapter.setPersons(viewModel.getPersons());
        RecyclerView list = view.findViewById(R.id.rvSelectPersons);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        view.findViewById(R.id.btnSelectDone).setOnClickListener(v -> {
            // The screen is popped before the listener runs, so the picker is already off the back
            // stack when OnFinished is called.
            NavHostFragment.findNavController(this).popBackStack();
            viewModel.getOnFinishListener().OnFinished(adapter.getSelected());
        });
        // The callback is tied to the view's lifecycle, so it is removed with the view and does
        // not catch back presses on other screens.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                NavHostFragment.findNavController(SelectPersonsFragment.this).popBackStack();
                viewModel.getOnFinishListener().cancel();
            }
        });
        return view;
    }
}
