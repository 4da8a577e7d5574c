/*
 * Carries out the choice made in an event's bottom-sheet menu: saving the event offline, opening
 * its comments, or deleting it after confirmation. The sheet is closed first in every case. The
 * offline save shows a progress dialog stored in the fragment's mDialog, fetches the event on an
 * IO thread, and delivers it on the main thread to the success or error handler.
 */
package com.dalvivel.android.component.events;

import android.view.MenuItem;

import com.afollestad.materialdialogs.MaterialDialog;
import com.asfaltservice.mobile.R;
import com.dalvivel.android.DalvivelApplication;
import com.dalvivel.android.component.events.details.EventDetailsActivity;
import com.dalvivel.android.data.api.DalvivelApiService;
import com.dalvivel.android.model.Event;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.commons.MenuSheetView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class EventOptionsMenuListener implements MenuSheetView.OnMenuItemClickListener {

    private final EventsFragment fragment;
    private final BottomSheetLayout layout;
    private final Event event;

    EventOptionsMenuListener(EventsFragment fragment, BottomSheetLayout layout, Event event) {
        this.fragment = fragment;
        this.layout = layout;
        this.event = event;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Closes the sheet before acting so it does not stay over the dialog or the new screen.
        if (layout.isSheetShowing()) {
            layout.dismissSheet(null);
        }

        switch (item.getItemId()) {
            case R.id.action_save_offline: {
                // Show loading dialog
                fragment.dismissDialog();
                fragment.mDialog =
                        new MaterialDialog.Builder(fragment.getContext())
                                .content(R.string.message_loading)
                                .progress(true, 0)
                                .show();

                // Make request
                DalvivelApplication.getRetrofit(fragment.getContext())
                        .create(DalvivelApiService.class)
                        .getGroupCalendarEvent(event.getGroupId(), event.getId())
                        .map(Event::new)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new EventSaveOfflineSuccess(fragment),
                                new EventSaveOfflineError(fragment));
            }
            break;
            // Opens the event's details screen, which is where comments are shown.
            case R.id.action_comments:
                EventDetailsActivity.start(fragment.getContext(), event);
                break;
            // Deletion only happens through EventDeleteConfirmListener when the user confirms;
            // cancel does nothing.
            case R.id.action_delete:
                new MaterialDialog.Builder(fragment.getContext())
                        .content(event.getFriendlyName())
                        .title(R.string.event_delete_prompt)
                        .positiveText(R.string.action_delete)
                        .negativeText(android.R.string.cancel)
                        .iconRes(R.drawable.ic_activity_file_remove)
                        .limitIconToDefaultSize()
                        .onPositive(new EventDeleteConfirmListener(fragment, event))
                        .show();
                break;
        }
        // Item ids not matched above are ignored but still reported as handled.
        return true;
    }
}
