/*
 * Main menu of the driving-test app: a grid of nine tiles that either open the practice, exam and
 * about screens or run feedback, sharing, microblog and exit actions in place. onCreate builds the
 * tile list, binds it through a SimpleAdapter and maps each click position to an action, so a
 * tile's place in the list and its branch in the click listener must stay in step. The static
 * activityList is shared by the app's activities, which register themselves in onCreate, and exit
 * uses it to finish them all together. Sharing and the microblog link report analytics events
 * through AnalysisUtil before they act.
 */
package chen.DriverTest;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import chen.data.DBManager;

import com.feedback.NotificationType;
import com.feedback.UMFeedbackService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.youmi.android.AdManager;

public class DriverTest extends Activity {
	static {
		// 初始化广告SDK
		AdManager.init("YOUR_APP_ID",
		 "YOUR_APP_SECRET", 10, false);
	}

	/**
	 * Reused by every navigation branch; each click replaces it with a fresh Intent.
	 */
	private Intent intent;
	private DBManager dbHelper;
	private TextView currently_time;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		Toast.makeText(getBaseContext(), "谢谢使用317驾校考试，欢迎在用户反馈里面提出您宝贵的意见！",
				Toast.LENGTH_LONG).show();
		// Registers the menu in the shared list so that exit can finish it with the rest.
		activityList.add(this);
		dbHelper = new DBManager(DriverTest.this);
		GridView gridview = (GridView) findViewById(R.id.gridview);

		// Each map is one tile: "PIC" holds a drawable id bound to ImageView01 and "TITLE" the
		// caption bound to TextView01, in the key order the adapter below is given.
		List<Map<String, Object>> contents = new ArrayList<Map<String, Object>>();

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("PIC", R.drawable.exam);
		map.put("TITLE", "顺序练习");
		contents.add(map);

		map = new HashMap<String, Object>();
		map.put("PIC", R.drawable.question);
		map.put("TITLE", "随机练习");
		contents.add(map);

		map = new HashMap<String, Object>();
		map.put("PIC", R.drawable.test);
		map.put("TITLE", "专题练习");
		contents.add(map);

		map = new HashMap<String, Object>();
		map.put("PIC", R.drawable.img2);
		map.put("TITLE", "模拟考试");
		contents.add(map);

		map = new HashMap<String, Object>();
		map.put("PIC", R.drawable.feedback);
		map.put("TITLE", "用户反馈");
		contents.add(map);

		map = new HashMap<String, Object>();
		map.put("PIC", R.drawable.share);
		map.put("TITLE", "分享好友");
		contents.add(map);

		map = new HashMap<String, Object>();
		map.put("PIC", R.drawable.weibo);
		map.put("TITLE", "317微博");
		contents.add(map);

		map = new HashMap<String, Object>();
		map.put("PIC", R.drawable.help);
		map.put("TITLE", "关于我们");
		contents.add(map);

		map = new HashMap<String, Object>();
		map.put("PIC", R.drawable.exit);
		map.put("TITLE", "系统退出");
		contents.add(map);

		SimpleAdapter sa = new SimpleAdapter(DriverTest.this, contents,
				R.layout.menu, new String[] { "PIC", "TITLE" }, new int[] {
						R.id.ImageView01, R.id.TextView01 });

