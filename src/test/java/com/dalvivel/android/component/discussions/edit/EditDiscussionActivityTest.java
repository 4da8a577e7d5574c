/*
 * Robolectric tests of the discussion editor, launched the way the app launches it. start fires
 * the launch Intent from a host fragment and replays that Intent, optionally with a discussion
 * extra. result flattens what the activity returned into one string for comparison. The tests
 * cover saving a new or an edited discussion, the empty-title check, the back button's
 * save-or-discard dialog, and surviving recreation.
 */
package com.dalvivel.android.component.discussions.edit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.asfaltservice.mobile.R;
import com.dalvivel.android.model.Discussion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditDiscussionActivityTest {

    /**
     * Kept so that recreationKeepsWhatWasTyped can recreate this same activity.
     */
    private ActivityController<EditDiscussionActivity> controller;
    private EditDiscussionActivity activity;

    private void start(Discussion discussion, String title) {
        // EditDiscussionActivity.start needs a fragment, so a real host activity and a fragment
        // without a view are set up first. The Intent that start fires is captured rather than
        // run.
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        Fragment fragment = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        EditDiscussionActivity.start(fragment);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        // With a discussion the editor opens in edit mode, and with null it opens as a new
        // discussion.
        if (discussion != null) intent.putExtra("extra_discussion", Parcels.wrap(discussion));
        controller = Robolectric.buildActivity(EditDiscussionActivity.class, intent).setup();
        activity = controller.get();
        // null leaves the fields as the activity filled them. "" still types an empty title and
        // "<b></b>" into the details.
        if (title != null) type(title);
    }

    private void type(String title) {
        activity.mTitleView.setText(title);
        // The details are the title in bold HTML, so "Plan" gives "<b>Plan</b>", which the
        // expected strings rely on.
        activity.mDetailsView.getRichEditor().setHtml("<b>" + title + "</b>");
    }

    // "finishing code id title details" of the result, or "finishing none".
    private String result() {
        Intent data = shadowOf(activity).getResultIntent();
        // With no result Intent, only the finishing flag is reported, for example "false none"
        // after a rejected save.
        if (data == null) return activity.isFinishing() + " none";
        Discussion result = Parcels.unwrap(data.getParcelableExtra("result_task_data"));
        // For example "true -1 0 Plan <b>Plan</b>" means finishing, RESULT_OK (-1), id 0 for a new
        // discussion, then the title and the details.
        return activity.isFinishing() + " " + shadowOf(activity).getResultCode() + " "
                + result.getId() + " " + result.getFriendlyName() + " " + result.getDescription();
    }

    private String save() {
        activity.findViewById(R.id.action_save).performClick();
        return result();
    }

    private String back(DialogAction choice) {
        activity.onBackPressed();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(choice).performClick();
        return result();
    }

    @Test
    public void saveReturnsNewDiscussionOnlyWithTitle() {
        start(null, "");
        assertEquals("New discussion", activity.getTitle());
        // With an empty title, nothing is returned, the activity stays open, and the title field
        // shows an error.
        assertEquals("false none", save());
        assertEquals("The title cannot be empty", activity.mTitleView.getError().toString());
        type("Plan");
        assertEquals("true -1 0 Plan <b>Plan</b>", save());
    }

    @Test
    public void editShowsDiscussionAndReturnsItWithNewValues() {
        // Edit mode fills the title and the editor from the passed discussion. Saving keeps id 42
        // while the title and details change.
        start(new Discussion.Builder().id(42).friendlyName("Old").description("<p>old</p>").build(),
                null);
        assertEquals("Edit discussion", activity.getTitle());
        assertEquals("Old", activity.mTitleView.getText().toString());
        assertEquals("<p>old</p>", activity.mDetailsView.getRichEditor().getHtml());
        type("New");
        assertEquals("true -1 42 New <b>New</b>", save());
    }

    @Test
    public void backClosesOrAsksToSaveOrDiscard() {
        start(null, "");
        // With nothing typed, back shows "Nothing to save" and finishes without a result.
        activity.onBackPressed();
        assertEquals("Nothing to save", ShadowToast.getTextOfLatestToast());
        assertEquals("true none", result());
        start(null, "Plan");
        assertEquals("true -1 0 Plan <b>Plan</b>", back(DialogAction.POSITIVE));
        start(null, "Plan");
        assertEquals("true none", back(DialogAction.NEGATIVE));
    }

    @Test
    public void recreationKeepsWhatWasTyped() {
        start(null, "Plan");
        // recreate destroys the activity and builds a new one from its saved state, so the typed
        // title and HTML must survive.
        activity = controller.recreate().get();
        assertEquals("Plan", activity.mTitleView.getText().toString());
        assertEquals("<b>Plan</b>", activity.mDetailsView.getRichEditor().getHtml());
    }
}
