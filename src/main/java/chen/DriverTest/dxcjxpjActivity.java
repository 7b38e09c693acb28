/*
 * Shows one of six information pages, chosen by the int extra "value" in the launching Intent. For
 * that case, process fills a scrollable content text, a title and a further-info line from string
 * resources, and colours the title and the further-info line red. onPause and onResume report the
 * session to MobclickAgent.
 */
package chen.DriverTest;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.mobclick.android.MobclickAgent;

public class dxcjxpjActivity extends Activity{
	private TextView content;
	private TextView title;
	private TextView more;
	private Button bt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android throws if a window feature is requested
		// after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.information);
		content=(TextView)findViewById(R.id.jx_content);
		title= (TextView)findViewById(R.id.jx_title);
		more= (TextView)findViewById(R.id.jx_more);
		// A missing extra gives -1, which, like any value outside 0..5, matches no case.
		int value=getIntent().getIntExtra("value", -1);
		process(value);
		DriverTest.activityList.add(this);
		};
	
		public void process(int value)
		{
		// There is no default branch, so an unknown value leaves the three views as the
		// information layout defines them.
		switch (value){
		case 0:
		content.setText(R.string.yidiantong_contnet);
		// ScrollingMovementMethod lets the long content scroll inside its TextView.
		content.setMovementMethod(ScrollingMovementMethod.getInstance());
		title.setText(R.string.yidiantong_title);
		title.setTextColor(Color.RED);
		more.setText(R.string.yidiantong_more);
		more.setTextColor(Color.RED);
		break;
		case 1:
		content.setText(R.string.hongwei_contnet);
		content.setMovementMethod(ScrollingMovementMethod.getInstance());
		title.setText(R.string.hongwei_title);
		title.setTextColor(Color.RED);
		more.setText(R.string.hongwei_more);
		more.setTextColor(Color.RED);
		break;
		case 2:
		content.setText(R.string.fuhua_contnet);
		content.setMovementMethod(ScrollingMovementMethod.getInstance());
		title.setText(R.string.fuhua_title);
		title.setTextColor(Color.RED);
		more.setText(R.string.fuhua_more);
		more.setTextColor(Color.RED);
		break;
		case 3:
		content.setText(R.string.yuwan_contnet);
		content.setMovementMethod(ScrollingMovementMethod.getInstance());
		title.setText(R.string.yuean_title);
		title.setTextColor(Color.RED);
		more.setText(R.string.yuean_more);
		more.setTextColor(Color.RED);
		break;
		case 4:
		content.setText(R.string.yuexing_contnet);
		content.setMovementMethod(ScrollingMovementMethod.getInstance());
		title.setText(R.string.yuexing_title);
		title.setTextColor(Color.RED);
		more.setText(R.string.yuexing_more);
		more.setTextColor(Color.RED);
		break;
		case 5:
		content.setText(R.string.anshun_contnet);
		content.setMovementMethod(ScrollingMovementMethod.getInstance());
		title.setText(R.string.anshun_title);
		title.setTextColor(Color.RED);
		more.setText(R.string.anshun_more);
		more.setTextColor(Color.RED);
		break;

		}
		}
		// 监听函数
				class btListener implements OnClickListener {
					public void onClick(View v) {
						// Ends this activity.
						dxcjxpjActivity.this.finish();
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
