/*
 * Robolectric tests of the About-us screen. They check that the grid holds seven members in two
 * columns, each with a name and a picture that CircularImageView clips to a circle. They also
 * check that clicking a member opens a dialog with the same name and picture plus a detail text,
 * and that the home item finishes the activity. Roundness is checked by capturing the Path that
 * onDraw clips to and probing it with small rectangles.
 */
package com.dorrilio.events.funathon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Before
    public void setUp() throws Exception {
        // Resets the PreferenceManager singleton, so this test gets one bound to its own
        // application.
        FreshPreferences.get();
    }

    /** Checks that the picture shows the member's image, cut to the circle that fits its 100 x 60 pixels. */
    private static void assertRoundPicture(CircularImageView picture, int image) {
        assertEquals(image, shadowOf(picture.getDrawable()).getCreatedFromResId());
        // A one-slot array lets the anonymous Canvas hand the clip out. The Path is copied because
        // onDraw resets and reuses the same Path object.
        final Path[] clip = new Path[1];
        // At 100 x 60 the clip is a circle centred at (50, 30) with radius min(100, 60) / 2 = 30,
        // so it spans x 20 to 80 and y 0 to 60.
        picture.layout(0, 0, 100, 60);
        picture.draw(new Canvas() {
            @Override
            public boolean clipPath(Path path) {
                clip[0] = new Path(path);
                return super.clipPath(path);
            }
        });
        assertTrue(shows(clip[0], 48, 28, 52, 32));
        assertTrue(shows(clip[0], 48, 1, 52, 2));
        // The corner of this square nearest the centre, (25, 5), lies about 35.4 from (50, 30),
        // which is beyond the radius of 30. The cut-off corner therefore shows nothing.
        assertFalse(shows(clip[0], 20, 0, 25, 5));
        // The circle ends at x = 80, so this band to its right is clipped away even though it lies
        // inside the view.
        assertFalse(shows(clip[0], 82, 0, 100, 60));
    }

    /**
     * Intersects the rectangle with the clip; anything left over means part of the rectangle would
     * be drawn.
     */
    private static boolean shows(Path clip, float left, float top, float right, float bottom) {
        Path area = new Path();
        area.addRect(left, top, right, bottom, Path.Direction.CW);
        area.op(clip, Path.Op.INTERSECT);
        return !area.isEmpty();
    }

    @Test
    public void gridShowsRoundPicturesAndNamesAndOpensTheMembersDialog() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.aboutUs);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(7, grid.getAdapter().getItemCount());

        View second = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(activity.getString(R.string.ankita), ((TextView) second.findViewById(R.id.userName)).getText().toString());
        assertRoundPicture((CircularImageView) second.findViewById(R.id.userImage), R.drawable.ankita);

        second.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.ankita), ((TextView) dialog.findViewById(R.id.userName)).getText().toString());
        assertEquals(activity.getString(R.string.ankita_detail), ((TextView) dialog.findViewById(R.id.userDetail)).getText().toString());
        assertRoundPicture((CircularImageView) dialog.findViewById(R.id.userImage), R.drawable.ankita);

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