		gridview.setAdapter(sa);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// Positions follow the order the tiles were added: 0 to 3 open the practice and
				// exam screens, 4 feedback, 5 share, 6 microblog, 7 about, 8 exit.
				if (position == 0) {
					intent = new Intent();
					intent.setClass(DriverTest.this, ShunxuActivity.class);
					startActivity(intent);
				} else if (position == 1) {
					intent = new Intent();
					intent.setClass(DriverTest.this, SuijiActivity.class);
					startActivity(intent);
				} else if (position == 2) {
					intent = new Intent();
					intent.setClass(DriverTest.this, ZhuantiActivity.class);
					startActivity(intent);
				} else if (position == 3) {
					intent = new Intent();
					intent.setClass(DriverTest.this, MoniActivity.class);
					startActivity(intent);

				} else if (position == 4) {
					feedback();
				} else if (position == 5) {
					share("分享好友");
				} else if (position == 6) {
					 Weibo("317微博");
				} else if (position == 7) {
					intent = new Intent();
					intent.setClass(DriverTest.this, GuanyuActivity.class);
					startActivity(intent);
				} else if (position == 8) {
					exit();
				}
			}
		});

	}

	public void exit() {
		// Nothing closes until the user confirms; the cancel button only dismisses the dialog.
		Dialog dialog = new AlertDialog.Builder(this).setTitle("退出提示")
				.setMessage("你确定退出317驾照考试？").setPositiveButton("确定",

				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// The shared database is closed first, before the activities that read it
						// are finished.
						DBManager.getDatabase().close();
						// Null entries are skipped; every other registered activity, this one
						// included, is finished.
						for (int i = 0; i < activityList.size(); i++) {
							if (null != activityList.get(i)) {
								activityList.get(i).finish();
							}
						}
						// After the activities are finished the package is restarted through
						// ActivityManager and the process ends with System.exit(0), so nothing
						// after this handler runs.
						ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
						am.restartPackage(getPackageName());
						System.exit(0);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
			}
		}).create();
		dialog.show();
	}

	/**
	 * Returns the current local time as a 24-hour "yyyy-MM-dd HH:mm:ss" string, making a new
	 * formatter on each call.
	 */
	public String getCurrentlyDate() {

		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		return dateFormat.format(new Date());
	}

	/**
	 * Opens the feedback screen and asks for new replies to be announced as an alert dialog.
	 */
	public void feedback() {
		UMFeedbackService.openUmengFeedbackSDK(this);
		UMFeedbackService.enableNewReplyNotification(this, NotificationType.AlertDialog);
	}

	/**
	 * Wakes once a second and posts an empty message to handler; an interrupt is printed and the
	 * loop goes on.
	 */
	private class ShowTime extends Thread {

		public void run() {
			while (true) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				handler.sendEmptyMessage(0);
			}
		}
	}

	/**
	 * Created while the activity is constructed, so it is bound to that thread's looper and its
	 * setText runs there rather than on the sleeping thread.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			currently_time.setText(getCurrentlyDate());
		}
	};
	
	/**
	 * Records the analytics event first, then hands the microblog page to whichever app handles
	 * ACTION_VIEW for web links.
	 */
	private void Weibo(String analysis) {

		AnalysisUtil.Weibo(DriverTest.this,analysis);

		
		Intent cIntent=new Intent(Intent.ACTION_VIEW, Uri
				.parse("http://weibo.com/example"));
		startActivity(cIntent);
	}

	private void share(String analysis) {

		AnalysisUtil.ShareApp(DriverTest.this,analysis);

		// An item's index in this array is the arg1 value the switch below receives: 0 clipboard,
		// 1 SMS, 2 system chooser.
		String[] shareMethod = { "复制到手机剪贴板", "通过短信发送", "其他分享方式(微博、邮件)..." };
		AlertDialog.Builder adb = new AlertDialog.Builder(DriverTest.this);
		adb.setTitle("分享给好友");
		adb.setIcon(android.R.drawable.ic_dialog_info);
		adb.setItems(shareMethod, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface arg0, int arg1) {

				String shareText = "我刚使用了317驾校考试Android版，很不错的说。推荐给你，试试吧。www.drivertest.example",weiboName=" @317驾校考试";

				switch (arg1) {

				// 0、复制到手机剪贴板
				case 0:
					AnalysisUtil.Share(DriverTest.this, "剪贴板(主程序)");
					ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

					cm.setText(shareText);
					Toast.makeText(DriverTest.this, "已复制到手机剪贴板", Toast.LENGTH_LONG)
							.show();

					break;

				// 1、短信
				case 1:
					AnalysisUtil.Share(DriverTest.this, "短信(主程序)");
					Intent smsIntent = new Intent(Intent.ACTION_VIEW);
					// The sms_body extra together with the SMS MIME type hands the text to a
					// messaging app, ready to send.
					smsIntent.putExtra("sms_body", shareText);
					smsIntent.setType("vnd.android-dir/mms-sms");
					startActivity(smsIntent);

					break;

				// 2、微博、邮件等其他
				case 2:
					AnalysisUtil.Share(DriverTest.this, "其他(主程序)");
					String shareTitle = "分享给你一款好用的APP";
					Intent sendIntent = new Intent(Intent.ACTION_SEND);
					sendIntent.setType("text/plain");
					sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
					sendIntent.putExtra(Intent.EXTRA_TITLE, shareTitle);
					// Only this channel appends the microblog handle to the text; the clipboard
					// and SMS copies leave it off.
					sendIntent.putExtra(Intent.EXTRA_TEXT, shareText + weiboName);
					startActivity(Intent.createChooser(sendIntent, "分享方式"));

					break;
				}
			}
		});
		adb.show();
	}


	/**
	 * Static, so it lives as long as the process and is shared by every activity that adds itself
	 * in onCreate; exit walks it to finish them.
	 */
	public static List<Activity> activityList = new ArrayList<Activity>();

}
