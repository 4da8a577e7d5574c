/*
 * Retrofit interface for the events API: it fetches all events, or one event by the group and
 * event ids in its path, each as an Observable.
 */
package com.dalvivel.android.data.api;

import com.dalvivel.android.model.Event;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface DalvivelApiService {

    @GET("events")
    Observable<List<Event>> getEvents();

    @GET("groups/{groupId}/events/{eventId}")
    Observable<Event> getGroupCalendarEvent(@Path("groupId") int groupId,
            @Path("eventId") int eventId);
}
