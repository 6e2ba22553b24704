package com.global.imac.global360.ui.feature.bottomssheets;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** A bottom sheet to choose several people; the room details keep a field of this type. */
public class SelectMultiPersonsBottomSheet extends BottomSheetDialogFragment {
}
