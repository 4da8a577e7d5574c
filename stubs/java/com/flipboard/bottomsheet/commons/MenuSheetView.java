// Stand-in for flipboard's MenuSheetView (not served): a title and a row for each menu item.
package com.flipboard.bottomsheet.commons;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.view.menu.MenuBuilder;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MenuSheetView extends LinearLayout {

    public enum MenuType { LIST }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    private final OnMenuItemClickListener listener;

    /**
     * menuType is ignored here and the rows are plain title TextViews. Flipboard's view also has a
     * GRID type and shows item icons.
     */
    public MenuSheetView(Context context, MenuType menuType, CharSequence title,
            OnMenuItemClickListener listener) {
        super(context);
        this.listener = listener;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        row(title);
    }

    public void inflateMenu(int menuRes) {
        MenuBuilder menu = new MenuBuilder(getContext());
        new MenuInflater(getContext()).inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            row(item.getTitle()).setOnClickListener(v -> listener.onMenuItemClick(item));
        }
    }

    private TextView row(CharSequence text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        addView(view);
        return view;
    }
}
