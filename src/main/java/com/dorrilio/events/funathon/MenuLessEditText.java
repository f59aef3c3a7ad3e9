/*
 * The Blitz typing field: an EditText with no text menu. A long press or a selection opens no cut,
 * copy, paste or select-all actions, and every context menu action, a paste asked for by the
 * keyboard or a shortcut included, is refused, so the shown content has to be typed.
 */
package com.dorrilio.events.funathon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

public class MenuLessEditText extends EditText {

    public MenuLessEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        ActionMode.Callback noMenu = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // false cancels the action mode, so no menu shows
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        };
        setCustomSelectionActionModeCallback(noMenu);
        setCustomInsertionActionModeCallback(noMenu);
        setLongClickable(false);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        return false;
    }
}
