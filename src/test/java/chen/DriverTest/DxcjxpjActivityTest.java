/*
 * Checks the info screen that picks its texts by the int extra "value", and what it shows without
 * that extra.
 */
package chen.DriverTest;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DxcjxpjActivityTest extends AppTest {
	/**
	 * Builds the screen with the given intent and runs it through create, start and resume.
	 */
	static dxcjxpjActivity entry(Intent intent) {
		return Robolectric.buildActivity(dxcjxpjActivity.class, intent).setup().get();
	}

	@Test
	public void valueShowsItsEntryWithTitleAndMoreInRed() {
		// Value 3 selects the yuean_title, yuwan_contnet and yuean_more strings; the title and the
		// more line are drawn in red.
		dxcjxpjActivity info = entry(new Intent().putExtra("value", 3));
		assertEquals(info.getString(R.string.yuean_title), text(info, R.id.jx_title));
		assertEquals(info.getString(R.string.yuwan_contnet), text(info, R.id.jx_content));
		assertEquals(info.getString(R.string.yuean_more), text(info, R.id.jx_more));
		assertEquals(Color.RED, ((TextView) info.findViewById(R.id.jx_title)).getCurrentTextColor());
		assertEquals(Color.RED, ((TextView) info.findViewById(R.id.jx_more)).getCurrentTextColor());
	}

	@Test
	public void missingValueLeavesTheLayoutText() {
		assertEquals("驾校信息", text(entry(new Intent()), R.id.jx_title));
	}
}
