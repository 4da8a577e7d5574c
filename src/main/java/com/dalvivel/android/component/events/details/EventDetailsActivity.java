/*
 * Shows one event that is passed in the Intent as a Parceler-wrapped extra. start builds that
 * Intent, and onCreate unwraps it to use the event's name as the screen title.
 */
package com.dalvivel.android.component.events.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dalvivel.android.model.Event;

import org.parceler.Parcels;

public class EventDetailsActivity extends AppCompatActivity {

    public static void start(Context context, Event event) {
        Intent intent = new Intent(context, EventDetailsActivity.class);
        // This key must match the one onCreate reads back.
        intent.putExtra("extra_event", Parcels.wrap(event));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(((Event) Parcels.unwrap(getIntent().getParcelableExtra("extra_event")))
                .getFriendlyName());
    }
}
