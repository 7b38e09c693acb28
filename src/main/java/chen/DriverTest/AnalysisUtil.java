/*
 * Reports named usage events to the MobclickAgent analytics library and mirrors each one to the
 * Android log. Every method takes the same two steps: it calls MobclickAgent.onEvent with a fixed
 * event id spelled like the method's own name plus the caller's label, then logs "id-->label" at
 * warn level under one tag. The class holds no state, so any activity with a Context can call the
 * methods in any order.
 */
package chen.DriverTest;

import android.content.Context;
import android.util.Log;

import com.mobclick.android.MobclickAgent;

public class AnalysisUtil {
	
	/**
	 * One log tag for every event, so all of them can be filtered together in logcat.
	 */
	private static final String TAG="AnalysisUtil";
	
	
	/**
	 * The label is free text chosen by the caller; a null label is logged as "Method-->null",
	 * since string concatenation prints null that way.
	 */
	public static void Method (Context mContext,String method){
		MobclickAgent.onEvent(mContext, "Method", method);
        Log.w(TAG,"Method"+"-->"+method);
	}
	
	
	
	public static void City (Context mContext,String city){
		MobclickAgent.onEvent(mContext, "City", city);
        Log.w(TAG,"City"+"-->"+city);
	}
	
	public static void Update (Context mContext,String update){
		MobclickAgent.onEvent(mContext, "Update", update);
        Log.w(TAG,"Update"+"-->"+update);
	}
	
	/**
	 * DriverTest calls this once for each share channel the user picks, with labels for clipboard,
	 * SMS or other, while ShareApp below fires when the share dialog opens, so the two counts can
	 * differ.
	 */
	public static void Share (Context mContext,String share){
		MobclickAgent.onEvent(mContext, "Share", share);
        Log.w(TAG,"Share"+"-->"+share);
	}
	
	public static void Alarm (Context mContext,String alarm){
		MobclickAgent.onEvent(mContext, "Alarm", alarm);
        Log.w(TAG,"Alarm"+"-->"+alarm);
	}
	
	public static void OnlineSearch (Context mContext,String onlineSearch){
		MobclickAgent.onEvent(mContext, "OnlineSearch", onlineSearch);
        Log.w(TAG,"OnlineSearch"+"-->"+onlineSearch);
	}
	
	public static void Correction (Context mContext,String correction){
		MobclickAgent.onEvent(mContext, "Correction", correction);
        Log.w(TAG,"Correction"+"-->"+correction);
	}
	
	public static void ChangeCity (Context mContext,String changeCity){
		MobclickAgent.onEvent(mContext, "ChangeCity", changeCity);
        Log.w(TAG,"ChangeCity"+"-->"+changeCity);
	}
	
	public static void History (Context mContext,String history){
		MobclickAgent.onEvent(mContext, "History", history);
        Log.w(TAG,"History"+"-->"+history);
	}
	
	public static void Feedback (Context mContext,String feedback){
		MobclickAgent.onEvent(mContext, "Feedback", feedback);
        Log.w(TAG,"Feedback"+"-->"+feedback);
	}
	
	public static void About (Context mContext,String about){
		MobclickAgent.onEvent(mContext, "About", about);
        Log.w(TAG,"About"+"-->"+about);
	}
	
	/**
	 * Called from DriverTest just before it opens the microblog page in a browser.
	 */
	public static void Weibo (Context mContext,String weibo){
		MobclickAgent.onEvent(mContext, "Weibo", weibo);
        Log.w(TAG,"Weibo"+"-->"+weibo);
	}
	
	public static void CloseApp (Context mContext,String closeApp){
		MobclickAgent.onEvent(mContext, "CloseApp", closeApp);
        Log.w(TAG,"CloseApp"+"-->"+closeApp);
	}
	
	public static void DeleteButton (Context mContext,String deleteButton){
		MobclickAgent.onEvent(mContext, "DeleteButton", deleteButton);
        Log.w(TAG,"DeleteButton"+"-->"+deleteButton);
	}
	
	public static void StationListTop (Context mContext,String stationListTop){
		MobclickAgent.onEvent(mContext, "StationListTop", stationListTop);
        Log.w(TAG,"StationListTop"+"-->"+stationListTop);
	}
	
	public static void TransferListTop (Context mContext,String transferListTop){
		MobclickAgent.onEvent(mContext, "TransferListTop", transferListTop);
        Log.w(TAG,"TransferListTop"+"-->"+transferListTop);
	}
	
	/**
	 * Fired each time the share dialog is opened, whether or not a channel is then picked.
	 */
	public static void ShareApp (Context mContext,String shareApp){
		MobclickAgent.onEvent(mContext, "ShareApp", shareApp);
        Log.w(TAG,"ShareApp"+"-->"+shareApp);
	}

}
