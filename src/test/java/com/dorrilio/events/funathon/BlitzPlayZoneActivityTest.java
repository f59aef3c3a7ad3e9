/*
 * Robolectric tests of the Blitz event screen, driven through its buttons, its typing field and
 * touches dispatched to the activity. Time is advanced by idling the main looper, and the
 * PreferenceManager is reset before each test so stored times and unlock flags start empty. The
 * assertions take event n's contents as mContentList entries from 15 × (n − 1) on, fifteen per
 * event. Event 1 starts at 0, event 2 runs from 15 to 29, and event 3 runs from 30 to 44.
 */
package com.dorrilio.events.funathon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BlitzPlayZoneActivityTest {
    /**
     * Fresh for each test; used to seed a stored time and to read back the time a submit keeps.
     */
    private PreferenceManager mPrefs;

    @Before
    public void setUp() throws Exception {
        mPrefs = FreshPreferences.get();
        // Sets an ordinary keyboard as the default so Start is not refused; the keyboard test
        // below replaces it with another id.
        useKeyboard("com.android.inputmethod.latin/.LatinIME");
    }

    private static void useKeyboard(String id) {
        // Robolectric sets no default input method; a device always has one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, id);
    }

    private static BlitzPlayZoneActivity open(int eventNo) {
        Intent intent = BlitzPlayZoneActivity.newIntent(RuntimeEnvironment.getApplication(), eventNo);
        return Robolectric.buildActivity(BlitzPlayZoneActivity.class, intent).setup().get();
    }

    private static void pass(Duration time) {
        // idleFor moves the looper's clock forward by the given span and runs every task that
        // falls due within it, which is what makes the timer advance.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private static String text(BlitzPlayZoneActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Completes the event by typing its first content and submitting it after the given seconds. */
    private static BlitzPlayZoneActivity complete(int eventNo, int seconds) {
        BlitzPlayZoneActivity activity = open(eventNo);
        activity.findViewById(R.id.start_button).performClick();
        // The time passes before the text is typed, so the kept time equals these seconds:
        // complete(2, 5) stores 5.
        pass(Duration.ofSeconds(seconds));
        ((TextView) activity.findViewById(R.id.blitz_type_content)).setText(text(activity, R.id.content_textview));
        activity.findViewById(R.id.submit_button).performClick();
        return activity;
    }

    /** A finger moving from (fromX, fromY) to (toX, toY) on the screen, as the window hands it on. */
    private static void drag(BlitzPlayZoneActivity activity, float fromX, float fromY, float toX, float toY) {
        // Sends a down, four moves 10 ms apart and an up at 50 ms. A 200 px swipe thus covers 50
        // px per step, a fast movement.
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 4; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 4, fromY + (toY - fromY) * i / 4, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, toX, toY, 0));
        // Lets anything posted by the touch run before the caller reads the text.
        pass(Duration.ofMillis(100));
    }

    private static void swipe(BlitzPlayZoneActivity activity, float fromX, float toX) {
        // The y stays the same throughout, so the motion is purely horizontal; a toX greater than
        // fromX is a finger moving right.
        drag(activity, fromX, 300, toX, 300);
    }

    @Test
    public void startShowsContentRunsTimerAndMatchesTypedText() {
        BlitzPlayZoneActivity activity = open(2);
        assertEquals(activity.getString(R.string.blitz_text, 2), activity.getSupportActionBar().getTitle().toString());
        TextView typed = (TextView) activity.findViewById(R.id.blitz_type_content);
        View submit = activity.findViewById(R.id.submit_button);
        // Before Start is pressed, the typing field is disabled.
        assertFalse(typed.isEnabled());

        activity.findViewById(R.id.start_button).performClick();
        // Event 2's first content is entry 15.
        String content = activity.mContentList.get(15);
        assertEquals(content, text(activity, R.id.content_textview));
        assertTrue(typed.isEnabled());
        pass(Duration.ofSeconds(2));
        // The timer shows elapsed time as mm:ss.
        assertEquals("00:02", text(activity, R.id.timer_view));

        // A trailing space still counts as a match: the text turns green and Submit is enabled.
        // The same text differing only in case does not match.
        typed.setText(content + " ");
        assertEquals(activity.getResources().getColor(R.color.green), typed.getCurrentTextColor());
        assertTrue(submit.isEnabled());
        typed.setText(content.toLowerCase());
        assertEquals(activity.getResources().getColor(R.color.super_gray), typed.getCurrentTextColor());
        assertFalse(submit.isEnabled());

        // Start again: the next content, and the timer from zero.
        activity.findViewById(R.id.start_button).performClick();
        assertEquals(activity.mContentList.get(16), text(activity, R.id.content_textview));
        pass(Duration.ofSeconds(1));
        assertEquals("00:01", text(activity, R.id.timer_view));

        // The up arrow is shown and leads to the manifest's parent, the dashboard; the task's
        // navigation itself is Android's.
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(DashBoardActivity.class.getName(), activity.getSupportParentActivityIntent().getComponent().getClassName());
        // true means the home item was handled.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
    }

    @Test
    public void swypeKeyboardIsSentToThePicker() {
        // With this keyboard id as the default, Start shows a toast asking for the default
        // keyboard. No content appears and the field stays disabled.
        useKeyboard("com.nuance.swype.dtc/com.nuance.swype.input.IME");
        BlitzPlayZoneActivity activity = open(1);
        activity.findViewById(R.id.start_button).performClick();
        assertEquals(activity.getString(R.string.use_default_keyboard), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.content_textview));
        assertFalse(activity.findViewById(R.id.blitz_type_content).isEnabled());
    }

    @Test
    public void typingFieldRefusesPasteAndOffersNoMenu() {
        BlitzPlayZoneActivity activity = open(1);
        activity.findViewById(R.id.start_button).performClick();
        MenuLessEditText typed = (MenuLessEditText) activity.findViewById(R.id.blitz_type_content);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds event 1's first content, so a paste that went through would fill the
        // field.
        clipboard.setPrimaryClip(ClipData.newPlainText("content", activity.mContentList.get(0)));

        assertFalse(typed.onTextContextMenuItem(android.R.id.paste));
        assertEquals("", typed.getText().toString());
        assertFalse(typed.isLongClickable());
        // The callbacks ignore their arguments, so nulls are enough to see that both action modes
        // are cancelled.
        assertFalse(typed.getCustomSelectionActionModeCallback().onCreateActionMode(null, null));
        assertFalse(typed.getCustomInsertionActionModeCallback().onCreateActionMode(null, null));
        // Nothing was typed, so Submit stays off.
        assertFalse(activity.findViewById(R.id.submit_button).isEnabled());
    }

    @Test
    public void submitCompletesTheEventAndKeepsItsTime() {
        BlitzPlayZoneActivity activity = complete(2, 5);
        // Right after submitting, the completed text gives the just-completed message with the 5
        // seconds shown as 00:05.
        assertEquals(activity.getString(R.string.event_just_completed_text, "00:05"), text(activity, R.id.content_completed_textview));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.event_completed_success_title), ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        // The time is kept in seconds under the event number.
        assertEquals(5, mPrefs.getPrefEvent(2));

        // The timer has stopped, and swiping starts at the completed text.
        pass(Duration.ofSeconds(30));
        // A finger moving right from the completed text wraps back to the event's last content,
        // entry 29.
        swipe(activity, 100, 300);
        assertEquals(activity.mContentList.get(29), text(activity, R.id.content_completed_textview));
        swipe(activity, 300, 100);
        // Swiping on from entry 29 returns to the plain completed message. It still reads 00:05
        // although 30 more seconds passed, so the timer stopped at submit.
        assertEquals(activity.getString(R.string.event_completed_text, "00:05"), text(activity, R.id.content_completed_textview));
    }

    @Test
    public void reopenedEventShowsStoredTimeAndSwipesThroughItsOwnContent() {
        // A stored 75 seconds is shown as 01:15.
        mPrefs.setPrefEvent(3, 75);
        BlitzPlayZoneActivity activity = open(3);
        String completedText = activity.getString(R.string.event_completed_text, "01:15");
        assertEquals(completedText, text(activity, R.id.content_completed_textview));
        // Opening an already completed event shows a toast with the swipe instruction.
        assertEquals(activity.getString(R.string.swipe_instruction), ShadowToast.getTextOfLatestToast());

        // Each finger-left swipe steps to the next content, from 30 up to 44.
        for (int i = 0; i < 15; i++) {
            swipe(activity, 300, 100);
            assertEquals(activity.mContentList.get(30 + i), text(activity, R.id.content_completed_textview));
        }
        // One swipe past entry 44 wraps round to the completed text.
        swipe(activity, 300, 100);
        assertEquals(completedText, text(activity, R.id.content_completed_textview));
        // Finger-right swipes step backwards: from the completed text to 44, then to 43.
        swipe(activity, 100, 300);
        assertEquals(activity.mContentList.get(44), text(activity, R.id.content_completed_textview));
        swipe(activity, 100, 300);
        assertEquals(activity.mContentList.get(43), text(activity, R.id.content_completed_textview));
        // A vertical drag is no swipe.
        drag(activity, 100, 120, 120, 400);
        // A drag of 20 px across and 280 px down leaves the text at 43.
        assertEquals(activity.mContentList.get(43), text(activity, R.id.content_completed_textview));
    }
}
