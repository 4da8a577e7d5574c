/*
 * Click handler for one row's menu button. It is bound to that row's event and hands the event to
 * the adapter's listener through onEventAction.
 */
package com.dalvivel.android.component.events;

import android.view.View;

import com.dalvivel.android.model.Event;

final class EventMenuClickListener implements View.OnClickListener {

    private final EventsAdapter adapter;
    private final Event event;

    EventMenuClickListener(EventsAdapter adapter, Event event) {
        this.adapter = adapter;
        this.event = event;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onEventAction(event);
    }
}
