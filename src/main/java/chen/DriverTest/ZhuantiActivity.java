/*
 * Runs a themed quiz over question numbers 203 to 343, using the sequential screen's layout with a
 * changed title. onCreate binds the views and calls show(j) at 203. show loads that question
 * through DBManager, fills the views and rewires the RadioGroup listener, which checks the chosen
 * button against the stored answer and shows a coloured message and face. The two buttons move j
 * by one inside the range, reset the selection and feedback, then call show.
 */
package chen.DriverTest;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import chen.Entity.Excises;
import chen.data.DBManager;

import com.mobclick.android.MobclickAgent;

import java.util.ArrayList;

public class ZhuantiActivity extends Activity {
	private SQLiteDatabase database;
	private TextView t1,t2,title1;
	private Button btntop,btndown,btntest;
	private RadioGroup rg = null;
	private RadioButton rb1 = null;
	private RadioButton rb2 = null;
	private RadioButton rb3 = null;
	private RadioButton rb4 = null;
	/**
	 * Question number, kept within 203..343 by the buttons. This range is the one whose images
	 * come from p203Offset.
	 */
	private int j = 203;
	// Base resource ids: question ID + offset gives the question's image
	private int p203Offset = R.drawable.p203 - 203;
	private int p668Offset = R.drawable.p668 - 668;
	ArrayList<Excises> excises;
	private Excises currentExcise;
	private ImageView imface;
	private ImageView iv1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shares the shunxu layout; the title text set below is what marks this screen.
		setContentView(R.layout.shunxu);
		DriverTest.activityList.add(this);
		imface = (ImageView) findViewById(R.id.imbtnface);
		iv1 = (ImageView) findViewById(R.id.iv1);
		btntop = (Button) findViewById(R.id.btntop);
		btntop.setOnClickListener(new btntopListener());
		btndown = (Button) findViewById(R.id.btndown);
		btndown.setOnClickListener(new btndownListener());
		title1 = (TextView) findViewById(R.id.title1);
		title1.setText("专题（图标题）练习:");
		t1 = (TextView) findViewById(R.id.t1);
		t2 = (TextView) findViewById(R.id.t2);
		rg = (RadioGroup) findViewById(R.id.rg1);
		rb1 = (RadioButton) findViewById(R.id.rbA);
		rb2 = (RadioButton) findViewById(R.id.rbB);
		rb3 = (RadioButton) findViewById(R.id.rbC);
		rb4 = (RadioButton) findViewById(R.id.rbD);
		show(j);

	}

	public void show(int j) {
		// The handle is opened on the DBManager path and closed straight after getExcises returns.
		// The rows themselves come back from DBManager.
		database = SQLiteDatabase.openOrCreateDatabase(DBManager.DB_PATH + "/"
				+ DBManager.DB_NAME, null);
		excises = DBManager.getExcises(j);
		database.close();
		// Each row overwrites the same views, so with several rows the last one shows. With no
		// rows, the previous question stays.
		for (int i = 0; i < excises.size(); i++) {
			currentExcise = excises.get(i);
			// Numbers are shown relative to the start of the range: ID 203 is shown as 1, ID 250
			// as 48 and ID 343 as 141.
			t1.setText((currentExcise.ID - 202) + "、" + (currentExcise.Question));
			rb1.setText("A、" + (currentExcise.A));
			rb2.setText("B、" + (currentExcise.B));
			rb3.setText("C、" + (currentExcise.C));
			rb4.setText("D、" + (currentExcise.D));
			// C and D are hidden only when both are empty, which leaves two choices; otherwise
			// both are shown again.
			if (currentExcise.C.equals("") && currentExcise.D.equals("")) {
				rb3.setVisibility(View.GONE);
				rb4.setVisibility(View.GONE);
			} else {
				rb3.setVisibility(View.VISIBLE);
				rb4.setVisibility(View.VISIBLE);
			}
			// When the loaded ID matches j, only the p203Offset branch runs here. For example, ID 250
			// shows 250 + p203Offset.
			if (currentExcise.ID < 203 || currentExcise.ID > 343) {
				if (currentExcise.ID < 668 || currentExcise.ID > 687)
					iv1.setVisibility(View.GONE);
				else {
					iv1.setVisibility(View.VISIBLE);
					iv1.setImageResource(currentExcise.ID + p668Offset);
				}
			} else {
				iv1.setVisibility(View.VISIBLE);
				iv1.setImageResource(currentExcise.ID + p203Offset);
			}
			// The check uses currentExcise.answer, the question shown. Any value other than A, B or
			// C is taken as D.
			rg.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					int temp;
					if (currentExcise.answer.equals("A"))
						temp = rb1.getId();
					else if (currentExcise.answer.equals("B"))
						temp = rb2.getId();
					else if (currentExcise.answer.equals("C"))
						temp = rb3.getId();
					else
						temp = rb4.getId();
					// A match turns the message green with the smile image. Any other button gives
					// the red message with the answer letter.
					if (checkedId == temp) {
						t2.setText("恭喜你，回答正确！");
						t2.setTextColor(Color.GREEN);
						imface.setVisibility(View.VISIBLE);
						imface.setImageResource(R.drawable.xiao);
					} else {
						t2.setText("很遗憾，正确答案是：" + currentExcise.answer);
						imface.setVisibility(View.VISIBLE);
						imface.setImageResource(R.drawable.ku);
						t2.setTextColor(Color.RED);
					}
				}
			});
		}
	}

	// 自定义监听 下一题
	class btndownListener implements OnClickListener {
		public void onClick(View v) {
			// 343 is the top of the range, so at that number the click only shows a toast.
			if (j == 343) {
				Toast.makeText(getBaseContext(), "温馨提示：当前已经是最后一道题！",
						Toast.LENGTH_SHORT).show();
			} else {
				j++;
				// clearCheck can report -1 to the listener, which counts as wrong. Resetting t2
				// and imface afterwards removes that message.
				rg.clearCheck();
				t2.setText("");
				imface.setVisibility(View.INVISIBLE);
				show(j);
			}
		}
	}

	// 自定义监听 上一题
	class btntopListener implements OnClickListener {
		public void onClick(View v) {
			// 203 is the bottom of the range, so j does not go lower.
			if (j == 203) {
				Toast.makeText(getBaseContext(), "温馨提示：当前已经是第一道题！",
						Toast.LENGTH_SHORT).show();
			} else {
				j--;
				rg.clearCheck();
				t2.setText("");
				imface.setVisibility(View.INVISIBLE);
				show(j);
			}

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
}
