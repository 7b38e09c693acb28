/*
 * Runs a timed 100-question mock exam. onCreate draws 100 distinct question IDs into num. show
 * then renders the question at a 1-based position and attaches a RadioGroup listener that records
 * correctness in score, an answered mark in flag and the checked button ID in item, all at index
 * position minus one. The previous and next listeners move j and re-check the stored choice, using
 * flag0 and item0 as copies taken before each move. A Handler runnable counts down a MM:SS clock
 * once per second, and either the countdown reaching zero or the submit button calls send, which
 * totals score and hands the arrays to ResultActivity.
 */
package chen.DriverTest;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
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
import java.util.Random;

public class MoniActivity extends Activity {
	private Excises currentExcise;
	private Button btntop;
	private Button btndown;
	private Button btnsend;
	private int[] num;                 //记录随机数
	private int[] score;                //记录分数情况
	private int[] flag;
	private int[] item;
	private int[] flag0;            //中间变量，存储当前题目得分情况。
	private int[] item0;
	private ImageView iv1;
	private RadioGroup rg = null;
	private RadioButton rb1 = null;
	private RadioButton rb2 = null;
	private RadioButton rb3 = null;
	private RadioButton rb4 = null;
	private int j = 1;  //记录当前第几题
	private int result; //判断结果
	private TextView t1;
	private TextView text;// text是用于倒计时闹钟
	private Handler handler = null;
	
	/**
	 * The offset only works if resource IDs p203 through p343 (and p668 through p687 below) are
	 * consecutive and in the same order as their numbers.
	 */
	private int p203Offset = R.drawable.p203 - 203;//图片操作辅助
	private int p668Offset = R.drawable.p668 - 668;//图片操作辅助

