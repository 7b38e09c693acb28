/*
 * Runs the mock exam that the menu's fourth entry opens, through answering, moving through 100
 * questions, manual and timed submission, the scored result and the review of wrong or unanswered
 * questions. Time moves by idling Robolectric's main looper. Each shown question is checked
 * against the bank row that AppTest.shown reads back by its ID.
 */
package chen.DriverTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.TextView;

import chen.Entity.Excises;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ExamTest extends AppTest {
	/**
	 * Maps an answer letter to its radio button, so "C" gives rbC; a letter outside ABCD gives
	 * index -1 and throws.
	 */
	static int option(String letter) {
		return new int[] { R.id.rbA, R.id.rbB, R.id.rbC, R.id.rbD }["ABCD".indexOf(letter)];
	}

	static int checked(android.app.Activity screen) {
		return ((RadioGroup) screen.findViewById(R.id.rg1)).getCheckedRadioButtonId();
	}

	/** The picture that a question of this ID shows, or 0. */
	static int pictureOf(int id) {
		// Relies on the p203 to p343 and p668 to p687 drawables having consecutive resource IDs:
		// ID 210 gives p203 + 7, and ID 344 gives 0.
		return id >= 203 && id <= 343 ? R.drawable.p203 + id - 203
				: id >= 668 && id <= 687 ? R.drawable.p668 + id - 668 : 0;
	}

	/** Lets the exam clock run, one second at a time as the screen sees it. */
	static void tick(int seconds) {
		for (int i = 0; i < seconds; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
	}

	@Test
	public void examKeepsChoicesAndItsReviewShowsTheWrongAnswers() {
		MoniActivity exam = open(menu(), 3, MoniActivity.class);
		Map<Integer, String> asked = new HashMap<Integer, String>();
		Map<Integer, String> answers = new HashMap<Integer, String>();
		Map<Integer, Integer> picked = new HashMap<Integer, Integer>();
		// 90 right: 1 to 93 but 2 and 5 (wrong) and 7 (left open); 94 to 100 are left open.
		for (int n = 1; n <= 100; n++) {
			if (n > 1) {
				press(exam, R.id.btndown);
			}
			Excises question = shown(exam);
			assertEquals(n + "、" + question.Question, text(exam, R.id.t1));
			assertEquals(pictureOf(question.ID), picture(exam));
			int right = option(question.answer);
			// Questions 2 and 5 get a wrong choice, B when A is right and A otherwise. Questions 7
			// and 94 to 100 stay unchosen and are stored as -1, the value RadioGroup reports when
			// nothing is checked.
			if (n == 2 || n == 5 || n == 7 || n > 93) {
				asked.put(n, text(exam, R.id.t1));
				answers.put(n, question.answer);
				picked.put(n, n >= 7 ? -1 : right == R.id.rbA ? R.id.rbB : R.id.rbA);
				if (n < 7) {
					press(exam, picked.get(n));
				}
			} else {
				press(exam, right);
			}
			// At question 3, going back must restore question 2's wrong choice, and going forward
			// again must restore question 3's right one.
			if (n == 3) {
				press(exam, R.id.btntop);
				assertEquals(asked.get(2), text(exam, R.id.t1));
				assertEquals((int) picked.get(2), checked(exam));
				press(exam, R.id.btndown);
				assertEquals(right, checked(exam));
			}
		}
		press(exam, R.id.btndown);
		assertEquals("温馨提示：当前已经是最后一道题！", ShadowToast.getTextOfLatestToast());
		press(exam, R.id.send);
		ResultActivity result = start(exam, ResultActivity.class);
		// Runs past the full 45 minutes after sending, and the exam must not submit a second time.
		tick(45 * 60 + 1);
		assertNull(shadowOf(exam).peekNextStartedActivity());
		// 90 comes from 93 questions minus the two wrong ones and the open question 7, at one
		// point each, which reaches the pass mark.
		assertEquals("90分", text(result, R.id.point));
		assertEquals("恭喜您，通过了本次考试!", text(result, R.id.ispass));
		assertEquals(Color.BLUE, ((TextView) result.findViewById(R.id.ispass)).getCurrentTextColor());
		assertEquals(R.drawable.xiao, face(result, R.id.imaface));

		press(result, R.id.btcheck);
		ErrorActivity review = start(result, ErrorActivity.class);
		// The review lists only the wrong and unchosen questions, in exam order, each with the
		// choice made and its right answer.
		int[] wrong = { 2, 5, 7, 94, 95, 96, 97, 98, 99, 100 };
		for (int i = 0; i < wrong.length; i++) {
			int n = wrong[i];
			assertEquals(asked.get(n), text(review, R.id.t1));
			assertEquals((int) picked.get(n), checked(review));
			assertEquals("正确答案:" + answers.get(n), text(review, R.id.rightanswer));
			// From 7, back goes to 5 and then 2, and a third back stays on 2 because it is the
			// first. Two forward presses return to 7 before the loop's own forward press.
			if (n == 7) {
				press(review, R.id.btntop);
				assertEquals(asked.get(5), text(review, R.id.t1));
				press(review, R.id.btntop);
				press(review, R.id.btntop);
				assertEquals(asked.get(2), text(review, R.id.t1));
				press(review, R.id.btndown);
				press(review, R.id.btndown);
			}
			press(review, R.id.btndown);
		}
		// Next on the last reviewed question, 100, shows the end toast and stays there, so back
		// reaches 99.
		assertEquals("当前已经是最后一道题！", ShadowToast.getTextOfLatestToast());
		press(review, R.id.btntop);
		assertEquals(asked.get(99), text(review, R.id.t1));
	}

	@Test
	public void countdownSubmitsAtZeroAndAFailLeadsBackToTheMenu() {
		MoniActivity exam = open(menu(), 3, MoniActivity.class);
		assertEquals("考试倒计时开始啦！", ShadowToast.getTextOfLatestToast());
		// Skip 1, answer 2 wrongly, then back, forth and back again to the open question 1.
		press(exam, R.id.btndown);
		// Answers question 2 wrongly, while question 1 is skipped and must still show no choice
		// after the back-and-forth moves.
		press(exam, option(shown(exam).answer) == R.id.rbA ? R.id.rbB : R.id.rbA);
		press(exam, R.id.btntop);
		press(exam, R.id.btndown);
		press(exam, R.id.btntop);
		assertTrue(text(exam, R.id.t1).startsWith("1、"));
		assertEquals(-1, checked(exam));
		tick(1);
		// The clock counts down 2700 seconds: it shows 44:59 after one, 00:00 after all of them,
		// and only the next second submits.
		assertEquals("44:59", text(exam, R.id.time));
		tick(45 * 60 - 1);
		assertEquals("00:00", text(exam, R.id.time));
		assertNull(shadowOf(exam).peekNextStartedActivity());
		tick(1);
		assertEquals("考试结束，自动提交试卷！", ShadowToast.getTextOfLatestToast());

		ResultActivity result = start(exam, ResultActivity.class);
		// One wrong question and all the others unanswered give 0 points, below the pass mark of
		// 90.
		assertEquals("0分", text(result, R.id.point));
		assertEquals("真遗憾，本次考试需要90才能通过，请继续努力!", text(result, R.id.ispass));
		assertEquals(Color.RED, ((TextView) result.findViewById(R.id.ispass)).getCurrentTextColor());
		assertEquals(R.drawable.ku, face(result, R.id.imaface));
		press(result, R.id.btcheck);
		ErrorActivity review = start(result, ErrorActivity.class);
		// 99 forward presses reach the 100th review entry, so every question is listed when none
		// was right.
		for (int n = 1; n < 100; n++) {
			press(review, R.id.btndown);
		}
		assertTrue(text(review, R.id.t1).startsWith("100、"));
		press(review, R.id.btndown);
		assertEquals("当前已经是最后一道题！", ShadowToast.getTextOfLatestToast());
		press(result, R.id.btback);
		start(result, DriverTest.class);
	}
}
