/*
 * Confirm handler for deleting one event. It first deletes the event from the default Realm inside
 * a transaction, then removes it from the fragment's adapter.
 */
package com.dalvivel.android.component.events;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvivel.android.model.Event;

import io.realm.Realm;

final class EventDeleteConfirmListener implements MaterialDialog.SingleButtonCallback {

    private final EventsFragment fragment;
    private final Event event;

    EventDeleteConfirmListener(EventsFragment fragment, Event event) {
        this.fragment = fragment;
        this.event = event;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        // executeTransaction runs synchronously on this thread, so the Realm delete has finished
        // before the adapter drops the row.
        Realm.getDefaultInstance().executeTransaction(
                realm -> EventsFragment.deleteEventFromRealm(event, realm));
        fragment.mAdapter.removeEvent(event);
    }
}
