/*
 * Shows one search result: its name as the title, then its category name and that category's text.
 */
package com.example.unique.classification;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.example.unique.classification.model.ResultBody;

public class DetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // Expects a ResultBody.Rubbish under the key "Rubbish"; its type indexes both arrays, so
        // type 1 picks the second name and the second text.
        ResultBody.Rubbish rubbish = (ResultBody.Rubbish) getIntent().getSerializableExtra("Rubbish");
        ((TextView) findViewById(R.id.title)).setText(rubbish.name);
        ((TextView) findViewById(R.id.content)).setText(
                getResources().getStringArray(R.array.type_names)[rubbish.type] + "\n\n"
                        + getResources().getStringArray(R.array.type_texts)[rubbish.type]);
    }
}
