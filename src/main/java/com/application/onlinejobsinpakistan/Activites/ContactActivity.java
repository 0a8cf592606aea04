/*
 * Shows the fixed contact_activity layout and does nothing else: it keeps no state, reads no
 * extras and returns no result.
 */
package com.application.onlinejobsinpakistan.Activites;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.application.onlinejobsinpakistan.R;

public class ContactActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_activity);
	}
}
