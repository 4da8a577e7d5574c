/*
 * Button handler for a dialog shown by EditDiscussionActivity. Pressing the button calls the
 * activity's returnResult, whichever dialog or button fired the callback.
 */
package com.dalvivel.android.component.discussions.edit;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class SaveDialogCallback implements MaterialDialog.SingleButtonCallback {

    private final EditDiscussionActivity activity;

    SaveDialogCallback(EditDiscussionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        activity.returnResult();
    }
}
