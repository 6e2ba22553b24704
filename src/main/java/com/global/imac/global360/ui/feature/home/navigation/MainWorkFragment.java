/*
 * Sets the three sections of the enterprise home page in tab order, and offers two entry points
 * that leave home through internal deep links. One opens the messenger with a chat's fields; the
 * other opens the attendance screen with the hours and status. Each builds its arguments with
 * InternalDeepLink.DeepLinkArgs and passes them to the inherited navigate.
 */
package com.global.imac.global360.ui.feature.home.navigation;

import androidx.fragment.app.Fragment;

import com.global.imac.global360.data.model.dataclasses.MessageContentItem;
import com.global.imac.global360.data.model.dataclasses.responses.home.work.WorkHoursResponse;
import com.global.imac.global360.ui.base.InternalDeepLink;
import com.global.imac.global360.ui.feature.catalog.CatalogNoCategoriesFragment;
import com.global.imac.global360.ui.feature.home.sections.MainWorkSectionFragment;
import com.global.imac.global360.ui.feature.home.sections.PublicServicesSectionFragment;

import java.util.Arrays;
import java.util.List;

/** The first home page of the enterprise account: the user's work, the public services and the catalog. */
public class MainWorkFragment extends HomePageFragment {
    @Override
    protected List<Fragment> sections() {
        return Arrays.asList(new MainWorkSectionFragment("Trabajo"), new PublicServicesSectionFragment("Servicios"),
                new CatalogNoCategoriesFragment());
    }

    /** Opens the conversation with the contact. */
    public void startMessenger(MessageContentItem item) {
        // These keys are the ones MessengerFragmentArgs reads back. id360Chat is the one it
        // requires; correo, telefono and the other optional keys are left to their defaults there.
        navigate(InternalDeepLink.DeepLinkArgs.Builder()
                .setNameNavigation("myapp://messengerFragment")
                .setArg("id360Chat", item.getId360Chat())
                .setArg("nombre", item.getNombre())
                .setArg("imgUrl", item.getImgUrl())
                .setArg("numeroMensajes", item.getNumeroMensajes())
                .build());
    }

    /** Opens today's attendance of the user. */
    public void workHours(WorkHoursResponse workHours) {
        navigate(InternalDeepLink.DeepLinkArgs.Builder()
                .setNameNavigation("myapp://workHoursFragment")
                .setArg("horaEntrada", workHours.getHoraEntrada())
                .setArg("horaSalida", workHours.getHoraSalida())
                .setArg("estatus", workHours.getEstatus())
                .build());
    }
}
