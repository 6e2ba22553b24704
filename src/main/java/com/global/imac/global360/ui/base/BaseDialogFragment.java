package com.global.imac.global360.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.global.imac.global360.data.remote.OnBoarding360Repository;
import com.global.imac.global360.ui.feature.app.Application360;

/**
 * Base of the app's dialogs: once the view exists it runs initView(), then initVM(); it hands out
 * the app's repositories and the view models of the navigation graph.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /** Sets up the views. */
    public abstract void initView();

    /** Observes the view models. */
    public abstract void initVM();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initVM();
    }

    /** The view model shared by the destinations of the navigation graph graphId. */
    public <T extends ViewModel> T getViewModelByVMStoreOwnerGraphId(@IdRes int graphId, Class<T> viewModelClass) {
        return new ViewModelProvider(NavHostFragment.findNavController(this).getViewModelStoreOwner(graphId),
                Application360.getApplication360().getAppComponent().viewModelFactory()).get(viewModelClass);
    }

    public OnBoarding360Repository getOnBoarding360() {
        return Application360.getApplication360().getAppComponent().onBoarding360Repository();
    }
}
