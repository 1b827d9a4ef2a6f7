/*
 * Runs one of two actions for the notifications fragment, chosen by kind. Kind 0 navigates to a
 * fixed destination id through the fragment's nav controller. Any other kind reads the view
 * model's pagination and starts a load of the page it links to as next. Both paths return Unit.
 */
package app.coroutines;

import coroutines.Launchers;

import androidx.lifecycle.e0_2;

import app.lazy.CreateProfileSaveAction;

import navigation.DialogUtils;

import kotlin.Unit;

import nu.veldezo.event_core.feature.notifications.NotificationsFragment;
import nu.veldezo.shared.data.model.Pagination;

public final class NotificationsTask implements Ce.a_2 {
    public final int kind;
    public final NotificationsFragment fragment;

    public NotificationsTask(NotificationsFragment notificationsFragment, int i) {
        this.kind = i;
        this.fragment = notificationsFragment;
    }

    @Override
    public final Object e() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        NotificationsFragment notificationsFragment = this.fragment;
        switch (i) {
            case 0:
                // The destination id is passed as given, together with the fragment's nav
                // controller, to DialogUtils.navigate.
                DialogUtils.navigate(2131361938, notificationsFragment.getNavController());
                return unit;
            default:
                NotificationsViewModel viewModel = notificationsFragment.getViewModel();
                Pagination pagination = viewModel.pagination;
                // Loads the next page only when the pagination links to one.
                if (pagination != null) {
                    String str = pagination.links.next;
                    if (str != null) {
                        // The next link is handed to a new CreateProfileSaveAction, which
                        // Launchers.launch starts on e0_2.l(viewModel). A null pagination or a
                        // null next link skips this, so the call does nothing.
                        Launchers.launch(e0_2.l(viewModel), null, null, new CreateProfileSaveAction(viewModel, str, null, 2), 3);
                    }
                }
                return unit;
        }
    }
}
