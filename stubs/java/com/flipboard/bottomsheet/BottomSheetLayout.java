// Stand-in for flipboard's bottomsheet BottomSheetLayout (not served): a FrameLayout that shows one
// sheet view at its bottom, over its content, until the sheet is dismissed.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {

    private View sheetView;

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showWithSheetView(View sheetView) {
        dismissSheet(null);
        this.sheetView = sheetView;
        addView(sheetView, new LayoutParams(-1, -2, Gravity.BOTTOM));
    }

    public boolean isSheetShowing() {
        return sheetView != null;
    }

    public void dismissSheet(Runnable runAfterDismiss) {
        removeView(sheetView);
        sheetView = null;
        if (runAfterDismiss != null) runAfterDismiss.run();
    }
}
