package com.norvirio.amarshorkar.Fragments.a_mygov;

import androidx.fragment.app.Fragment;

import com.norvirio.amarshorkar.R;

/** The notification screen; the project holds no source of notifications yet. */
public class NotificationFragment extends Fragment {

    /**
     * The layout constructor lets Fragment inflate the screen; the no-arg form allows recreation.
     */
    public NotificationFragment() {
        super(R.layout.fragment_notification);
    }
}
