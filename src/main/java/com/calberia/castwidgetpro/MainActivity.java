/*
 * Entry screen that routes each launch. If the first-run flag in "MyPref" is missing or true, it
 * hands off to InitialActivity. Otherwise it opens the system cast settings directly and finishes.
 * If that fails, or the device is below Lollipop, it stays open and shows the error in textStatus.
 */
package com.calberia.castwidgetpro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class MainActivity extends AppCompatActivity {

    TextView textStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        textStatus = findViewById(R.id.textStatus);

        // chequear si es la primera ejecución
        SharedPreferences firstOpen = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The default of true means a missing key counts as a first run; only InitialActivity
        // writes false.
        if (firstOpen.getBoolean("first_open", true)) {
            startActivity(new Intent(this, InitialActivity.class));
            finish();
        } else {
            // directo a cast settings en Android 5.0+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    startActivity(new Intent("android.settings.CAST_SETTINGS"));
                    finish();
                } catch (Exception e) {
                    // The activity is not finished here, so the error text stays visible.
                    textStatus.setText(getResources().getString(R.string.strErroCast));
                }
            } else {
                textStatus.setText(getResources().getString(R.string.strErroCast));
            }
        }
    }
}
