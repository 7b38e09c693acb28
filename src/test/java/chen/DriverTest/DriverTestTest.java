/*
 * Drives the main menu's entries that stay on the menu or open simple pages, using the helpers of
 * AppTest. It covers the entry list and icons, the bundled question database, the feedback dialog,
 * the three share ways, the outside page, the about screen and the exit confirmation. Analytics
 * events are checked in the log under the tag AnalysisUtil, and dialogs through Robolectric's
 * latest-dialog shadow.
 */
package chen.DriverTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.ClipboardManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import chen.Entity.Excises;
import chen.data.DBManager;

import java.io.File;
import java.security.Permission;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class DriverTestTest extends AppTest {
	/**
	 * True when some log line under that tag equals the event text exactly; a line that only
	 * contains it does not count.
	 */
	static boolean logged(String event) {
		return ShadowLog.getLogsForTag("AnalysisUtil").stream().anyMatch(log -> log.msg.equals(event));
	}

	@Test
	public void menuShowsNineEntriesAndOpensTheBundledDatabase() {
		DriverTest menu = menu();
		assertEquals(Arrays.asList("顺序练习", "随机练习", "专题练习", "模拟考试", "用户反馈", "分享好友",
				"317微博", "关于我们", "系统退出"), titles(menu));
		GridView grid = menu.findViewById(R.id.gridview);
		for (int i = 0; i < 9; i++) {
			ImageView icon = grid.getAdapter().getView(i, null, grid).findViewById(R.id.ImageView01);
			assertNotNull(icon.getDrawable());
		}
		// AppTest deletes the database file before each test, so its presence here shows that
		// starting the menu put it in place.
		assertTrue(new File(DBManager.DB_PATH, DBManager.DB_NAME).exists());
		Excises first = DBManager.getExcises(1).get(0);
		DBManager.getExcises(2);
		assertEquals(1, first.ID);
	}

	@Test
	public void feedbackKeepsATextAndRefusesAnEmptyOne() {
		DriverTest menu = menu();
		click(menu, 4);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		SharedPreferences kept = menu.getSharedPreferences("feedback", Context.MODE_PRIVATE);
		// Pressing send while the text box is still empty must show the toast, leave the dialog
		// open and store nothing.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		assertNull(kept.getString("text", null));

		((EditText) shadowOf(dialog).getView()).setText("题目很有用");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("题目很有用", kept.getString("text", null));
	}

	@Test
	public void shareOffersClipboardSmsAndOtherWays() {
		DriverTest menu = menu();
		click(menu, 5);
		assertTrue(logged("ShareApp-->分享好友"));
		// Each way is picked on the latest dialog, so the menu entry is clicked again before the
		// next way is tried.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		ClipboardManager clipboard = (ClipboardManager) menu.getSystemService(Context.CLIPBOARD_SERVICE);
		assertTrue(clipboard.getText().toString().startsWith("我刚使用了"));
		assertEquals("已复制到手机剪贴板", ShadowToast.getTextOfLatestToast());
		assertTrue(logged("Share-->剪贴板(主程序)"));

		click(menu, 5);
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
		Intent sms = shadowOf(menu).getNextStartedActivity();
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		// The message body must be the same text that the clipboard way copied.
		assertEquals(clipboard.getText().toString(), sms.getStringExtra("sms_body"));
		assertTrue(logged("Share-->短信(主程序)"));

		click(menu, 5);
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
		Intent chooser = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(" @317驾校考试"));
		assertTrue(logged("Share-->其他(主程序)"));
	}

	@Test
	public void weiboLogsItsEventAndOpensThePage() {
		DriverTest menu = menu();
		click(menu, 6);
		assertTrue(logged("Weibo-->317微博"));
		Intent page = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("http://weibo.com/example", page.getDataString());
	}

	@Test
	public void aboutShowsItsTexts() {
		GuanyuActivity about = open(menu(), 7, GuanyuActivity.class);
		assertEquals(about.getString(R.string.content), text(about, R.id.content));
		assertEquals(about.getString(R.string.editor), text(about, R.id.editor));
		assertEquals(about.getString(R.string.date), text(about, R.id.date));
	}

	/**
	 * A distinct SecurityException subclass, so the catch below takes only the exit that checkExit
	 * blocks and lets any other failure through.
	 */
	static class ExitTrapped extends SecurityException {
	}

	@Test
	public void exitAsksFirstThenClosesEverything() {
		DriverTest menu = menu();
		open(menu, 7, GuanyuActivity.class);
		// The about screen is opened first, so a screen besides the menu is open when exit runs.
		click(menu, 8);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling runs the work that the cancel press posted; only after that is the dialog
		// expected closed, with the database and the menu untouched.
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertTrue(DBManager.getDatabase().isOpen());
		assertFalse(menu.isFinishing());

		click(menu, 8);
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The manager must be in place before the looper runs the confirmed exit. checkExit turns
		// System.exit into ExitTrapped, and the empty checkPermission lets every other check pass,
		// including removing the manager in finally.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {
			}

			public void checkExit(int status) {
				throw new ExitTrapped();
			}
		});
		try {
			ShadowLooper.idleMainLooper();
			throw new AssertionError("the process did not end");
		} catch (ExitTrapped expected) {
		} finally {
			// The manager is removed in every case, so later tests run with normal exit handling.
			System.setSecurityManager(null);
		}
		assertFalse(DBManager.getDatabase().isOpen());
		// Every screen kept in DriverTest.activityList must have been told to finish.
		for (Activity screen : DriverTest.activityList) {
			assertTrue(screen.isFinishing());
		}
	}
}
