/*
 * Stand-in for the feedback service, which no registry serves. It opens a dialog that takes a
 * text and keeps it in the app's SharedPreferences ("feedback", key "text") instead of sending it.
 * No reply ever comes, so enableNewReplyNotification only records the type.
 */
package com.feedback;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class UMFeedbackService {
	public static NotificationType replyNotification;

	public static void openUmengFeedbackSDK(final Context context) {
		final EditText text = new EditText(context);
		final AlertDialog dialog = new AlertDialog.Builder(context).setTitle("用户反馈")
				.setView(text).setPositiveButton("发送", null).show();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String feedback = text.getText().toString().trim();
				if (feedback.length() == 0) {
					Toast.makeText(context, "反馈内容不能为空", Toast.LENGTH_SHORT).show();
					return;
				}
				context.getSharedPreferences("feedback", Context.MODE_PRIVATE).edit()
						.putString("text", feedback).commit();
				dialog.dismiss();
			}
		});
	}

	public static void enableNewReplyNotification(Context context, NotificationType type) {
		replyNotification = type;
	}
}
