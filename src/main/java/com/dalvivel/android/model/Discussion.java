/*
 * Discussion data that is made @Parcel so Parceler can carry it in Intents and Bundles. Its fields
 * are package-private so the Builder and Parceler can set them directly.
 */
package com.dalvivel.android.model;

import org.parceler.Parcel;

@Parcel
public class Discussion {

    int id;
    String friendlyName;
    String description;

    public int getId() {
        return id;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getDescription() {
        return description;
    }

    public static class Builder {

        /**
         * build returns this same instance, not a copy. Setter calls made on the Builder after
         * build therefore still change the built Discussion.
         */
        private final Discussion discussion = new Discussion();

        public Builder id(int id) {
            discussion.id = id;
            return this;
        }

        public Builder friendlyName(String friendlyName) {
            discussion.friendlyName = friendlyName;
            return this;
        }

        public Builder description(String description) {
            discussion.description = description;
            return this;
        }

        public Discussion build() {
            return discussion;
        }
    }
}