	private SQLiteDatabase database;
	ArrayList<Excises> excises;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.moni);

		DriverTest.activityList.add(this);
		
		iv1 = (ImageView) findViewById(R.id.iv1);
		btntop= (Button)findViewById(R.id.btntop);
		btntop.setOnClickListener(new btntopListener());
		btndown = (Button)findViewById(R.id.btndown);
		btnsend=(Button)findViewById(R.id.send);
		btnsend.setOnClickListener(new sendListener());
		btndown.setOnClickListener(new btndownListener());
		t1 = (TextView) findViewById(R.id.t1);
		rg = (RadioGroup) findViewById(R.id.rg1);
		rb1 = (RadioButton) findViewById(R.id.rbA);
		rb2 = (RadioButton) findViewById(R.id.rbB);
		rb3 = (RadioButton) findViewById(R.id.rbC);
		rb4 = (RadioButton) findViewById(R.id.rbD);
		text = (TextView) findViewById(R.id.time);
		handler = new Handler();
		num = new int[100];
		score = new int[100];
		flag = new int[100];
		item = new int[100];
		flag0 = new int[100];
		item0 = new int[100];
		 Random rand = new Random();    
		 // Slots 1..724 are used, so the array needs 725 entries; a value already drawn is
		 // rejected and redrawn, so num ends with 100 distinct IDs.
		 boolean[] bool = new boolean[725];    
		 for (int i = 0; i < 100; i++) {    
			 int m;
			 do {    
				 // nextInt(724) gives 0..723, so m lies in 1..724 and never hits slot 0.
				 m = rand.nextInt(724) + 1;    
			 } while (bool[m]);// 如果bool[m]为true，则说明数字m之前已经生成过了    
			 bool[m] = true;    
			 num[i]=m;
		 }    
	
		show(j);// 完成初始化题目--首题
		
		
		
		startTimer();// 题目初始化后就开始倒计时

	}
	//统一查询显示每道题的各种信息！
		public void show(final int jnum) {
			database=SQLiteDatabase.openOrCreateDatabase(DBManager.DB_PATH+"/"+ DBManager.DB_NAME, null);
			
		
			excises=DBManager.getExcises(num[jnum - 1]);
			database.close();
			// Every record writes to the same widgets, so if the list holds several, the last one
			// is what stays on screen.
			for (int i = 0; i < excises.size(); i++) {

				currentExcise = excises.get(i);
				t1.setText(jnum + "、" + currentExcise.Question);
				
				rb1.setText("A、" + currentExcise.A);
				rb2.setText("B、" + currentExcise.B);
				rb3.setText("C、" + currentExcise.C);
				rb4.setText("D、" + currentExcise.D);
				
				
				System.out.println("c1.answer=" + currentExcise.answer);
				// Two-option questions have empty C and D, so those buttons are hidden; the else
				// branch restores them because the widgets are reused across questions.
				if (currentExcise.C.equals("") && currentExcise.D.equals("")) {
					rb3.setVisibility(View.GONE);
					rb4.setVisibility(View.GONE);

				} else {
					rb3.setVisibility(View.VISIBLE);
					rb4.setVisibility(View.VISIBLE);
				}
							
				if(currentExcise.ID>=203&&currentExcise.ID<=343){
					iv1.setVisibility(View.VISIBLE);
					// The drawable is found by offset, e.g. ID 210 gives p203Offset plus 210, which is
					// p210.
					iv1.setImageResource(currentExcise.ID+p203Offset);
				}else if (currentExcise.ID>=668&&currentExcise.ID<=687){
					
						iv1.setVisibility(View.VISIBLE);
						// Same offset scheme for the second image range, e.g. ID 670 resolves to
						// p670.
						iv1.setImageResource(currentExcise.ID+p668Offset);
					
				}else{
					iv1.setVisibility(View.GONE);
				}
				
				
				// The listener is replaced on every show call and captures jnum, so selections are
				// stored against the question now displayed. It also fires for setChecked and for
				// clearCheck, which reports -1.
				rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						int temp;
						// Any answer other than A, B or C is treated as D.
						if (currentExcise.answer.equals("A"))
							temp = rb1.getId();
						else if (currentExcise.answer.equals("B"))
							temp = rb2.getId();
						else if (currentExcise.answer.equals("C"))
							temp = rb3.getId();
						else
							temp = rb4.getId();
						if (checkedId == temp)// 对的时候
						{
							score[jnum - 1] = 1;
							flag[jnum - 1] = 1;
							item[jnum - 1] = checkedId;
							System.out.println("itemchecked=" + item[jnum - 1]);

						} else {// 错的时候
							score[jnum - 1] = 0;

							flag[jnum - 1] = 1;
							item[jnum - 1] = checkedId;
							System.out.println("itemchecked=" + item[jnum - 1]);
						}

					}
				});
			}
		}
		public void startTimer() {
			Toast.makeText(MoniActivity.this, "考试倒计时开始啦！", Toast.LENGTH_SHORT)
					.show();
			// Removing first keeps repeated calls from starting a second one-second chain.
			handler.removeCallbacks(run);
			handler.postDelayed(run, 1000);
		}
		
		
		private Runnable run = new Runnable() {
			@Override
			public void run() {
				String time = text.getText().toString();
				// The label must read exactly MM:SS; minutes come from characters 0-1 and seconds
				// from 3-4.
				int time2 = Integer.parseInt(time.substring(0, 2));
				Log.e("分钟：", String.valueOf(time2));
				int time3 = Integer.parseInt(time.substring(3, 5));
				Log.e("秒钟：", String.valueOf(time3));
				int m;
				int i;
				// Seconds above zero just drop by one, with the minute zero-padded only below 10,
				// e.g. 09:05 becomes 09:04.
				if (time2 > 9 && time3 > 0) {

					m = time2;
					i = time3 - 1;
					if (i < 10) {
						text.setText(String.valueOf(m) + ":0"
								+ String.valueOf(i));
					} else
						text.setText(String.valueOf(m) + ":"
								+ String.valueOf(i));

				}
				if (time2 < 10 && time3 > 0) {
					m = time2;
					i = time3 - 1;
					if (i < 10) {
						text.setText("0" + String.valueOf(m) + ":0"
								+ String.valueOf(i));
					} else
						text.setText("0" + String.valueOf(m) + ":"
								+ String.valueOf(i));
				}
				// At zero seconds a minute is borrowed, e.g. 10:00 becomes 09:59.
				if (time2 > 0 && time3 <= 0) {
					m = time2 - 1;
					i = 59;
					if (m < 10) {
						text.setText("0" + String.valueOf(m) + ":"
								+ String.valueOf(i));

					} else
						text.setText(String.valueOf(m) + ":"
								+ String.valueOf(i));
				}
				if (time2 >= 0 || time3 > 0) {
					handler.postDelayed(run, 1000);
				}
				// At 00:00 the repost made just above is still pending, and this removeCallbacks
				// cancels it before submitting.
				if (time2 <= 0 && time3 <= 0) {
					Toast.makeText(MoniActivity.this, "考试结束，自动提交试卷！",
							Toast.LENGTH_SHORT).show();
					handler.removeCallbacks(run);
					send();// 当倒计时结束后也就是自动提交试卷。

				}

			}
		};
		
		class sendListener implements View.OnClickListener {

			@Override
			public void onClick(View v) {
				System.out.println(score.length);
				
				// Stops the countdown so a manual submit is not followed by an automatic one.
				handler.removeCallbacks(run);
				send();
				

			}

		}
	public void send(){
		
		
		
		int allscore = 0;  //计算总分；
		// Each entry is 0 or 1, so allscore counts correct answers in the range 0..100.
		for (int i = 0; i < 100; i++) {
			allscore += score[i];
		}
		

		Intent intent = new Intent();
		intent.setClass(MoniActivity.this, ResultActivity.class);
		Bundle bundle =new Bundle();
		bundle.putInt("allscore", allscore);
		// The key is spelled as it stands; ResultActivity must read the same key.
		bundle.putIntArray("ramdomnum", num);
		bundle.putIntArray("item", item);
		bundle.putIntArray("score", score);
		intent.putExtras(bundle);
		startActivity(intent);
		
		
	}
	class btntopListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if (j == 1) {
				Toast.makeText(getBaseContext(), "温馨提示：当前已经是第一道题！",
						Toast.LENGTH_SHORT).show();
			} else {
				
				// Saves the current question's state before j changes, so it can be restored after
				// show and clearCheck fire the listener.
				flag0[j - 1] = flag[j - 1];
				item0[j - 1] = item[j - 1];
				j = j - 1;
				
				// A question answered earlier gets its stored button checked again, which re-runs
				// the listener and records the same choice.
				if (flag[j - 1] == 1) {

					show(j);
					if (item[j - 1] == rb1.getId()) {
						rb1.setChecked(true);
					} else if (item[j - 1] == rb2.getId()) {
						rb2.setChecked(true);
					} else if (item[j - 1] == rb3.getId()) {
						rb3.setChecked(true);
					} else if (item[j - 1] == rb4.getId()) {
						rb4.setChecked(true);
					} else {

						// clearCheck makes the listener store flag 1 and item -1 for the new
						// question; the question just left, at index j, is then restored from the
						// saved copy.
						rg.clearCheck();									
						flag[j] = flag0[j];
						item[j] = item0[j];
					}

				} else {
					
					show(j);
					rg.clearCheck();	
					//j != 1 避免数组下标从0开始，自动减一造成边界溢出。
					if(j==1)
					{
						flag[j]=flag0[j];
						item[j] =  item0[j];	
					}	
					else
					{
						// Going back from question 5 to 4, this restores index 2, question 3, from
						// flag0 and item0.
						flag[j - 1 - 1] = flag0[j - 1 - 1];
						item[j - 1 - 1] = item0[j - 1 - 1];
					}

				}
			}
		}

	}

	class btndownListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if (j == 100) {
				Toast.makeText(getBaseContext(), "温馨提示：当前已经是最后一道题！",
						Toast.LENGTH_SHORT).show();

			} else {
				
				// Snapshot of the question being left, taken before j increases.
				flag0[j - 1] = flag[j - 1];
				item0[j - 1] = item[j - 1];
				j = j + 1;
				if (flag[j - 1] == 1) {

					show(j);
					
						if (item[j - 1] == rb1.getId()) {
						rb1.setChecked(true);
					} else if (item[j - 1] == rb2.getId()) {
						rb2.setChecked(true);
					} else if (item[j - 1] == rb3.getId()) {
						rb3.setChecked(true);
					} else if (item[j - 1] == rb4.getId()) {
						rb4.setChecked(true);
					} else {

						rg.clearCheck();
											
						// After moving from question 4 to 5, j-2 is 3, the index of question 4, so
						// the question just left gets back its saved state.
						flag[j - 2] = flag0[j - 2];
						item[j - 2] = item0[j - 2];
					}

			} else {
					
					show(j);
					rg.clearCheck();					
					flag[j - 2] = flag0[j - 2];
					item[j - 2] =  item0[j - 2];
							
				}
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

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the pending countdown so the runnable no longer fires, or submits, after the
		// activity is destroyed.
		handler.removeCallbacks(run);
	}
}
