/*
 * Shows an exam's outcome from the total score passed in the launching Intent. A score of 90 or
 * more gets a blue message and one image; anything lower gets a red message and another. The three
 * int arrays received in onCreate are kept in fields so the check button can forward them to
 * ErrorActivity, and the back button starts DriverTest. Pause and resume are reported to
 * MobclickAgent.
 */
package chen.DriverTest;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobclick.android.MobclickAgent;

public class ResultActivity extends Activity {
	private ImageView imaface = null;
	private TextView report = null;
	private TextView exampoint = null;
	private TextView point = null;
	private TextView examresult = null;
	private TextView ispass = null;
	private Button check = null;
	private Button back = null;
	/**
	 * These 100-slot arrays are replaced in onCreate by whatever arrays the extras hold, so their
	 * starting length does not limit what is forwarded.
	 */
	private int num[] = new int[100];
	private int item[] = new int[100];
	private int score[] = new int[100];
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.examresult);


		// Adds this activity to the static list held by DriverTest.
		DriverTest.activityList.add(this);

		Log.e("here", "sucess!");
		report = (TextView)findViewById(R.id.report);
		imaface = (ImageView)findViewById(R.id.imaface);
		exampoint=(TextView)findViewById(R.id.exam_point);
		point = (TextView)findViewById(R.id.point);
		ispass = (TextView)findViewById(R.id.ispass);
		check = (Button)findViewById(R.id.btcheck);
		back = (Button)findViewById(R.id.btback);
		Log.e("textview", "sucess!");
		check.setOnClickListener(new btncheckListener());
		back.setOnClickListener(new btnbackListener());
		
		// getExtras returns null when the Intent carries no extras, so a launch without them fails
		// here. A missing array key yields null, and a missing "allscore" yields 0, which shows
		// "0分" and the failing branch.
		Bundle bundle = this.getIntent().getExtras();
		num = bundle.getIntArray("ramdomnum");
		item = bundle.getIntArray("item");
		score = bundle.getIntArray("score");
		int allscore = bundle.getInt("allscore");
		String s = String.valueOf(allscore);
		point.setText(s+"分");
		// 90 points are needed to pass the exam
		if(allscore >= 90 )
		{
			// A score of exactly 90 takes this branch; 89 goes to the else branch.
			ispass.setText("恭喜您，通过了本次考试!");
			ispass.setTextColor(Color.BLUE);
			imaface.setImageResource(R.drawable.xiao);
		}
		else{
			ispass.setText("真遗憾，本次考试需要90才能通过，请继续努力!");
			ispass.setTextColor(Color.RED);
			imaface.setImageResource(R.drawable.ku);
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

	class btnbackListener implements OnClickListener
	{

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(ResultActivity.this, DriverTest.class);
			ResultActivity.this.startActivity(intent);
		}
		
	}
	
	class btncheckListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(ResultActivity.this, ErrorActivity.class);
			Bundle bErrActivity = new Bundle();
			// The first array is stored under "num", not the key it arrived under, so
			// ErrorActivity must read that name.
			bErrActivity.putIntArray("num", num);
			bErrActivity.putIntArray("item", item);
			bErrActivity.putIntArray("score", score);
			intent.putExtras(bErrActivity);
			ResultActivity.this.startActivity(intent);
		}
	}
}
