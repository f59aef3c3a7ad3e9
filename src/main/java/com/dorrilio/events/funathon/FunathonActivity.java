/*
 * Base class for the app's screens, supplying a toast helper, the shared PreferenceManager,
 * keyboard helpers and one dialog slot. super.onCreate must run before a subclass uses mContext,
 * mToastUtils or mPreferenceMgr. Dialogs follow a two-step order: initDialog builds mDialog from a
 * layout, then displayDialog fills in the title and text, hides the code input and buttons, and
 * calls the processEntryInfo hook so a subclass can show them again before the dialog appears.
 */
package com.dorrilio.events.funathon;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class FunathonActivity extends AppCompatActivity {

    protected ToastUtils mToastUtils;
    protected PreferenceManager mPreferenceMgr;
    protected Dialog mDialog;
    /**
     * The application context, passed to the long-lived helpers; the Dialog itself is built on the
     * activity.
     */
    protected Context mContext;

    /**
     * Type values passed through displayDialog to processEntryInfo.
     */
    protected final int LOCKED = 0;
    protected final int UNLOCKED = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getApplicationContext();
        mToastUtils = new ToastUtils(mContext);
        mPreferenceMgr = PreferenceManager.getInstance(mContext);
    }

    public void showKeyboard(View view) {
        if(view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Toggles the soft keyboard for the window; the view is only checked for null, not
            // focused.
            inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void showKeyboardPicker(View view) {
        if(view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputManager.showInputMethodPicker();
        }
    }

    public void hideKeyboard(View view) {
        if(view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Needs a view attached to the window for its token; the no-argument form passes the
            // focused view, which is null when nothing has focus, and then nothing happens.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void hideKeyboard() {
        final View view = getCurrentFocus();
        hideKeyboard(view);
    }

    @Override
    protected void onPause() {
        // Hidden before pausing so the keyboard does not stay open over the next screen.
        hideKeyboard();
        super.onPause();
    }

    protected void initDialog(int layoutId) {
        mDialog = new Dialog(this);
        mDialog.setContentView(layoutId);
    }

    void displayDialog(String title, String helpText) {
        // UNLOCKED with event -1 keeps the input and buttons hidden.
        displayDialog(title, helpText, UNLOCKED, -1);
    }

    void displayDialog(String title, String helpText, int type, int event_no) {
        assert mDialog != null;
        if (mDialog != null && !mDialog.isShowing()){
            TextView titleText = (TextView) mDialog.findViewById(R.id.dialog_title);
            TextView infoText = (TextView) mDialog.findViewById(R.id.event_info);
            EditText inputCode = (EditText) mDialog.findViewById(R.id.input_code);
            // These ids come from layout_dialog and must exist in whatever layout initDialog was
            // given.
            RelativeLayout buttonLayout = (RelativeLayout) mDialog.findViewById(R.id.buttonLayout);

            inputCode.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.GONE);

            titleText.setText(title);
            infoText.setText(helpText);

            processEntryInfo(type, event_no, inputCode, buttonLayout);
            mDialog.show();
        }
    }

    /**
     * Default leaves the input and buttons hidden.
     */
    protected void processEntryInfo(int type, int event_no, EditText inputCode, RelativeLayout buttonLayout) {
    }
}
