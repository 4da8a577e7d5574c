/*
 * Screen that lists events. onCreate finds the EventsFragment in its layout, becomes that
 * fragment's selection listener, then fetches the events from the API into the fragment's list;
 * selecting an event opens EventDetailsActivity.
 */
package com.dalvivel.android.component.events;

import android.os.Bundle;
import android.widget.Toast;

import com.asfaltservice.mobile.R;
import com.dalvivel.android.DalvivelApplication;
import com.dalvivel.android.base.activity.BaseActivity;
import com.dalvivel.android.component.events.details.EventDetailsActivity;
import com.dalvivel.android.data.api.DalvivelApiService;
import com.dalvivel.android.model.Event;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EventsActivity extends BaseActivity implements EventsFragment.OnEventSelectedListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_events;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventsFragment fragment =
                (EventsFragment) getSupportFragmentManager().findFragmentById(R.id.events_fragment);
        // EventItemClickListener forwards taps to this field, so it is set before the fetch can
        // fill the list.
        fragment.mEventListener = this;

        DalvivelApplication.getRetrofit(this)
                .create(DalvivelApiService.class)
                .getEvents()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(events -> {
                    fragment.mAdapter.setItems(events);
                    // An empty list makes the empty-content layout opaque (alpha 1), and any other
                    // list hides it (alpha 0). Its visibility itself never changes.
                    fragment.mEmptyContentLayout.setAlpha(events.isEmpty() ? 1f : 0f);
                }, error ->
                        Toast.makeText(this, R.string.error_network, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onEventSelected(Event event) {
        EventDetailsActivity.start(this, event);
    }
}
