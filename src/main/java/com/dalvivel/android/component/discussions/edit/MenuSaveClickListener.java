/*
 * Handles the save item in the edit screen's menu: it returns the result only when the title is
 * non-empty, otherwise it marks the title field with an error.
 */
package com.dalvivel.android.component.discussions.edit;

import android.view.MenuItem;

import com.asfaltservice.mobile.R;

final class MenuSaveClickListener implements MenuItem.OnMenuItemClickListener {

    private final EditDiscussionActivity activity;

    MenuSaveClickListener(EditDiscussionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (!activity.mTitleView.getText().toString().isEmpty()) {
            activity.returnResult();
        } else {
            activity.mTitleView.setError(activity.getString(R.string.error_task_title_empty));
        }

        // Always consumes the click, whether saving succeeded or the error was shown.
        return true;
    }
}
