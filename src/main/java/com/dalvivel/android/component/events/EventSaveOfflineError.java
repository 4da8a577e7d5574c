/*
 * Error callback for saving an event offline. It dismisses the fragment's dialog, then shows a
 * short network-error toast whatever the Throwable was.
 */
package com.dalvivel.android.component.events;

import android.widget.Toast;

import com.asfaltservice.mobile.R;

import io.reactivex.functions.Consumer;

final class EventSaveOfflineError implements Consumer<Throwable> {

    private final EventsFragment fragment;

    EventSaveOfflineError(EventsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Throwable error) {
        fragment.dismissDialog();
        Toast.makeText(fragment.getContext(), R.string.error_network, Toast.LENGTH_SHORT).show();
    }
}
