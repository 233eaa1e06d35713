package com.norvirio.amarshorkar.Fragments.a_mygov;

import androidx.fragment.app.Fragment;

import com.norvirio.amarshorkar.R;

/** The privacy policy: what the app keeps and sends. */
public class PrivacyPolicyFragment extends Fragment {

    /**
     * The layout constructor lets Fragment inflate the screen; the no-arg form allows recreation.
     */
    public PrivacyPolicyFragment() {
        super(R.layout.fragment_privacy_policy);
    }
}
