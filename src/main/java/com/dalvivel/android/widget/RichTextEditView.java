/*
 * Wraps a RichEditor, created in code, in a FrameLayout so it can be placed from XML. Callers set
 * its placeholder here or reach the editor through getRichEditor.
 */
package com.dalvivel.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import jp.wasabeef.richeditor.RichEditor;

public class RichTextEditView extends FrameLayout {

    private final RichEditor richEditor;

    public RichTextEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        richEditor = new RichEditor(context);
        addView(richEditor);
    }

    public void setPlaceholder(String placeholder) {
        richEditor.setPlaceholder(placeholder);
    }

    public RichEditor getRichEditor() {
        return richEditor;
    }
}
