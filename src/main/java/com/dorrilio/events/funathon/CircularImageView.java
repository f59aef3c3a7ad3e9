/*
 * An ImageView that shows its image cut to a circle: the largest circle that fits the view,
 * centred in it. Used for the members' pictures in the About-us grid and its dialog.
 */
package com.dorrilio.events.funathon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircularImageView extends ImageView {
    private final Path mCirclePath = new Path();

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mCirclePath.reset();
        mCirclePath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(mCirclePath);
        super.onDraw(canvas);
    }
}
