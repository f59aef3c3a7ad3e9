/*
 * Robolectric test that the dashboard's Feedback tile starts the Feedback form. The form refuses
 * an empty message, but hands a filled one to a mail app and then closes.
 */
package com.dorrilio.events.funathon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Before
    public void setUp() throws Exception {
        FreshPreferences.get();
    }

    @Test
    public void feedbackTileOpensFormThatHandsTheMessageToAMailApp() {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        dashboard.findViewById(R.id.feedback).performClick();
        // Robolectric only records the started intent, so the form is built from it by hand below.
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Feedback.class.getName(), opened.getComponent().getClassName());

        Feedback feedback = Robolectric.buildActivity(Feedback.class, opened).setup().get();
        EditText message = (EditText) feedback.findViewById(R.id.feedback_message);
        // Sending an empty message leaves an error on the field, starts nothing and keeps the form
        // open.
        feedback.findViewById(R.id.send_feedback).performClick();
        assertEquals("Feedback cant be Empty", message.getError().toString());
        assertNull(shadowOf(feedback).getNextStartedActivity());
        assertFalse(feedback.isFinishing());

        message.setText("More events next year, please");
        feedback.findViewById(R.id.send_feedback).performClick();
        // A filled message goes out as ACTION_SEND with type text/plain, carrying the message and
        // the app's subject, and the form then finishes.
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("text/plain", mail.getType());
        assertEquals("More events next year, please", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(feedback.getString(R.string.feedback_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(feedback.isFinishing());
    }
}
