/*
 * Lets the user create or edit a discussion's title and rich-text details, and hands the result
 * back to the screen that started it. An optional "extra_discussion" parcel selects edit mode;
 * without it the screen creates a new discussion. Title and details HTML are kept in @State fields
 * across recreation: onSaveInstanceState copies them out of the views, and onCreate copies them
 * back in. Saving goes through MenuSaveClickListener or the back-press dialog and ends in
 * returnResult, which builds a Discussion from the current view contents and finishes.
 */
package com.dalvivel.android.component.discussions.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.asfaltservice.mobile.R;
import com.dalvivel.android.bundler.DiscussionParcelConverter;
import com.dalvivel.android.base.activity.BaseActivity;
import com.dalvivel.android.model.Discussion;
import com.dalvivel.android.widget.RichTextEditView;

import icepick.State;

import org.parceler.Parcels;

public class EditDiscussionActivity extends BaseActivity {

    /**
     * Views filled in by EditDiscussionActivity_ViewBinding; MenuSaveClickListener reads
     * mTitleView directly, so it is not private.
     */
    @BindView(R.id.title)
    EditText mTitleView;
    @BindView(R.id.details)
    RichTextEditView mDetailsView;

    /**
     * Title text and details HTML, copied from the views when the instance state is saved and
     * restored into them in onCreate.
     */
    @State String mTitle;
    @State String mDetails;
    /**
     * The discussion being edited, or null when creating a new one; its id is reused by
     * returnResult, and the title string depends on it.
     */
    @State(DiscussionParcelConverter.class) Discussion mDiscussion;

    /**
     * Adds no extras, so getExtras() is null in onCreate and the activity always opens in create
     * mode from here; request code is 0.
     */
    public static void start(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), EditDiscussionActivity.class);
        fragment.startActivityForResult(intent, 0);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_edit_discussion;
    }

    /**
     * Extras are read before super.onCreate, but the bound views are only touched after it. With
     * no saved state and no discussion, the fields start empty.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Get discussion data, if any
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mDiscussion = Parcels.unwrap(extras.getParcelable("extra_discussion"));
        }

        super.onCreate(savedInstanceState);

        // Set up the title
        setTitle((mDiscussion == null) ?
                getString(R.string.title_create_discussion) :
                getString(R.string.title_edit_discussion));

        // Set up the RichTextEditView
        mDetailsView.setPlaceholder(getString(R.string.hint_discussion_details));
        initViews();

        // A recreated activity takes its values from the saved @State fields, which wins over the
        // discussion's stored values so unsaved edits survive rotation.
        if (savedInstanceState != null) {
            mTitleView.setText(mTitle);
            mDetailsView.getRichEditor().setHtml(mDetails);
        } else if (mDiscussion != null) {
            mTitle = mDiscussion.getFriendlyName();
            mDetails = mDiscussion.getDescription();

            mTitleView.setText(mTitle);
            mDetailsView.getRichEditor().setHtml(mDetails);
        }
    }

    @Override
    public void onBackPressed() {
        // An empty title means there is nothing worth keeping, so the screen closes with no result
        // set; otherwise the user must choose save or discard.
        if (mTitleView.getText().toString().isEmpty()) {
            Toast.makeText(this, R.string.message_no_data, Toast.LENGTH_SHORT).show();

            finish();
        } else {
            new MaterialDialog.Builder(this)
                    .title(R.string.title_dialog_save_discard)
                    .positiveText(R.string.action_save).negativeText(R.string.action_discard)
                    .onPositive(new SaveDialogCallback(this))
                    .onNegative(new DiscardDialogCallback(this))
                    .show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_create_task, menu);

        // Get the save action and set a listener
        MenuItem saveAction = menu.findItem(R.id.action_save);
        saveAction.setOnMenuItemClickListener(new MenuSaveClickListener(this));

        return true;
    }

    /**
     * The id is 0 for a new discussion, so the caller can tell a create from an edit. The details
     * are read as HTML from the rich editor.
     */
    final void returnResult() {
        // Return data to parent if needed
        Intent intent = new Intent();
        intent.putExtra("result_task_data",
                Parcels.wrap(new Discussion.Builder()
                        .id((mDiscussion!=null) ? mDiscussion.getId() : 0)
                        .friendlyName(mTitleView.getText().toString())
                        .description(mDetailsView.getRichEditor().getHtml())
                        .build()));

        // When hosted inside a parent activity, the result must go to the parent, or the caller
        // would never receive it.
        if (getParent() == null) {
            setResult(Activity.RESULT_OK, intent);
        } else {
            getParent().setResult(Activity.RESULT_OK, intent);
        }

        finish();
    }

    /**
     * The fields are refreshed before super.onSaveInstanceState is called, and onCreate later
     * pushes them back into the views.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Update our state to ensure any pending changes persist
        mTitle = mTitleView.getText().toString();
        mDetails = mDetailsView.getRichEditor().getHtml();

        super.onSaveInstanceState(outState);
    }
}
