/*
 * Robolectric tests of the dashboard. They check that the launcher intent resolves to it, that its
 * tiles have labels and lock icons, and that a locked event tile opens a code dialog that unlocks
 * and starts that event. They also check that the icons follow the stored flags and times on
 * resume. A tile's icon is read back as the drawable resource it was created from.
 */
package com.dorrilio.events.funathon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashBoardActivityTest {
    /**
     * The five event tiles, from event one to event five in order.
     */
    private static final int[] EVENT_TILES = {R.id.event_one, R.id.event_two, R.id.event_three, R.id.event_four, R.id.event_five};

    private PreferenceManager mPrefs;

    @Before
    public void setUp() throws Exception {
        mPrefs = FreshPreferences.get();
    }

    private static int lockIcon(DashBoardActivity activity, int tileId) {
        // Looks up lock_image inside the given tile only, since each tile holds its own.
        ImageView lock = (ImageView) activity.findViewById(tileId).findViewById(R.id.lock_image);
        return shadowOf(lock.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void launcherOpensTheDashboardWithItsTiles() {
        // The intent is restricted to this app's package, so the first match has to be the
        // dashboard.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(DashBoardActivity.class.getName(), found.get(0).activityInfo.name);

        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class, launcher).setup().get();
        CollapsingToolbarLayout toolbar = (CollapsingToolbarLayout) activity.findViewById(R.id.collapsing_toolbar);
        assertTrue(toolbar.getBackground() instanceof BitmapDrawable);
        for (int tile : EVENT_TILES) {
            LinearLayout layout = (LinearLayout) activity.findViewById(tile);
            // Event tiles carry their label as their second child; the About-us and Feedback tiles
            // carry it as their first.
            assertTrue(((TextView) layout.getChildAt(1)).getText().length() > 0);
            // With fresh preferences, every event tile shows the closed lock.
            assertEquals(R.drawable.ic_lock_black_24px, lockIcon(activity, tile));
        }
        for (int tile : new int[] {R.id.about_us, R.id.feedback}) {
            LinearLayout layout = (LinearLayout) activity.findViewById(tile);
            assertTrue(((TextView) layout.getChildAt(0)).getText().length() > 0);
        }
    }

    @Test
    public void codeDialogRejectsEmptyAndWrongCodesAndUnlocksWithTheEventsCode() {
        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // No dialog built yet: nothing to show.
        activity.displayDialog("Other", "Other text");
        // Clicking a tile whose event is still locked opens the code dialog.
        activity.findViewById(R.id.event_two).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that is showing keeps its content.
        activity.displayDialog("Other", "Other text");
        // The title still reads Event Locked, although displayDialog was called with other text
        // while the dialog was showing.
        assertEquals("Event Locked", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        EditText code = (EditText) dialog.findViewById(R.id.input_code);

        // Pressing Done with an empty code sets an error on the field.
        dialog.findViewById(R.id.done).performClick();
        assertEquals("Code cant be Empty", code.getError().toString());
        code.setText("01000010"); // event one's code
        dialog.findViewById(R.id.done).performClick();
        // Another event's code is refused: an error is set, the dialog stays open, no unlock flag
        // is stored and no activity starts.
        assertEquals("Entered Code is invalid", code.getError().toString());
        assertTrue(dialog.isShowing());
        // A true result from getPrefEventLockedStatus marks the event as unlocked, as the icon
        // test below also shows.
        assertFalse(mPrefs.getPrefEventLockedStatus(2));
        assertNull(shadowOf(activity).getNextStartedActivity());

        code.setText("01001100");
        dialog.findViewById(R.id.done).performClick();
        // The event's own code closes the dialog, stores the flag, shows a toast with the event
        // number and starts BlitzPlayZoneActivity for event 2.
        assertFalse(dialog.isShowing());
        assertTrue(mPrefs.getPrefEventLockedStatus(2));
        assertEquals(activity.getString(R.string.event_unlock_success, 2), ShadowToast.getTextOfLatestToast());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BlitzPlayZoneActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra(BlitzPlayZoneActivity.EVENT_NO_EXTRA, 0));

        // Unlocked now: the tile starts the event at once.
        activity.findViewById(R.id.event_two).performClick();
        // getNextStartedActivity consumes each intent, so this one comes from the second click.
        // The latest dialog is still the one dismissed earlier, so no new dialog was shown.
        assertEquals(BlitzPlayZoneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void onResumeShowsOpenAndDoneIcons() {
        // Event 1 is unlocked without a time and should show the open lock. Event 3 is unlocked
        // with a time and should show done, while event 2 is left untouched and stays locked.
        mPrefs.setPrefEventLockedStatus(1, true);
        mPrefs.setPrefEventLockedStatus(3, true);
        mPrefs.setPrefEvent(3, 42);
        // A stored time without the unlocked flag keeps the lock.
        mPrefs.setPrefEvent(4, 42);
        // The icons are set from the preferences as they stand at setup.
        ActivityController<DashBoardActivity> controller = Robolectric.buildActivity(DashBoardActivity.class).setup();
        DashBoardActivity activity = controller.get();
        assertEquals(R.drawable.ic_lock_open_black_24px, lockIcon(activity, R.id.event_one));
        assertEquals(R.drawable.ic_lock_black_24px, lockIcon(activity, R.id.event_two));
        assertEquals(R.drawable.ic_done_black_24px, lockIcon(activity, R.id.event_three));
        assertEquals(R.drawable.ic_lock_black_24px, lockIcon(activity, R.id.event_four));

        // These change after setup: event 2 gets unlocked and event 1 gets a time.
        mPrefs.setPrefEventLockedStatus(2, true);
        mPrefs.setPrefEvent(1, 9);
        // Pausing and resuming alone refresh the icons: event 1 now shows done and event 2 shows
        // the open lock.
        controller.pause().resume();
        assertEquals(R.drawable.ic_done_black_24px, lockIcon(activity, R.id.event_one));
        assertEquals(R.drawable.ic_lock_open_black_24px, lockIcon(activity, R.id.event_two));
    }
}
