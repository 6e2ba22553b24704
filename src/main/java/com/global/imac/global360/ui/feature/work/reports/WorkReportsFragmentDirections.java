/*
 * Builds the two actions that leave the work reports list: one to a single work report and one to
 * the rejected-reprogramming graph. Each static factory returns a fresh builder with its own
 * Bundle, a chained setter adds that action's single argument, and the object is then passed to
 * navigate.
 */
package com.global.imac.global360.ui.feature.work.reports;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.global.imac.global360.R;

/** Safe Args directions of WorkReportsFragment (written by hand: this build has no Safe Args plugin). */
public class WorkReportsFragmentDirections {
    private WorkReportsFragmentDirections() {
    }

    @NonNull
    public static ActionReportesTrabajoFragmentToWorkReportFragment actionReportesTrabajoFragmentToWorkReportFragment() {
        // A new builder on each call, with endWorkTime absent until it is set.
        return new ActionReportesTrabajoFragmentToWorkReportFragment();
    }

    @NonNull
    public static ActionReportesTrabajoFragmentToRejectedReprogrammingGraph actionReportesTrabajoFragmentToRejectedReprogrammingGraph() {
        // A new builder on each call, with typeRequest absent until it is set.
        return new ActionReportesTrabajoFragmentToRejectedReprogrammingGraph();
    }

    public static class ActionReportesTrabajoFragmentToWorkReportFragment implements NavDirections {
        private final Bundle arguments = new Bundle();

        /**
         * Stored as a boolean, so the work report screen has to read it with getBoolean.
         */
        public ActionReportesTrabajoFragmentToWorkReportFragment setEndWorkTime(boolean endWorkTime) {
            arguments.putBoolean("endWorkTime", endWorkTime);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_reportesTrabajoFragment_to_workReportFragment;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            return arguments;
        }
    }

    public static class ActionReportesTrabajoFragmentToRejectedReprogrammingGraph implements NavDirections {
        private final Bundle arguments = new Bundle();

        /**
         * A null value is stored as is.
         */
        public ActionReportesTrabajoFragmentToRejectedReprogrammingGraph setTypeRequest(String typeRequest) {
            arguments.putString("typeRequest", typeRequest);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_reportesTrabajoFragment_to_rejectedReprogrammingGraph;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // Returns the live Bundle, not a copy.
            return arguments;
        }
    }
}
