/*
 * Runs a sequential quiz that shows one question at a time and moves through question numbers 1 to
 * 725 with the previous and next buttons. onCreate binds the views and calls show(j). show loads
 * the question through DBManager, fills the views and rewires the RadioGroup listener. That
 * listener compares the checked button with the stored answer and shows a green or red message
 * with a face image. Both button listeners share the field j and reset the selection and feedback
 * before calling show. onPause and onResume report the activity's session to MobclickAgent.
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

public class ShunxuActivity extends Activity {
	private SQLiteDatabase database;
	private TextView t1,t2;
	private Button btntop,btndown,btntest;
	private RadioGroup rg = null;
	private RadioButton rb1 = null;
	private RadioButton rb2 = null;
	private RadioButton rb3 = null;
	private RadioButton rb4 = null;
	/**
	 * Current question number. It starts at 1, and the buttons keep it within 1..725, so this
	 * class never calls show outside that range.
	 */
	private int j=1;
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
		setContentView(R.layout.shunxu);
		DriverTest.activityList.add(this);
		imface=(ImageView)findViewById(R.id.imbtnface);
		iv1=(ImageView)findViewById(R.id.iv1);
        btntop=(Button)findViewById(R.id.btntop);
        btntop.setOnClickListener(new btntopListener());
        btndown=(Button)findViewById(R.id.btndown);
        btndown.setOnClickListener(new btndownListener());
        t1=(TextView)findViewById(R.id.t1);
        t2=(TextView)findViewById(R.id.t2);
        rg=(RadioGroup)findViewById(R.id.rg1);
        rb1=(RadioButton)findViewById(R.id.rbA);
		rb2=(RadioButton)findViewById(R.id.rbB);
		rb3=(RadioButton)findViewById(R.id.rbC);
		rb4=(RadioButton)findViewById(R.id.rbD);
		show(j);

	}
	/**
	 * Loads question j through DBManager.getExcises and fills the text, options and image from the
	 * loaded Excises. Each loop pass overwrites the same views, so with several rows only
	 * the last one shows. With no rows, the views keep the previous question.
	 */
	public void show(int j){
		// The handle is opened at DBManager.DB_PATH/DB_NAME and closed as soon as getExcises
		// returns. The rows come back from DBManager, not from this handle.
		database = SQLiteDatabase.openOrCreateDatabase(
				DBManager.DB_PATH + "/" + DBManager.DB_NAME, null);
		excises = DBManager.getExcises(j);
		database.close();
		for (int i = 0; i < excises.size(); i++) {
			currentExcise = excises.get(i);
			t1.setText((currentExcise.ID) + "、" + (currentExcise.Question) );
			rb1.setText("A、"+(currentExcise.A));
			rb2.setText("B、"+(currentExcise.B));
			rb3.setText("C、"+(currentExcise.C));
			rb4.setText("D、"+(currentExcise.D));
			// Options C and D are hidden only when both are empty, which leaves a two-choice
			// question. If either has text, both are shown, so the visible state is restored for
			// the next question.
			if(currentExcise.C.equals("")&&currentExcise.D.equals("")){
				rb3.setVisibility(View.GONE);
				rb4.setVisibility(View.GONE);
			}else{
				rb3.setVisibility(View.VISIBLE);
				rb4.setVisibility(View.VISIBLE);
			}
			// Only IDs 203..343 and 668..687 get an image. For example, ID 210 shows resource 210
			// + p203Offset and ID 670 shows 670 + p668Offset.
			if(currentExcise.ID<203||currentExcise.ID>343){
				if(currentExcise.ID<668||currentExcise.ID>687)
			        iv1.setVisibility(View.GONE);
				else{
					iv1.setVisibility(View.VISIBLE);
			        iv1.setImageResource(currentExcise.ID+p668Offset);
				}
			}else{
				iv1.setVisibility(View.VISIBLE);
		        iv1.setImageResource(currentExcise.ID+p203Offset);
			}
			// The listener reads currentExcise.answer when a choice is checked, so it judges
			// against the question on screen.
			rg.setOnCheckedChangeListener(new OnCheckedChangeListener(){
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					int temp;
					if(currentExcise.answer.equals("A"))
						 temp=rb1.getId();
					else if(currentExcise.answer.equals("B"))
						 temp=rb2.getId();
					else if(currentExcise.answer.equals("C"))
						 temp=rb3.getId();
					else
						 temp=rb4.getId();
					// The checked id is compared with the button mapped from the answer letter.
					// For answer "B", checking rbB shows the green message and the smile image,
					// and any other button shows the red message with the letter.
					if(checkedId==temp){
						t2.setText("恭喜你，回答正确！");
						t2.setTextColor(Color.GREEN);
						imface.setVisibility(View.VISIBLE);
						imface.setImageResource(R.drawable.xiao); 
					}else{
						t2.setText("很遗憾，正确答案是："+currentExcise.answer);
						imface.setVisibility(View.VISIBLE);
						imface.setImageResource(R.drawable.ku); 
						t2.setTextColor(Color.RED);
					} 
				}} );
		}
	}
	// 自定义监听 下一题
	class btndownListener implements OnClickListener {
		public void onClick(View v) {
			// 725 is the last question number. At that number the click only shows a toast and j
			// is not advanced.
			if(j==725){
				 Toast.makeText(getBaseContext(), "温馨提示：当前已经是最后一道题！",   
						   Toast.LENGTH_SHORT).show(); 
			}
			else{
				j++;
				// clearCheck can report checkedId -1 to the current listener, which matches no
				// button and writes the wrong-answer message. Setting t2 and imface right after it
				// hides that message before the next question loads.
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
			// At question 1 the click only shows a toast, so j never drops below 1.
			if(j==1){
				 Toast.makeText(getBaseContext(), "温馨提示：当前已经是第一道题！",   
						   Toast.LENGTH_SHORT).show(); 
			}
				else{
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
