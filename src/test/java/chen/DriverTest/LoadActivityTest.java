/*
 * Starts the app the way the launcher does and follows the splash screen to the main menu.
 */
package chen.DriverTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import chen.util.GIFView;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

public class LoadActivityTest extends AppTest {
	/** Also the README's start command: it prints the menu that the user sees after the splash. */
	@Test
	public void launcherShowsSplashThenMenu() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The package's launch intent must name the splash activity.
		assertEquals(LoadActivity.class.getName(), launch.getComponent().getClassName());
		LoadActivity splash = Robolectric.buildActivity(LoadActivity.class, launch).setup().get();
		ViewGroup root = splash.findViewById(R.id.root);
		// The splash's root layout holds the animated GIF view as its first child.
		assertTrue(root.getChildAt(0) instanceof GIFView);

		// Sleeps 2.5 seconds of real time before running the main looper's pending work; by then
		// the splash must have finished and asked for the menu.
		Thread.sleep(2500);
		ShadowLooper.idleMainLooper();
		assertTrue(splash.isFinishing());
		List<String> titles = titles(start(splash, DriverTest.class));
		assertEquals(9, titles.size());
		System.out.println("Main menu: " + titles);
	}
}
