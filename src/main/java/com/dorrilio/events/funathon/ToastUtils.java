/*
 * Shows short toasts and cancels the previous one first, so rapid messages replace each other
 * instead of queuing.
 */
package com.dorrilio.events.funathon;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private final Context mContext;
    private Toast mToast;

    public ToastUtils(Context context) {
        mContext = context;
    }

    public void show(int message) {
        // Resolves a string resource id with the stored context.
        show(mContext.getString(message));
    }

    public void show(String message) {
        if(mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
        mToast.show();
    }
}
