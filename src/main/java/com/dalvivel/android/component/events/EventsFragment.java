/*
 * Hosts the events list: it creates the adapter and its click listeners, lays out the RecyclerView
 * with dividers, and prepares an empty-state image and text. It also holds the one progress dialog
 * that the event option handlers show and dismiss through mDialog and dismissDialog.
 */
package com.dalvivel.android.component.events;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.asfaltservice.mobile.R;
import com.dalvivel.android.base.fragment.BaseFragment;
import com.dalvivel.android.model.Event;

import io.realm.Realm;

public class EventsFragment extends BaseFragment {

    /**
     * Also used as the log tag by EventOptionsClickListener.
     */
    public static final String TAG = "com.dalvivel.android.component.events.EventsFragment";

    @BindView(R.id.recyclerView)
    public RecyclerView mEventList;
    @BindView(R.id.empty_content_view)
    public View mEmptyContentLayout;
    @BindView(R.id.empty_image)
    ImageView mEmptyImage;
    @BindView(R.id.empty_text)
    TextView mEmptyText;

    public EventsAdapter mAdapter;
    /**
     * The progress dialog currently shown, or null; package-private so the option listeners can
     * replace it.
     */
    MaterialDialog mDialog;

    public OnEventSelectedListener mEventListener;

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_events;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set up the list contents
        mAdapter = new EventsAdapter(getContext());
        // Row taps go to EventItemClickListener, while option-button taps go to
        // EventOptionsClickListener through the adapter's listener field.
        mAdapter.setItemClickListener(new EventItemClickListener(this));
        mAdapter.listener = new EventOptionsClickListener(this);

        // Set up the list
        mEventList.setAdapter(mAdapter);
        mEventList.setLayoutManager(new LinearLayoutManager(getContext()));
        mEventList.addItemDecoration(
                new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // Set up the empty view
        mEmptyContentLayout.setAlpha(0f);
        mEmptyImage.setImageResource(R.drawable.ic_navigation_events);
        mEmptyText.setText(R.string.text_events_empty);
    }

    static final void deleteEventFromRealm(Event event, Realm realm) {
        realm.delete(event);
    }

    /**
     * Safe to call when no dialog is shown; clearing the reference stops a later call from
     * dismissing the same dialog twice.
     */
    public final void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public interface OnEventSelectedListener {
        public void onEventSelected(Event event);
    }

}
