/*
 * Feedback form opened from the dashboard's Feedback tile. Send with an empty message sets an
 * error on the field; otherwise the message is handed to a mail app as an ACTION_SEND intent and
 * the screen closes.
 */
package com.dorrilio.events.funathon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

public class Feedback extends FunathonActivity implements View.OnClickListener {

    EditText mFeedbackMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_feedback);
        mFeedbackMessage = (EditText) findViewById(R.id.feedback_message);
        findViewById(R.id.send_feedback).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String message = mFeedbackMessage.getText().toString();
        if (message.isEmpty()) {
            mFeedbackMessage.setError("Feedback cant be Empty");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject));
        intent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(intent);
        finish();
    }
}
