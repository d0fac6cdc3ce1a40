/*
 * Inflates the home layout and wires its two buttons, each starting its own screen with an
 * explicit Intent. No finish() is called, so this screen stays on the back stack and Back from
 * either screen returns here.
 */
package com.fensaro.routersetting.routermanager_wifisettings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The home screen: one button opens the router's admin page, one the list of default logins.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or both lookups return null
        // and setOnClickListener throws.
        setContentView(R.layout.activity_home);

        findViewById(R.id.home_router_page).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, Router_Page.class));
            }
        });
        findViewById(R.id.home_router_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, Router_password.class));
            }
        });
    }
}
