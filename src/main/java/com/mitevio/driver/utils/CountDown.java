/*
 * Runs the countdown for resending a verification code on a TextView. startBtTime stores the view
 * and context in static fields and starts a Timer that lowers time once a second and posts the new
 * value to the Handler. The Handler disables the view and shows the remaining seconds, and at zero
 * it stops the timer, restores the label and makes the view clickable again. Because all state is
 * static, only one countdown exists at a time, and a new start replaces the running one.
 */
package com.mitevio.driver.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.mitevio.driver.R;

import java.util.Timer;
import java.util.TimerTask;

/***
 * 
 * 获取验证码倒计时
 * 
 *
 */
public class CountDown {
	/**
	 * 获取验证码倒计时
	 */
			private static int time;
			private static Timer timer;
			private static TextView timeTv;
			private static Context context;
			/**
			 * Each message carries the remaining seconds in msg.obj. The TextView is changed here
			 * and not in the TimerTask.
			 */
			private static Handler handler = new Handler() {
				// 定义Handler,在这个方法里控制显示和隐藏方法
				
				@Override
				public void handleMessage(Message msg) {
					if (Integer.parseInt(msg.obj.toString()) == 0) {
						cancleTimer();
					}
					switch (Integer.parseInt(msg.obj.toString())) {
					case 0:
						timeTv.setText("获取验证码");
						timeTv.setClickable(true);
						timeTv.setTextColor(context.getResources().getColor(R.color.black));
						break;
					default:
						timeTv.setText(msg.obj.toString() + "秒后重试");
						timeTv.setTextColor(context.getResources().getColor(R.color.dian_color));
						timeTv.setClickable(false);
						break;
					}
				};
				
			};

			/**
			 * 启动倒计时
			 * 
			 * @param startTime
			 * @param cnt
			 * @param tv
			 */
			public static void startBtTime(int startTime,Context cnt, TextView tv) {
				timeTv = tv;
				context = cnt;
				cancleTimer();
				time = startTime; // 倒计时秒数
				timer = new Timer();
				TimerTask timerTask = new TimerTask() {
					@Override
					public void run() {
						// The first tick runs at once, so startTime 60 shows 59 immediately and
						// reaches 0 after 59 more seconds.
						time--;
						Message msg = new Message();
						msg.obj = time;
						handler.sendMessage(msg);
					}
				};
				timer.schedule(timerTask, 0, 1000);

			}

			/**
			 * 取消定时器
			 */

			public static void cancleTimer() {
				if (timer != null) {
					timer.cancel();
					timer = null;
				}

			}
			
	
}
