/*
 * Shows the app name plus version as the title and the about text as the body.
 */
package com.example.unique.classification;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the detail layout, whose title and content views all three detail-style screens
        // fill.
        setContentView(R.layout.activity_detail);
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.app_name) + " " + getString(R.string.version));
        ((TextView) findViewById(R.id.content)).setText(R.string.about);
    }
}
