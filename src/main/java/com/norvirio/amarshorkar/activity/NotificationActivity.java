/*
 * Hosts a NotificationFragment in the dashboard's layout, inside its frame_layout_id container.
 */
package com.norvirio.amarshorkar.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norvirio.amarshorkar.Fragments.a_mygov.NotificationFragment;
import com.norvirio.amarshorkar.R;

/** Shows the notification screen on its own. */
public class NotificationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board2);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame_layout_id, new NotificationFragment()).commit();
        }
    }
}
