/*
 * Opens a bottom-sheet menu of options for one event when its row menu is tapped. The sheet layout
 * is looked up in the hosting activity; the menu choices are passed to EventOptionsMenuListener
 * along with the fragment, sheet and event.
 */
package com.dalvivel.android.component.events;

import android.util.Log;

import com.asfaltservice.mobile.R;
import com.dalvivel.android.model.Event;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.commons.MenuSheetView;

final class EventOptionsClickListener implements EventsAdapter.OnEventActionListener {

    private final EventsFragment fragment;

    EventOptionsClickListener(EventsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEventAction(Event event) {
        BottomSheetLayout sheetLayout =
                fragment.getActivity().findViewById(R.id.bottom_sheet);
        // The sheet view lives in the activity layout, not in the fragment, so a host without
        // R.id.bottom_sheet only gets a log line and no menu.
        if (sheetLayout == null) {
            Log.e(EventsFragment.TAG, "No bottom sheet layout found");
            return;
        }

        // A list-style sheet titled with the event's name; the same sheet layout goes to the menu
        // listener so it can dismiss the sheet.
        MenuSheetView sheet =
                new MenuSheetView(
                        fragment.getContext(),
                        MenuSheetView.MenuType.LIST,
                        event.getFriendlyName(),
                        new EventOptionsMenuListener(fragment, sheetLayout, event));

        // Inflate appropriate menu
        sheet.inflateMenu(R.menu.menu_event_options);

        // Show sheet
        sheetLayout.showWithSheetView(sheet);
    }
}
