/*
 * Connects EventsFragment's list, empty-state container, image and text fields to their views by
 * id, and nulls them when unbound.
 */
package com.dalvivel.android.component.events;

import android.view.View;

import butterknife.Unbinder;

import com.asfaltservice.mobile.R;

public class EventsFragment_ViewBinding implements Unbinder {
  private EventsFragment target;

  public EventsFragment_ViewBinding(EventsFragment target, View source) {
    this.target = target;

    target.mEventList = source.findViewById(R.id.recyclerView);
    target.mEmptyContentLayout = source.findViewById(R.id.empty_content_view);
    target.mEmptyImage = source.findViewById(R.id.empty_image);
    target.mEmptyText = source.findViewById(R.id.empty_text);
  }

  @Override
  public void unbind() {
    EventsFragment target = this.target;
    // A repeated unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEventList = null;
    target.mEmptyContentLayout = null;
    target.mEmptyImage = null;
    target.mEmptyText = null;
  }
}
