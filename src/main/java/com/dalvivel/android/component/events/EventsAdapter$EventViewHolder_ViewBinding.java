/*
 * Connects the four views of an event row (root, name, time, menu button) to an EventViewHolder by
 * id, and nulls them on unbind.
 */
package com.dalvivel.android.component.events;

import android.view.View;

import butterknife.Unbinder;

import com.asfaltservice.mobile.R;

public class EventsAdapter$EventViewHolder_ViewBinding implements Unbinder {
  private EventsAdapter.EventViewHolder target;

  public EventsAdapter$EventViewHolder_ViewBinding(EventsAdapter.EventViewHolder target,
      View source) {
    this.target = target;

    target.mRoot = source.findViewById(R.id.root);
    target.mName = source.findViewById(R.id.event_name);
    target.mTime = source.findViewById(R.id.event_time);
    target.mMenu = source.findViewById(R.id.menu);
  }

  @Override
  public void unbind() {
    EventsAdapter.EventViewHolder target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;
    target.mName = null;
    target.mTime = null;
    target.mMenu = null;
  }
}
