/*
 * Connects EditDiscussionActivity's title and details fields to their views by id, and clears them
 * again on unbind.
 */
package com.dalvivel.android.component.discussions.edit;

import android.view.View;

import butterknife.Unbinder;

import com.asfaltservice.mobile.R;

public class EditDiscussionActivity_ViewBinding implements Unbinder {
  private EditDiscussionActivity target;

  public EditDiscussionActivity_ViewBinding(EditDiscussionActivity target, View source) {
    this.target = target;

    target.mTitleView = source.findViewById(R.id.title);
    target.mDetailsView = source.findViewById(R.id.details);
  }

  @Override
  public void unbind() {
    EditDiscussionActivity target = this.target;
    // A second unbind fails fast, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mDetailsView = null;
  }
}
