/*
 * Shows an about screen without a title bar, registers itself in DriverTest's shared activity list
 * so the menu's exit can finish it, and reports pause and resume to MobclickAgent for session
 * tracking.
 */
package chen.DriverTest;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.mobclick.android.MobclickAgent;

public class GuanyuActivity extends Activity {
	private TextView content, title, more, editor;
	private Button bt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.float_activity);
		content = (TextView) findViewById(R.id.content);
		title = (TextView) findViewById(R.id.editor);
		content = (TextView) findViewById(R.id.date);
		DriverTest.activityList.add(this);
	}

	/**
	 * Finishes only this screen when its click handler runs.
	 */
	class btListener implements View.OnClickListener {
		public void onClick(View v) {

			GuanyuActivity.this.finish();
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
