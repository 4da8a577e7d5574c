/*
 * Click handler for a row's root view. It is bound to that row's event and reports the event as
 * selected through the adapter's notifyEventSelected.
 */
package com.dalvivel.android.component.events;

import android.view.View;

import com.dalvivel.android.model.Event;

final class EventRootClickListener implements View.OnClickListener {

    private final EventsAdapter adapter;
    private final Event event;

    EventRootClickListener(EventsAdapter adapter, Event event) {
        this.adapter = adapter;
        this.event = event;
    }

    @Override
    public final void onClick(View view) {
        adapter.notifyEventSelected(event);
    }
}
