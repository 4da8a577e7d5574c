/*
 * Event data that Gson parses from the API and that Parceler carries between screens. The copy
 * constructor copies every field, and equality goes by id alone.
 */
package com.dalvivel.android.model;

import org.parceler.Parcel;

@Parcel
public class Event {

    int id;
    int groupId;
    String friendlyName;
    boolean allDay;
    long startDate;
    long endDate;

    public Event() {
    }

    public Event(Event source) {
        id = source.id;
        groupId = source.groupId;
        friendlyName = source.friendlyName;
        allDay = source.allDay;
        startDate = source.startDate;
        endDate = source.endDate;
    }

    public int getId() {
        return id;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    @Override
    public boolean equals(Object other) {
        // Only the id is compared, so id 2 named "Survey" equals id 2 named "Delivery". hashCode
        // returns the id to stay consistent with this.
        return other instanceof Event && ((Event) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
