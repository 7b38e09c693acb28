package chen.DriverTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.ImageView;

import chen.Entity.Excises;
import chen.data.DBManager;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class DriverTestTest extends AppTest {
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
		assertTrue(new File(DBManager.DB_PATH, DBManager.DB_NAME).exists());
		assertEquals(1, DBManager.getCity(1).size());
		assertEquals(1, Excises.ID);
	}

	@Test
	public void shareSendsItsAnalyticsEvent() {
		click(menu(), 5);
		assertTrue(ShadowLog.getLogsForTag("AnalysisUtil").stream()
				.anyMatch(log -> log.msg.equals("ShareApp-->分享好友")));
	}
}
