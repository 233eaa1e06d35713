package com.norvirio.amarshorkar.AdditionalClasses;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.norvirio.amarshorkar.R;

import java.util.ArrayList;

/** State shared between the screens, and the header's press feedback. */
public class GlobalVar {
    public static String fragmentName;
    public static String lastFragmentName;
    public static ArrayList<ArrayList<String>> gFaqList;

    /**
     * Shows the header's tappable icons found in view orange while they are pressed. The listener
     * returns false, so their clicks still run.
     */
    public static void orangeclick(View view, Context context) {
        // The colour is resolved once per call and shared by every icon's listener.
        final int orange = ContextCompat.getColor(context, R.color.orange);
        View.OnTouchListener listener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                // CANCEL clears the tint too, so a press taken over by a parent does not leave the
                // icon orange.
                if (action == MotionEvent.ACTION_DOWN) {
                    ((ImageView) v).setColorFilter(orange);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    ((ImageView) v).clearColorFilter();
                }
                return false;
            }
        };
        // Each of these ids must exist under view; if findViewById returns null, this throws
        // NullPointerException.
        for (int id : new int[]{R.id.headerBackIcon, R.id.notification_Iv_Id, R.id.menu_button_id}) {
            view.findViewById(id).setOnTouchListener(listener);
        }
    }
}
