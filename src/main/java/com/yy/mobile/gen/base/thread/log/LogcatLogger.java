/*
 * Logger implementation that writes to Android logcat, with debug, info and error going to Log.d,
 * Log.i and Log.e and the module used as the tag.
 */
package com.yy.mobile.gen.base.thread.log;

import android.util.Log;

/**
 * 基于android系统的logcat的日志输出实现
 *
 */
class LogcatLogger implements Logger{

	@Override
	public void debug(String module, String format, Object... args) {
		Log.d(module, formatMessage(format, args));		
	}

	@Override
	public void info(String module, String format, Object... args) {
		Log.i(module, formatMessage(format, args));
		
	}

	@Override
	public void error(String module, String format, Object... args) {
		Log.e(module, formatMessage(format, args));
		
	}
		
	/**
	 * 格式化日志数据
	 */
	private static String formatMessage(String format, Object... args){
		String msg = "";
		try{
			// With no arguments the format is logged verbatim, so text already formatted by
			// LogUtils is not parsed again and a literal percent sign survives.
			if(args!=null && args.length > 0){
				msg = String.format(format, args);
			}else{
				msg = format;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return msg;
	}
}
