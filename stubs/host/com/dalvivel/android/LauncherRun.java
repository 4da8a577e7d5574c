// The start on the host (Robolectric) with a stand-in of the app's API server, a MockWebServer
// that answers from a JSON list of events (here stubs/events.json) where api_base_url points.
package com.dalvivel.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.asfaltservice.mobile.R;
import com.dalvivel.android.component.events.EventsActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherRun {

    private static MockWebServer server;

    @Test
    public void run() throws IOException {
        rows(open(new String(Files.readAllBytes(Paths.get("stubs/events.json")), "UTF-8")))
                .forEach(System.out::println);
        close();
    }

    public static EventsActivity open(String eventsJson) throws IOException {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        JsonElement events = new JsonParser().parse(eventsJson);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                for (JsonElement element : events.getAsJsonArray()) {
                    JsonObject event = element.getAsJsonObject();
                    if (request.getPath().equals("/groups/" + event.get("groupId") + "/events/"
                            + event.get("id"))) {
                        return new MockResponse().setBody(event.toString());
                    }
                }
                return request.getPath().equals("/events")
                        ? new MockResponse().setBody(events.toString())
                        : new MockResponse().setResponseCode(404);
            }
        });
        server.start(HttpUrl.get(
                RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).port());
        EventsActivity activity = Robolectric.setupActivity(EventsActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static void close() throws IOException {
        server.shutdown();
        RxJavaPlugins.reset();
    }

    public static List<String> rows(EventsActivity activity) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.event_name)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.event_time)).getText());
        }
        return rows;
    }
}
