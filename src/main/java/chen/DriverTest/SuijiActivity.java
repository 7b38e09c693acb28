/*
 * Runs a random quiz on the same layout as the sequential one, with only the title changed. show
 * asks DBManager.getRandomExcises(724) for questions, fills the views and rewires the RadioGroup
 * listener that compares the checked button with the stored answer. Both buttons do the same
 * thing: they clear the selection and feedback and call show again. Each click therefore gives a
 * new draw, with no history to step back through. No question number is kept, and onPause and
 * onResume report the session to MobclickAgent.
 */
package chen.DriverTest;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import chen.Entity.Excises;
import chen.data.DBManager;

import com.mobclick.android.MobclickAgent;

import java.util.ArrayList;

public class SuijiActivity extends Activity  {
	private SQLiteDatabase database;
	private TextView t1,t2,title1;
	private Button btntop,btndown,btntest;
	private RadioGroup rg = null;
	private RadioButton rb1 = null;
	private RadioButton rb2 = null;
	private RadioButton rb3 = null;
	private RadioButton rb4 = null;
	// Base resource ids: question ID + offset gives the question's image
	private int p203Offset = R.drawable.p203 - 203;
	private int p668Offset = R.drawable.p668 - 668;
	ArrayList<Excises> excises;
	private Excises currentExcise;
	private ImageView imface;
	private ImageView icon;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the shunxu layout; only the title text set below differs from the sequential
		// screen.
		setContentView(R.layout.shunxu);
		DriverTest.activityList.add(this);
		imface=(ImageView)findViewById(R.id.imbtnface);
		icon=(ImageView)findViewById(R.id.iv1);
        btntop=(Button)findViewById(R.id.btntop);
        btntop.setOnClickListener(new btntopListener());
        btndown=(Button)findViewById(R.id.btndown);
        btndown.setOnClickListener(new btndownListener());
        t1=(TextView)findViewById(R.id.t1);
        t2=(TextView)findViewById(R.id.t2);
        title1=(TextView)findViewById(R.id.title1);
        title1.setText("随机练习:");
        rg=(RadioGroup)findViewById(R.id.rg1);
        rb1=(RadioButton)findViewById(R.id.rbA);
		rb2=(RadioButton)findViewById(R.id.rbB);
		rb3=(RadioButton)findViewById(R.id.rbC);
		rb4=(RadioButton)findViewById(R.id.rbD);
        System.out.println("no problem");
		show();

	}
	public void show(){
		// Unlike the sequential screen, no database handle is opened here, and the whole query
		// goes through DBManager.
		excises = DBManager.getRandomExcises(724);
		Log.e("excises","sucess!!!!!!!");
		// Every returned row overwrites the same views, so only the last one stays visible. An
		// empty list leaves the previous question and listener in place.
		for (int i = 0; i < excises.size(); i++) {
			currentExcise = excises.get(i);
			Log.e("c1",(currentExcise.ID) + (currentExcise.Question)+(currentExcise.A));
			t1.setText((currentExcise.ID) + "、" + (currentExcise.Question) );
			rb1.setText("A、"+(currentExcise.A));
			rb2.setText("B、"+(currentExcise.B));
			rb3.setText("C、"+(currentExcise.C));
			rb4.setText("D、"+(currentExcise.D));
			// C and D are hidden together only when both are empty strings, which gives a
			// two-option question.
			if(currentExcise.C.equals("")&&currentExcise.D.equals("")){
				rb3.setVisibility(View.GONE);
				rb4.setVisibility(View.GONE);
			}else{
				rb3.setVisibility(View.VISIBLE);
				rb4.setVisibility(View.VISIBLE);
			}
			// Only IDs 203..343 and 668..687 have an image. For example, ID 300 uses 300 + p203Offset
			// and ID 680 uses 680 + p668Offset.
			if(currentExcise.ID<203||currentExcise.ID>343){
				if(currentExcise.ID<668||currentExcise.ID>687)
			        icon.setVisibility(View.GONE);
				else{
					icon.setVisibility(View.VISIBLE);
			        icon.setImageResource(currentExcise.ID+p668Offset);
				}
			}else{
				icon.setVisibility(View.VISIBLE);
		        icon.setImageResource(currentExcise.ID+p203Offset);
			}		
			// The answer is read from currentExcise when a choice is checked. Anything
			// other than A, B or C counts as D.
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
					// The choice counts as correct when the checked id equals the id of the button
					// for the answer letter. For answer "A", only rbA gives the green message.
					if(checkedId==temp){
						t2.setText("恭喜你，回答正确！");
						t2.setTextColor(Color.GREEN);
						imface.setVisibility(View.VISIBLE);
						imface.setImageResource(R.drawable.xiao); 
					}else{
						t2.setText("真遗憾，正确答案是："+currentExcise.answer);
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
			// clearCheck can fire the listener with checkedId -1, which counts as wrong. t2 and
			// imface are reset after it so that message never stays on screen.
			rg.clearCheck();
			t2.setText("");
			imface.setVisibility(View.INVISIBLE);
			    show();			
			     }
	}
		// 自定义监听 上一题
		class btntopListener implements OnClickListener {
			/**
			 * Works the same as the next button: there is no previous question to return to, so
			 * this also draws a fresh random one.
			 */
			public void onClick(View v) {	
				rg.clearCheck();
				t2.setText("");
				imface.setVisibility(View.INVISIBLE);
				show();	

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
