/*
 * Walks the three practice modes from the menu: sequential through the whole bank with answer
 * feedback, random draws, and the topic screen of picture questions.
 */
package chen.DriverTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import chen.Entity.Excises;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PracticeTest extends AppTest {
	@Test
	public void sequentialWalksTheBankAndJudgesAnswers() {
		ShunxuActivity screen = open(menu(), 0, ShunxuActivity.class);
		assertEquals("1、示例题1：这是一道练习题。选出正确的一项。", text(screen, R.id.t1));
		assertEquals("A、选项一", text(screen, R.id.rbA));
		assertEquals("D、选项四", text(screen, R.id.rbD));
		// Question 1 has no picture, so the image view is hidden and picture reads 0.
		assertEquals(0, picture(screen));

		press(screen, R.id.rbB);
		assertEquals("恭喜你，回答正确！", text(screen, R.id.t2));
		assertEquals(Color.GREEN, ((TextView) screen.findViewById(R.id.t2)).getCurrentTextColor());
		assertEquals(R.drawable.xiao, face(screen, R.id.imbtnface));
		// A choice can be changed after feedback, and the feedback is worked out again for the new
		// choice.
		press(screen, R.id.rbA);
		assertEquals("很遗憾，正确答案是：B", text(screen, R.id.t2));
		assertEquals(Color.RED, ((TextView) screen.findViewById(R.id.t2)).getCurrentTextColor());
		assertEquals(R.drawable.ku, face(screen, R.id.imbtnface));

		press(screen, R.id.btntop);
		assertEquals("温馨提示：当前已经是第一道题！", ShadowToast.getTextOfLatestToast());
		press(screen, R.id.btndown);
		assertTrue(text(screen, R.id.t1).startsWith("2、"));
		assertEquals("", text(screen, R.id.t2));
		// Option C is hidden on question 2 and shown again on question 3.
		assertEquals(View.GONE, screen.findViewById(R.id.rbC).getVisibility());
		// Question 2's answer is A; the topic screen's first question, 203, has B.
		open(menu(), 2, ZhuantiActivity.class);
		press(screen, R.id.rbA);
		assertEquals("恭喜你，回答正确！", text(screen, R.id.t2));
		press(screen, R.id.btndown);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.rbC).getVisibility());
		press(screen, R.id.btntop);
		assertTrue(text(screen, R.id.t1).startsWith("2、"));

		// Pictures are checked only at the range edges: 203 and 343, and 668 and 687, show one,
		// while 344 and 688 show none.
		for (int id = 3; id <= 725; id++) {
			press(screen, R.id.btndown);
			if (id == 203 || id == 343) {
				assertEquals(id + 2130837328, picture(screen));
			} else if (id == 668 || id == 687) {
				assertEquals(id + 2130837004, picture(screen));
			} else if (id == 344 || id == 688) {
				assertEquals(0, picture(screen));
			}
		}
		assertTrue(text(screen, R.id.t1).startsWith("725、"));
		// Next on question 725 stays on it and shows the last-question toast.
		press(screen, R.id.btndown);
		assertEquals("温馨提示：当前已经是最后一道题！", ShadowToast.getTextOfLatestToast());
		assertTrue(text(screen, R.id.t1).startsWith("725、"));
	}

	@Test
	public void randomShowsADrawnQuestionOnEachPress() {
		SuijiActivity screen = open(menu(), 1, SuijiActivity.class);
		Excises question = null;
		for (int press = 0; press < 3; press++) {
			press(screen, R.id.btndown);
			question = shown(screen);
			// Random mode numbers a question by its bank ID, not by how many questions were drawn.
			assertEquals(question.ID + "、" + question.Question, text(screen, R.id.t1));
		}
		press(screen, question.answer.equals("A") ? R.id.rbB : R.id.rbA);
		// The wording of its wrong-answer text differs from the sequential screen's.
		assertEquals("真遗憾，正确答案是：" + question.answer, text(screen, R.id.t2));
	}

	@Test
	public void topicWalksThePictureQuestions() {
		ZhuantiActivity screen = open(menu(), 2, ZhuantiActivity.class);
		assertEquals("1、示例题203：请根据图片作答。判断对错。", text(screen, R.id.t1));
		assertEquals(R.drawable.p203, picture(screen));
		press(screen, R.id.btntop);
		assertEquals("温馨提示：当前已经是第一道题！", ShadowToast.getTextOfLatestToast());
		// 140 presses from question 203 reach 343, the 141st and last topic question.
		for (int i = 0; i < 140; i++) {
			press(screen, R.id.btndown);
		}
		assertTrue(text(screen, R.id.t1).startsWith("141、示例题343："));
		assertEquals(R.drawable.p343, picture(screen));
		press(screen, R.id.btndown);
		assertEquals("温馨提示：当前已经是最后一道题！", ShadowToast.getTextOfLatestToast());
	}
}
