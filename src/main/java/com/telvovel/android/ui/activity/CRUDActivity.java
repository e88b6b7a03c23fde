/*
 * Shows the activity_crud layout; query has the View-parameter signature that Android requires for
 * XML onClick handlers.
 */
package com.telvovel.android.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.telvovel.android.R;

public class CRUDActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crud);
    }

    public void query(View view) {
    }
}
