/*
 * Success callback for saving an event offline. It closes the fragment's dialog, adds the event's
 * id to the adapter's offline ids, persists those ids, and stores the event in Realm.
 */
package com.dalvivel.android.component.events;

import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.dalvivel.android.model.Event;

import io.reactivex.functions.Consumer;
import io.realm.Realm;

final class EventSaveOfflineSuccess implements Consumer<Event> {

    private final EventsFragment fragment;

    EventSaveOfflineSuccess(EventsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Event event) {
        fragment.dismissDialog();
        fragment.mAdapter.offlineEventIds.add(event.getId());
        // The ids are saved joined by commas, for example "2" for a single id, which is the form
        // EventIdParser.parseIds splits back into a set.
        PreferenceManager.getDefaultSharedPreferences(fragment.getContext()).edit()
                .putString("offline_events", TextUtils.join(",", fragment.mAdapter.offlineEventIds))
                .apply();
        Realm.getDefaultInstance().executeTransaction(realm -> realm.copyToRealmOrUpdate(event));
    }
}
