/*
 * Static logging front end. Each level formats its message once with String.format, then passes
 * the finished text to a shared LogcatLogger with no arguments, so the logger writes it through
 * unchanged.
 */
package com.yy.mobile.gen.base.thread.log;

/**
 * 日志输出工具类
 *
 */
public class LogUtils {
	
	private static Logger logger = new LogcatLogger();
	
	public static void debug(String module,String format, Object... args){
		logger.debug(module,formatMessage(format, args));
	}
	
	public static void info(String module,String format, Object... args){
		logger.info(module,formatMessage(format, args));
	}
	
	public static void error(String module,String format, Object... args){
		logger.error(module,formatMessage(format, args));
	}
	
	/**
	 * 格式化日志输出数据格式
	 * @param format 日志格式
	 * @param args 日志参数
	 */
	private static String formatMessage(String format, Object... args){
		// Stays empty if formatting throws: format "%d" with argument "x" prints a stack trace and
		// then logs an empty message.
		String msg = "";
		try{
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
