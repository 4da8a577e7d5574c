/*
 * Shows a list of Event items, one row each with a name, a time or "full day" label, and an
 * options button. Rows route taps to the fragment's listeners through EventMenuClickListener and
 * EventRootClickListener. Time ranges are formatted with one shared Formatter that exists only
 * while the adapter is attached to a RecyclerView. The ids of events saved offline are loaded from
 * shared preferences when the adapter is built.
 */
package com.dalvivel.android.component.events;

import android.content.Context;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.asfaltservice.mobile.R;
import com.dalvivel.android.base.adapter.BaseRecyclerAdapter;
import com.dalvivel.android.util.EventIdParser;
import com.dalvivel.android.model.Event;

import java.util.Formatter;
import java.util.Locale;
import java.util.Set;

public final class EventsAdapter extends BaseRecyclerAdapter<Event> {

    private final Context context;

    /**
     * Created in onAttachedToRecyclerView and set to null on detach, so binding rows requires the
     * adapter to be attached.
     */
    private Formatter formatter;

    /**
     * Ids parsed from the "offline_events" preference; an absent preference is parsed as the empty
     * string.
     */
    Set<Integer> offlineEventIds;

    @Override
    protected final int getItemLayoutId(int viewType) {
        return R.layout.list_item_event;
    }

    @Override
    protected final RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new EventViewHolder(view);
    }

    public EventsAdapter(Context context) {
        this.context = context;

        // Read offline events from preferences
        offlineEventIds =
                EventIdParser.parseIds(PreferenceManager.getDefaultSharedPreferences(context)
                        .getString("offline_events", ""));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        // Get event at index
        final EventViewHolder eventHolder = (EventViewHolder) holder;
        // DateUtils.formatDateRange appends to the formatter's buffer, so it is emptied for each
        // row; otherwise the second row would show the first range followed by its own.
        final Event event = items.get(index);

        // Clear formatter
        ((StringBuilder) formatter.out()).setLength(0);

        // Populate holder
        eventHolder.mName.setText(event.getFriendlyName());

        // All-day events get a fixed label instead of a start-to-end time range.
        if (event.isAllDay()) {
            eventHolder.mTime.setText(R.string.event_full_day);
        } else {
            String dateRange =
                    DateUtils.formatDateRange(
                            context,
                            formatter,
                            event.getStartDate(),
                            event.getEndDate(),
                            DateUtils.FORMAT_SHOW_TIME)
                            .toString();

            eventHolder.mTime.setText(dateRange);
        }

        // Set the context menu
        eventHolder.mMenu.setOnClickListener(new EventMenuClickListener(this, event));

        // Set the click event
        if (itemClickListener != null) {
            // The root click is wired only when a listener is set; notifyEventSelected calls that
            // listener without a null check.
            eventHolder.mRoot.setOnClickListener(new EventRootClickListener(this, event));
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // The buffer's initial capacity is 50 characters and grows if a range is longer.
        formatter = new Formatter(new StringBuilder(50), Locale.getDefault());
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        formatter.close();
        formatter = null;
    }

    /**
     * Matches by id rather than by reference, so a copy of an event (such as one fetched again)
     * still removes the listed row; only the first match is removed, and no match changes nothing.
     */
    public final void removeEvent(Event event) {
        for (int i = 0; i < items.size(); i++) {
            Event e = items.get(i);
            if (e.getId() == event.getId()) { // Event found in the list
                items.remove(i);
                notifyItemRemoved(i);

                break;
            }
        }
    }

    final void notifyEventSelected(Event event) {
        itemClickListener.onItemClick(event);
    }


    /**
     * Receives the option-button tap for a row; EventsFragment sets it to an
     * EventOptionsClickListener.
     */
    OnEventActionListener listener;
    public interface OnEventActionListener {
        void onEventAction(Event event);
    }

    static class EventViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        View mRoot;
        @BindView(R.id.event_name)
        TextView mName;
        @BindView(R.id.event_time)
        TextView mTime;
        @BindView(R.id.menu)
        View mMenu;

        EventViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
