/*
 * Hands each touch to a GestureDetector and turns a mostly horizontal fling into onSwipeLeft
 * (finger moving left) or onSwipeRight (finger moving right), for a subclass to override.
 */
package com.dorrilio.events.funathon;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class OnSwipeTouchListener implements View.OnTouchListener {
    private final GestureDetector mGestureDetector;

    /**
     * context may be null; the detector then uses the default touch slop and fling velocities.
     */
    public OnSwipeTouchListener(Context context) {
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claims the gesture, or no later event of it reaches the detector.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null) {
                    return false;
                }
                float diffX = e2.getX() - e1.getX();
                if (Math.abs(diffX) <= Math.abs(e2.getY() - e1.getY())) {
                    return false;
                }
                if (diffX < 0) {
                    onSwipeLeft();
                } else {
                    onSwipeRight();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }
}
