/*
 * Lets Icepick keep a @Parcel Discussion in a Bundle: the value is wrapped with Parceler on save
 * and the same key is unwrapped on restore.
 */
package com.dalvivel.android.bundler;

import android.os.Bundle;

import com.dalvivel.android.model.Discussion;

import icepick.Bundler;

import org.parceler.Parcels;

public class DiscussionParcelConverter implements Bundler<Discussion> {

    @Override
    public void put(String key, Discussion value, Bundle bundle) {
        bundle.putParcelable(key, Parcels.wrap(value));
    }

    @Override
    public Discussion get(String key, Bundle bundle) {
        return Parcels.unwrap(bundle.getParcelable(key));
    }
}
