package com.global.imac.global360.ui.feature.work.reports.remotesupport;

import com.global.imac.global360.ui.base.BaseFragment;

/** Base of the work-report screens. */
public abstract class PeruBaseFragment extends BaseFragment {
}
