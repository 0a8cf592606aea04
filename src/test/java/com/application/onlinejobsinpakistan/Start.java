/*
 * Holds no assertions, so it passes unless a lookup, cast or launch throws. Its result is the
 * printed title and grid entries.
 */
package com.application.onlinejobsinpakistan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher (run with mvn -q test -Dtest=Start): Robolectric plays the host. It starts the
 * manifest's launcher activity, runs the main looper until that hands over, starts the next screen
 * and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The intent comes from the manifest's launcher entry, so it names the explicit component
		// that launch needs.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		launch(intent);
		// Advances the main looper in 100 ms steps until the launcher starts something. If it
		// never does, this loop does not end.
		while (shadowOf(app).peekNextStartedActivity() == null) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		// getNextStartedActivity removes the intent from the queue as it is launched.
		Activity screen = launch(shadowOf(app).getNextStartedActivity());
		System.out.println(((Toolbar) screen.findViewById(R.id.toolbar)).getTitle());
		GridView grid = (GridView) screen.findViewById(R.id.lsv_cat);
		for (int i = 0; i < grid.getCount(); i++) {
			System.out.println("  " + ((TextView) grid.getAdapter().getView(i, null, grid)).getText());
		}
	}

	private static Activity launch(Intent intent) throws ClassNotFoundException {
		// Turns the component name into a class. asSubclass throws ClassCastException when that
		// class is not an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
