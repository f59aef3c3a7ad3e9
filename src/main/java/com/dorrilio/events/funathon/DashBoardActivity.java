/*
 * Home screen with five event tiles plus About-us and Feedback entries. A tap on an event tile
 * either starts BlitzPlayZoneActivity directly, when that event's stored flag is set, or shows the
 * shared dialog in LOCKED mode; processEntryInfo then wires the Done button to validateCode. A
 * correct code sets the flag through PreferenceManager, shows a toast and starts the event.
 * onResume reads the same flags plus each event's stored value to swap tile lock icons, so
 * returning from an event refreshes the tiles. Event numbers 1 to 5 key both the layout map and
 * the preferences.
 */
package com.dorrilio.events.funathon;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DashBoardActivity extends FunathonActivity implements View.OnClickListener {

    /**
     * Event numbers start at 1; validateCode subtracts one to index mEventLockCodes, and
     * PreferenceManager builds its keys from these same numbers.
     */
    final int EVENT_ONE = 1;
    final int EVENT_TWO = 2;
    final int EVENT_THREE = 3;
    final int EVENT_FOUR = 4;
    final int EVENT_FIVE = 5;

    /**
     * Filled by initComponents, which onCreate runs before onResume iterates the keys.
     */
    protected Map<Integer, LinearLayout> mEventLayoutMap;

    /**
     * Position i holds the code for event i + 1; validateCode matches by exact string equality.
     */
    protected List<String> mEventLockCodes = Arrays.asList("01000010","01001100","01001001","01010100","01011010");

    LinearLayout mEventOne;
    LinearLayout mEventTwo;
    LinearLayout mEventThree;
    LinearLayout mEventFour;
    LinearLayout mEventFive;
    LinearLayout aboutUs;
    LinearLayout feedBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        Drawable d = ContextCompat.getDrawable(this, R.drawable.zest);
        collapsingToolbar.setBackground(d);

        initComponents();

        mEventOne.setOnClickListener(this);
        mEventTwo.setOnClickListener(this);
        mEventThree.setOnClickListener(this);
        mEventFour.setOnClickListener(this);
        mEventFive.setOnClickListener(this);
        aboutUs.setOnClickListener(this);
        feedBack.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Icons change only for events whose flag is true; the others keep the layout's default
        // image.
        for(Integer eventCounter : mEventLayoutMap.keySet()) {
            if(mPreferenceMgr.getPrefEventLockedStatus(eventCounter) == true) {
                ImageView lockedImageView = (ImageView) mEventLayoutMap.get(eventCounter).findViewById(R.id.lock_image);
                // A stored value above zero, as written by setPrefEvent, shows the done icon;
                // zero, the default when nothing is stored, shows the open lock.
                if(mPreferenceMgr.getPrefEvent(eventCounter) > 0) {
                    lockedImageView.setImageResource(R.drawable.ic_done_black_24px);
                }
                else
                    lockedImageView.setImageResource(R.drawable.ic_lock_open_black_24px);

            }
        }
    }

    @SuppressLint("UseSparseArrays")
    void initComponents() {
        mEventOne = (LinearLayout)findViewById(R.id.event_one);
        mEventTwo = (LinearLayout)findViewById(R.id.event_two);
        mEventThree = (LinearLayout)findViewById(R.id.event_three);
        mEventFour = (LinearLayout)findViewById(R.id.event_four);
        mEventFive = (LinearLayout)findViewById(R.id.event_five);
        aboutUs = (LinearLayout)findViewById(R.id.about_us);
        feedBack = (LinearLayout)findViewById(R.id.feedback);

        mEventLayoutMap = new HashMap<>();
        mEventLayoutMap.put(EVENT_ONE, mEventOne);
        mEventLayoutMap.put(EVENT_TWO, mEventTwo);
        mEventLayoutMap.put(EVENT_THREE, mEventThree);
        mEventLayoutMap.put(EVENT_FOUR, mEventFour);
        mEventLayoutMap.put(EVENT_FIVE, mEventFive);
    }

    @Override
    protected void processEntryInfo(int type, final int event_no, final EditText inputCode, RelativeLayout buttonLayout) {
        switch(type) {
            case LOCKED:
                inputCode.setVisibility(View.VISIBLE);
                showKeyboard(inputCode);
                buttonLayout.setVisibility(View.VISIBLE);
                // Looked up in the dialog onClick has just created, so a fresh listener is
                // attached to each new dialog.
                Button doneButton = (Button) mDialog.findViewById(R.id.done);
                doneButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String code = inputCode.getText().toString();
                        // Empty or wrong input sets an error on the field and leaves the dialog
                        // open for another try.
                        if (code.isEmpty()) {
                            inputCode.setError("Code cant be Empty");
                        } else if(validateCode(code, event_no)) {
                            hideKeyboard(inputCode);
                            mDialog.dismiss();
                            // event_unlock_success is formatted with the event number as its
                            // argument.
                            mToastUtils.show(getResources().getString(R.string.event_unlock_success, event_no));
                            startBlitzPlayZone(event_no);
                        } else {
                            inputCode.setError("Entered Code is invalid");
                        }
                    }
                });
                break;
            case UNLOCKED:
                inputCode.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.GONE);
                break;
        }
    }

    private void startBlitzPlayZone(int event_no) {
        final Intent intent = BlitzPlayZoneActivity.newIntent(mContext, event_no);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Created on every click, including About-us and Feedback taps, where it is never shown.
        initDialog(R.layout.layout_dialog);
        // -1 marks a tap that did not land on an event tile.
        int eventNo = -1;
        // Matching relies on each tile having its own distinct view id.
        if(v.getId() == mEventOne.getId())
            eventNo = EVENT_ONE;
        else if(v.getId() == mEventTwo.getId())
            eventNo = EVENT_TWO;
        else if(v.getId() == mEventThree.getId())
            eventNo = EVENT_THREE;
        else if(v.getId() == mEventFour.getId())
            eventNo = EVENT_FOUR;
        else if(v.getId() == mEventFive.getId())
            eventNo = EVENT_FIVE;
        
        if(eventNo != -1) {
            // False, the default, means the code has not been entered yet, so ask for it; true
            // means the event was opened earlier.
            if (mPreferenceMgr.getPrefEventLockedStatus(eventNo) == false) {
                displayDialog("Event Locked", "The Event is currently locked. Enter the code to unlock the event.", LOCKED, eventNo);
            } else {
                startBlitzPlayZone(eventNo);
            }
        }
        if(v.getId() == aboutUs.getId()){
            Intent intent = new Intent(this, AboutUsActivity.class);
            startActivity(intent);
        }
        if (v.getId()== feedBack.getId()){
            Intent intent = new Intent(this, Feedback.class);
            startActivity(intent);
        }
    }

    /**
     * event_no must be 1 to 5, or get throws IndexOutOfBoundsException; for example, event 3 is
     * checked against index 2. Only a match writes the flag, so a failed attempt leaves stored
     * state unchanged.
     */
    boolean validateCode(String code, int event_no) {
        boolean codeValid = false;
        if(code.equals(mEventLockCodes.get(event_no - 1))) {
            codeValid = true;
            mPreferenceMgr.setPrefEventLockedStatus(event_no, true);
        }
        return codeValid;
    }
}
