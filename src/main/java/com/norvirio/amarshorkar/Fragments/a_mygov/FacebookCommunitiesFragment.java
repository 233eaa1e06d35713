package com.norvirio.amarshorkar.Fragments.a_mygov;

import androidx.fragment.app.Fragment;

import com.norvirio.amarshorkar.R;

/** Points the user to the service communities on Facebook. */
public class FacebookCommunitiesFragment extends Fragment {

    /**
     * The layout constructor lets Fragment inflate the screen itself. The public no-arg form
     * allows recreation after a restart.
     */
    public FacebookCommunitiesFragment() {
        super(R.layout.fragment_facebook_communities);
    }
}
