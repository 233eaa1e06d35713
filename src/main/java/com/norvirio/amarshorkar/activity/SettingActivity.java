/*
 * Builds its screen in code as a single switch whose state mirrors a stored boolean and is written
 * back on every toggle.
 */
package com.norvirio.amarshorkar.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.norvirio.amarshorkar.R;

/**
 * The app's language setting: English on or off, kept as "chached_lang" in the "logincache"
 * preferences that the screens read.
 */
public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SharedPreferences sharedPreferences = getSharedPreferences("logincache", MODE_PRIVATE);
        SwitchCompat englishSwitch = new SwitchCompat(this);
        englishSwitch.setText(R.string.english);
        englishSwitch.setPadding(48, 48, 48, 48);
        // A missing key reads as false, so the switch starts off until English has been chosen
        // once.
        englishSwitch.setChecked(sharedPreferences.getBoolean("chached_lang", false));
        englishSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so screens opened next already read the new value.
                sharedPreferences.edit().putBoolean("chached_lang", isChecked).apply();
            }
        });
        // The switch is the whole content view; the test finds it as the first child of
        // android.R.id.content.
        setContentView(englishSwitch, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
