package com.norvirio.amarshorkar.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norvirio.amarshorkar.Fragments.a_mygov.AppWebviewFragment;
import com.norvirio.amarshorkar.R;

/**
 * The launcher screen: opens the web form (AppWebviewFragment) with the "url" and "formid" it was
 * started with, or the portal when no url is given.
 */
public class DashBoardActivity2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board2);
        // After recreation the fragment manager restores the form itself; adding it again would
        // stack a second one.
        if (savedInstanceState == null) {
            String url = getIntent().getStringExtra("url");
            Bundle bundle = new Bundle();
            bundle.putString("url", url != null ? url : getString(R.string.portal_url));
            // formid may be null and is passed on as is.
            bundle.putString("formid", getIntent().getStringExtra("formid"));
            AppWebviewFragment appWebviewFragment = new AppWebviewFragment();
            appWebviewFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.frame_layout_id, appWebviewFragment).commit();
        }
    }
}
