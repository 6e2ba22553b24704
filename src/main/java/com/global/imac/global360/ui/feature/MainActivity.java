/*
 * Sets the layout and makes its toolbar the action bar. The other methods let screens show or hide
 * that toolbar, create the activity-scoped audit view model and close the soft keyboard.
 */
package com.global.imac.global360.ui.feature;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.global.imac.global360.R;
import com.global.imac.global360.data.model.viewmodel.work.AuditFormViewModel;
import com.global.imac.global360.ui.feature.app.Application360;

/**
 * The single activity: a toolbar over the navigation host whose graph holds every screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    }

    public void visibleToolbar(boolean visible) {
        findViewById(R.id.toolbar).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Starts the audit forms' state: the AuditFormViewModel that this activity keeps for the audit screens. */
    public void startAudit() {
        // get creates the view model through the app factory only if this activity has none yet.
        // The instance is discarded here, and later lookups through this activity's provider
        // return the same one.
        new ViewModelProvider(this, Application360.getApplication360().getAppComponent().viewModelFactory()).get(AuditFormViewModel.class);
    }

    public static void hideKeyboard(Activity activity) {
        // When nothing has focus, a new View is used so that there is still a view to take a
        // window token from.
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : new View(activity);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
