/*
 * Android activity that only inflates the activity_smart layout when created and adds no other
 * behaviour.
 */
package com.cydarel.mdd.act;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cydarel.mdd.R;

public class SmartActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart);
    }
}
