/*
 * Lets the user step through the questions answered wrongly in a finished exam. onCreate reads
 * three 100-entry arrays from the launching intent (question numbers, chosen radio button ids and
 * scores), copies each entry whose score is not 1 into parallel arrays indexed from 0, then shows
 * the first. show fills in the question, options, the user's choice, an image and the correct
 * answer from DBManager and advances y; the previous and next buttons move y and call show again.
 */
package chen.DriverTest;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import chen.Entity.Excises;
import chen.data.DBManager;

import com.mobclick.android.MobclickAgent;

import java.util.ArrayList;

public class ErrorActivity extends Activity {
	ArrayList<Excises> excises;
	private ImageView icon;
	private Button btntop, btndown, btnback;
	private RadioGroup rg = null;
	private TextView t1, t2, right;
	/**
	 * Picture ids are found by offset: question 210 maps to R.drawable.p203 + 7, which holds only
	 * while the p203 to p343 and p668 to p687 drawables have consecutive ids in that order.
	 */
	private int p203Offset = R.drawable.p203 - 203, p668Offset = R.drawable.p668 - 668;
	private RadioButton rb1 = null;
	private RadioButton rb2 = null;
	private RadioButton rb3 = null;
	private RadioButton rb4 = null;
	private int[] num = new int[100];
	private int[] item = new int[100];
	private int[] score = new int[100];
	private int[] error = new int[100];
	private int[] select = new int[100];
	// One slot more than the exam's 100 questions: with all of them wrong, the slot after the last
	// entry still stays 0.
	private int[] errorscore = new int[101];
	private int[] titleid = new int[100];
	/**
	 * x counts the collected wrong answers; y is the index of the next entry show will display.
	 */
	private int x = 0, y = 0;
	private Excises c1;
	private SQLiteDatabase database;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.errorcheck);

		DriverTest.activityList.add(this);
		Log.e("here", "ok!!!!!!");
		icon = (ImageView) findViewById(R.id.iv1);
		btntop = (Button) findViewById(R.id.btntop);
		btndown = (Button) findViewById(R.id.btndown);
		btnback = (Button) findViewById(R.id.back);
		btntop.setOnClickListener(new btntopListener());
		btndown.setOnClickListener(new btndownListener());
		btnback.setOnClickListener(new btnbackListener());

		t1 = (TextView) findViewById(R.id.t1);
		t2 = (TextView) findViewById(R.id.errorcheck);
		right = (TextView) findViewById(R.id.rightanswer);
		rg = (RadioGroup) findViewById(R.id.rg1);
		rb1 = (RadioButton) findViewById(R.id.rbA);
		rb2 = (RadioButton) findViewById(R.id.rbB);
		rb3 = (RadioButton) findViewById(R.id.rbC);
		rb4 = (RadioButton) findViewById(R.id.rbD);
		Bundle fromResultActivity = this.getIntent().getExtras();
		// The extras must carry "num", "item" and "score" arrays of at least 100 entries, or the
		// loop below fails.
		num = fromResultActivity.getIntArray("num");
		item = fromResultActivity.getIntArray("item");
		score = fromResultActivity.getIntArray("score");
		// 收集答错的题目
		for (int i = 0; i < 100; i++) {
			if (score[i] != 1) {
				error[x] = num[i];
				Log.e("A" + String.valueOf(i), String.valueOf(error[x]));
				select[x] = item[i];
				// Stores score + 1, so a score of 0 becomes 1, the value show accepts; slots never
				// filled stay 0 and mark the end.
				errorscore[x] = score[i] + 1;
				// Keeps the question's 1-based place in the exam, so entry i = 4 is titled 5, as
				// it was in the exam.
				titleid[x] = i + 1;
				x++;
			}

		}
		show(y);

	}

	public void show(int count) {
		// With three wrong answers, for example, slots 0 to 2 hold 1 and slot 3 holds 0, so
		// show(3) only shows the toast and y stays at 3.
		if (errorscore[count] == 1) {
			excises = DBManager.getExcises(error[count]);
			Log.e("B", String.valueOf(error[count]));
			// Each returned row overwrites the same widgets, so the last row wins; with no rows
			// nothing changes, yet y still advances.
			for (int i = 0; i < excises.size(); i++) {
				c1 = excises.get(i);

				t1.setText(titleid[count] + "、" + c1.Question);

				rb1.setText("A、" + c1.A);
				rb2.setText("B、" + c1.B);
				rb3.setText("C、" + c1.C);
				rb4.setText("D、" + c1.D);
				// select holds the radio button id the user picked; any other value, such as no
				// answer, clears the group.
				if (select[count] == rb1.getId()) {
					rb1.setChecked(true);
				} else if (select[count] == rb2.getId()) {
					rb2.setChecked(true);
				} else if (select[count] == rb3.getId()) {
					rb3.setChecked(true);
				} else if (select[count] == rb4.getId()) {
					rb4.setChecked(true);
				} else {
					rg.clearCheck();
				}
				// Questions whose C and D are empty are two-choice, so those buttons are hidden
				// but keep their space.
				if (c1.C.equals("") && c1.D.equals("")) {
					rb3.setVisibility(View.INVISIBLE);
					rb4.setVisibility(View.INVISIBLE);

				} else {
					rb3.setVisibility(View.VISIBLE);
					rb4.setVisibility(View.VISIBLE);
				}
				if (c1.ID >= 203 && c1.ID <= 343) {
					icon.setVisibility(View.VISIBLE);
					icon.setImageResource(c1.ID + p203Offset);

				} else if (c1.ID >= 668 && c1.ID <= 687) {
					icon.setVisibility(View.VISIBLE);
					icon.setImageResource(c1.ID + p668Offset);
				} else {
					icon.setVisibility(View.GONE);
				}
				right.setText("正确答案:" + c1.answer);
			}
			y++;
		} else {
			Toast.makeText(getBaseContext(), "当前已经是最后一道题！", Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	class btnbackListener implements View.OnClickListener {
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(ErrorActivity.this, DriverTest.class);
			startActivity(intent);

		}
	}

	class btndownListener implements View.OnClickListener {
		public void onClick(View v) {
			show(y);
		}
	}

	class btntopListener implements View.OnClickListener {
		public void onClick(View v) {
			// y is one past the entry shown; at the first entry it is shown again.
			y = Math.max(y - 2, 0);
			show(y);
		}
	}
}
