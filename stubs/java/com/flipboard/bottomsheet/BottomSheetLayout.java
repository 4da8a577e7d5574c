// Stand-in for flipboard's BottomSheetLayout (not served): shows one sheet view over its content.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The sheet appears and is removed at once here, with none of the slide animation that
     * flipboard's own layout plays.
     */
    public void showWithSheetView(View sheetView) {
        dismissSheet(null);
        addView(sheetView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
    }

    public boolean isSheetShowing() {
        return getChildCount() > 1;
    }

    public void dismissSheet(Runnable runAfterDismiss) {
        if (isSheetShowing()) removeViewAt(1);
        if (runAfterDismiss != null) runAfterDismiss.run();
    }
}
