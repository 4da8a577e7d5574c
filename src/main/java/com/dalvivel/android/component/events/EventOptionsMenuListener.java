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

/**
 * Handles the options-sheet items for the single event it was built with.
 */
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
        if (layout.b()) {
            layout.a((Runnable) null);
        }

        switch (item.getItemId()) {
            case R.id.action_save_offline: {
                // Show loading dialog
                fragment.dismissDialog();
                // Kept on the fragment so it can be closed later through dismissDialog. The
                // request below fetches the event by group id and event id and passes the outcome
                // to EventSaveOfflineSuccess or EventSaveOfflineError.
                fragment.mDialog =
                        new MaterialDialog.Builder(fragment.getContext())
                                .a(R.string.message_loading)
                                .a(true, 0)
                                .j();

                // Make request
                DalvivelApplication.getRetrofit(fragment.getContext())
                        .create(DalvivelApiService.class)
                        .getGroupCalendarEvent(event.getGroupId(), event.getId())
                        .c(Event::new)
                        .b(io.c.j.a_2.b())
                        .a(io.c.a.b.a_2.a())
                        .a(
                                new EventSaveOfflineSuccess(fragment),
                                new EventSaveOfflineError(fragment));
            }
            // The break sits outside the braces; no case falls through.
            break;
            case R.id.action_comments:
                EventDetailsActivity.start(fragment.getContext(), event);
                break;
            case R.id.action_delete:
                // Deleting needs confirmation first, and EventDeleteConfirmListener acts on the
                // choice.
                new MaterialDialog.Builder(fragment.getContext())
                        .a(event.getFriendlyName())
                        .c(R.string.event_delete_prompt)
                        .e(R.string.action_delete)
                        .h(android.R.string.cancel)
                        .b(R.drawable.ic_activity_file_remove)
                        .f()
                        .a(new EventDeleteConfirmListener(fragment, event))
                        .j();
                break;
        }
        // Every item is reported as handled, including ids not listed above.
        return true;
    }
}
