package com.global.imac.global360.ui.viewmodels.activity;

import androidx.lifecycle.ViewModel;

/** State shared by the screens of the activity. */
public class ActivityViewModel extends ViewModel {
}
