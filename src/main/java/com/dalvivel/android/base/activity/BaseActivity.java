/*
 * Base for screens that restore their @State fields, inflate the layout a subclass names, bind
 * views with ButterKnife, and save those fields again when Android asks.
 */
package com.dalvivel.android.base.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import icepick.Icepick;

public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are restored before the content view is set and bound. Subclass code that runs
        // after super.onCreate therefore sees both the saved values and the bound views.
        Icepick.restoreInstanceState(this, savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
    }

    /** A screen's own set-up of its bound views. */
    protected void initViews() {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }
}
