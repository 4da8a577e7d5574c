/*
 * Forwards an event tapped in the adapter to the fragment's mEventListener, which EventsActivity
 * sets to itself so that it can open the event's details.
 */
package com.dalvivel.android.component.events;

import com.dalvivel.android.base.adapter.BaseRecyclerAdapter;
import com.dalvivel.android.model.Event;

final class EventItemClickListener implements BaseRecyclerAdapter.OnItemClickListener<Event> {

    private final EventsFragment fragment;

    EventItemClickListener(EventsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(Event event) {
        fragment.mEventListener.onEventSelected(event);
    }
}
