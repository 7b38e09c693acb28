/*
 * Splash screen: shows an animated GIF, sets up MobclickAgent error reporting and update checks,
 * and after two seconds opens the main menu and finishes itself.
 */
package chen.DriverTest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import chen.util.GIFView;

import com.mobclick.android.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

public class LoadActivity extends Activity {
	private Intent intent;
	private Timer timer = new Timer();
	/**
	 * Runs on the Timer's background thread, so it only posts a message and leaves the screen
	 * change to handler.
	 */
	TimerTask task = new TimerTask() {

		@Override
		public void run() {
			handler.sendEmptyMessage(0);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.load);

		MobclickAgent.onError(this);
		MobclickAgent.update(this);
		MobclickAgent.setUpdateOnlyWifi(false);


		((ViewGroup) findViewById(R.id.root)).addView(new GIFView(LoadActivity.this, R.drawable.load)); // 读取GIF图片资源

		timer.schedule(task, 2000); // 2秒后
	}

	/**
	 * Created on the main thread along with the activity, so starting DriverTest and finishing run
	 * there; cancelling the timer afterwards stops its thread.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			intent = new Intent(LoadActivity.this, DriverTest.class);
			startActivity(intent);
			finish();
			timer.cancel();
		}

	};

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
