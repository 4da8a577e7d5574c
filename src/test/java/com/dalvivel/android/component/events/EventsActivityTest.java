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
        activity = LauncherRun.open(events != null ? events : "[{id: 1, groupId: 7, friendlyName:"
                + " 'Survey', startDate: 1765872000000, endDate: 1765879200000},"
                + " {id: 2, groupId: 7, friendlyName: 'Delivery', allDay: true}]");
        fragment = (EventsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.events_fragment);
    }

    @After
    public void close() throws IOException {
        LauncherRun.close();
    }

    // Opens a row's options sheet and taps the action given, if any; returns the sheet's texts.
    private List<String> sheet(int row, String action) {
        fragment.mEventList.getChildAt(row).findViewById(R.id.menu).performClick();
        ViewGroup sheet = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.bottom_sheet)).getChildAt(1);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < sheet.getChildCount(); i++) {
            texts.add(((TextView) sheet.getChildAt(i)).getText().toString());
        }
        if (action != null) sheet.getChildAt(texts.indexOf(action)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return texts;
    }

    @Test
    public void listsEventsOrEmptyView() throws IOException {
        open(null);
        assertEquals(asList("Survey | " + DateUtils.formatDateRange(activity, 1765872000000L,
                1765879200000L, DateUtils.FORMAT_SHOW_TIME), "Delivery | All day"),
                LauncherRun.rows(activity));
        close();
        open("[]");
        assertEquals(singletonList("No events yet"), LauncherRun.rows(activity));
    }

    @Test
    public void tappedRowOpensItsEvent() throws IOException {
        open(null);
        fragment.mEventList.getChildAt(1).performClick();
        assertEquals(2, ((Event) Parcels.unwrap(shadowOf(activity).getNextStartedActivity()
                .getParcelableExtra("extra_event"))).getId());
    }

    @Test
    public void menuOpensSheetTitledWithEvent() throws IOException {
        open(null);
        assertEquals(asList("Delivery", "Save offline", "Comments", "Delete"), sheet(1, null));
    }

    @Test
    public void saveOfflineKeepsFetchedEventOrShowsError() throws IOException {
        open(null);
        sheet(1, "Save offline");
        assertEquals(null, fragment.mDialog);
        assertEquals("[2]", fragment.mAdapter.offlineEventIds.toString());
        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("offline_events", null));
        fragment.mAdapter.setItems(singletonList(new Event()));
        shadowOf(Looper.getMainLooper()).idle();
        sheet(0, "Save offline");
        assertEquals(null, fragment.mDialog);
        assertEquals("Could not reach the server", ShadowToast.getTextOfLatestToast());
        assertEquals("[2]", fragment.mAdapter.offlineEventIds.toString());
    }

    @Test
    public void commentsShowTheEvent() throws IOException {
        open(null);
        sheet(0, "Comments");
        assertEquals("Survey", Robolectric.buildActivity(EventDetailsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get().getTitle());
    }

    @Test
    public void deleteRemovesEventOnlyWhenConfirmed() throws IOException {
        open(null);
        for (DialogAction choice : asList(DialogAction.NEGATIVE, DialogAction.POSITIVE)) {
            sheet(0, "Delete");
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            assertEquals("Survey", dialog.getContentView().getText().toString());
            assertEquals(2, fragment.mAdapter.getItemCount());
            dialog.getActionButton(choice).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(singletonList("Delivery | All day"), LauncherRun.rows(activity));
    }

    @Test
    public void parsesOfflineEventIds() {
        assertEquals("[]", EventIdParser.parseIds("").toString());
        assertEquals("[3, 12]", EventIdParser.parseIds("12,3").toString());
    }
}
