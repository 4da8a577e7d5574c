/*
 * Robolectric tests of the events screen, run against LauncherRun's MockWebServer. The server
 * serves the given JSON list, or two default events in group 7, both at /events and per event. The
 * tests check the rows shown, the empty view, opening an event, the sheet's save-offline, comments
 * and delete actions, and parsing of stored offline ids.
 */
package com.dalvivel.android.component.events;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.asfaltservice.mobile.R;
import com.dalvivel.android.LauncherRun;
import com.dalvivel.android.component.events.details.EventDetailsActivity;
import com.dalvivel.android.model.Event;
import com.dalvivel.android.util.EventIdParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EventsActivityTest {

    private EventsActivity activity;
    private EventsFragment fragment;

    private void open(String events) throws IOException {
        // Default data: Survey (id 1) runs from start 0 to 3600000 ms, and Delivery (id 2) is
        // all-day. Omitted fields keep their Java defaults after Gson parsing.
        activity = LauncherRun.open(events != null ? events : "[{id: 1, groupId: 7,"
                + " friendlyName: 'Survey', endDate: 3600000},"
                + " {id: 2, groupId: 7, friendlyName: 'Delivery', allDay: true}]");
        // The fragment from the activity's layout, used to reach its list, adapter and dialog
        // fields directly.
        fragment = (EventsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.events_fragment);
    }

    @After
    public void close() throws IOException {
        // Runs after every test to shut the server down and reset RxJava's scheduler hook, so the
        // next open starts clean.
        LauncherRun.close();
    }

    // Opens a row's options sheet, taps the action given and returns the sheet's texts.
    private List<String> sheet(int row, String action) {
        // The row's menu button opens the sheet. In bottom_sheet, child 1 is the sheet and child 0
        // is the screen content.
        fragment.mEventList.getChildAt(row).findViewById(R.id.menu).performClick();
        ViewGroup sheet =
                (ViewGroup) ((ViewGroup) activity.findViewById(R.id.bottom_sheet)).getChildAt(1);
        List<String> texts = new ArrayList<>();
        // The sheet's texts start with the title row, such as "Survey", followed by each menu
        // item, so indexOf finds the row for the action.
        for (int i = 0; i < sheet.getChildCount(); i++) {
            texts.add(((TextView) sheet.getChildAt(i)).getText().toString());
        }
        sheet.getChildAt(texts.indexOf(action)).performClick();
        // Runs posted main-thread work so that the action's effects land before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return texts;
    }

    @Test
    public void listsEventsOrEmptyView() throws IOException {
        open(null);
        // Each row reads "name | time". Survey's time is DateUtils' range from 0 to 3600000 with
        // times shown, and Delivery's time is "All day".
        assertEquals(asList("Survey | " + DateUtils.formatDateRange(activity, 0, 3600000,
                DateUtils.FORMAT_SHOW_TIME), "Delivery | All day"),
                LauncherRun.rows(activity));
        close();
        open("[]");
        // An empty list gives no rows and a fully opaque empty layout (alpha 1.0), as set in
        // EventsActivity's subscriber.
        assertEquals("[] 1.0",
                LauncherRun.rows(activity) + " " + fragment.mEmptyContentLayout.getAlpha());
    }

    @Test
    public void tappedRowOpensItsEvent() throws IOException {
        open(null);
        // Row 1 is Delivery, so the started Intent carries event id 2.
        fragment.mEventList.getChildAt(1).performClick();
        assertEquals(2, ((Event) Parcels.unwrap(shadowOf(activity).getNextStartedActivity()
                .getParcelableExtra("extra_event"))).getId());
    }

    @Test
    public void saveOfflineKeepsFetchedEventOrShowsError() throws IOException {
        open(null);
        // Expected afterwards: mDialog is null again, id 2 is in the adapter's offline ids, and
        // "2" is stored under offline_events.
        sheet(1, "Save offline");
        assertEquals("null [2] 2", fragment.mDialog + " " + fragment.mAdapter.offlineEventIds + " "
                + PreferenceManager.getDefaultSharedPreferences(activity)
                        .getString("offline_events", ""));
        // A bare new Event (id 0, groupId 0) matches no event the server knows, so it answers 404.
        // The error path then runs: the dialog is cleared, the ids stay [2], and the network toast
        // appears.
        fragment.mAdapter.setItems(singletonList(new Event()));
        shadowOf(Looper.getMainLooper()).idle();
        sheet(0, "Save offline");
        assertEquals("null [2]", fragment.mDialog + " " + fragment.mAdapter.offlineEventIds);
        assertEquals("Could not reach the server", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuSheetOfEventOpensItsComments() throws IOException {
        open(null);
        // The sheet shows the title, then Save offline, Comments and Delete. Comments starts
        // EventDetailsActivity, whose title is the event's name.
        assertEquals(asList("Survey", "Save offline", "Comments", "Delete"), sheet(0, "Comments"));
        assertEquals("Survey", Robolectric.buildActivity(EventDetailsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get().getTitle());
    }

    @Test
    public void deleteRemovesEventOnlyWhenConfirmed() throws IOException {
        open(null);
        // NEGATIVE comes first: the dialog names Survey and the count stays 2. POSITIVE then
        // deletes Survey, leaving only Delivery.
        for (DialogAction choice : asList(DialogAction.NEGATIVE, DialogAction.POSITIVE)) {
            sheet(0, "Delete");
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            assertEquals("Survey 2", dialog.getContentView().getText() + " "
                    + fragment.mAdapter.getItemCount());
            dialog.getActionButton(choice).performClick();
        }
        // Lets the adapter's removal reach the RecyclerView before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(singletonList("Delivery | All day"), LauncherRun.rows(activity));
    }

    @Test
    public void parsesOfflineEventIds() {
        // An empty string gives an empty set. "12,3" prints as [3, 12], the HashSet's order for
        // these small ints.
        assertEquals("[] [3, 12]",
                EventIdParser.parseIds("") + " " + EventIdParser.parseIds("12,3"));
    }
}
