/*
 * Shown on the first launch: it stores "first_open" = false in the "MyPref" preferences, which
 * MainActivity reads to decide whether to route here. Its button then tries to open the system
 * cast settings screen. On success this activity closes; on failure it shows an error toast and
 * stays open.
 */
package com.calberia.castwidgetpro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class InitialActivity extends AppCompatActivity {

    Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initial);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        btnNext = findViewById(R.id.btnNext);

        // marcar "first_open" como false
        SharedPreferences.Editor editorFirstOpen =
                getSharedPreferences("MyPref", MODE_PRIVATE).edit();
        editorFirstOpen.putBoolean("first_open", false);
        // commit() writes synchronously, so the flag is saved as soon as this screen opens, even
        // if the user leaves without pressing the button; later launches skip this screen.
        editorFirstOpen.commit();

        // botón de continuar — chequear API antes de abrir cast settings
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    try {
                        // When no activity handles this action, startActivity throws; the catch
                        // shows the toast and the screen stays open so the user can retry.
                        startActivity(new Intent("android.settings.CAST_SETTINGS"));
                        // Runs only after a successful start, so a failed attempt never closes the
                        // screen.
                        finish();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(),
                                getResources().getString(R.string.strErroCast), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(),
                            getResources().getString(R.string.strErroCast), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
