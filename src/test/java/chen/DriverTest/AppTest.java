package chen.DriverTest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import chen.Entity.Excises;
import chen.data.DBManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each test starts like a fresh install and reaches its screen as the app does, from the menu. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	@Before
	public void freshInstall() {
		File dir = new File(DBManager.DB_PATH);
		dir.mkdirs();
		new File(dir, DBManager.DB_NAME).delete();
	}

	static DriverTest menu() {
		return Robolectric.buildActivity(DriverTest.class).setup().get();
	}

	/** The titles the menu's grid shows, in order. */
	static List<String> titles(DriverTest menu) {
		GridView grid = menu.findViewById(R.id.gridview);
		ListAdapter adapter = grid.getAdapter();
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView title = adapter.getView(i, null, grid).findViewById(R.id.TextView01);
			titles.add(title.getText().toString());
		}
		return titles;
	}

	static void click(DriverTest menu, int position) {
		GridView grid = menu.findViewById(R.id.gridview);
		grid.performItemClick(null, position, position);
	}

	/** Clicks a menu entry and starts the screen that it asks for. */
	static <T extends Activity> T open(DriverTest menu, int position, Class<T> screen) {
		click(menu, position);
		return start(menu, screen);
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The question that t1 shows, read from the bank by the ID in its made-up text. */
	static Excises shown(Activity screen) {
		Matcher id = Pattern.compile("示例题(\\d+)：").matcher(text(screen, R.id.t1));
		id.find();
		return DBManager.getExcises(Integer.parseInt(id.group(1))).get(0);
	}

	static void press(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	/** The picture resource that iv1 shows, or 0 when it is hidden. */
	static int picture(Activity screen) {
		ImageView picture = screen.findViewById(R.id.iv1);
		return picture.getVisibility() == View.VISIBLE
				? shadowOf(picture.getDrawable()).getCreatedFromResId() : 0;
	}

	static int face(Activity screen, int id) {
		return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/** Starts the screen that the given one asked for last. */
	static <T extends Activity> T start(Activity from, Class<T> screen) {
		Intent started = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(screen, started).setup().get();
	}
}
