package com.dalvivel.android.component.events.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalvivel.android.base.activity.BaseActivity;
import com.dalvivel.android.model.Event;

import org.parceler.Parcels;

public class EventDetailsActivity extends BaseActivity {

    public static void start(Context context, Event event) {
        Intent intent = new Intent(context, EventDetailsActivity.class);
        intent.putExtra("extra_event", Parcels.wrap(event));
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Event event = Parcels.unwrap(getIntent().getParcelableExtra("extra_event"));
        setTitle(event.getFriendlyName());
        initViews();
    }
}
