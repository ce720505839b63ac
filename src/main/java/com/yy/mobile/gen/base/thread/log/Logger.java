package com.yy.mobile.gen.base.thread.log;

/**
 * 日志接口
 *
 */
public interface Logger {
		
	/*
	 * 调试日志
	 * @param module 日志标签
	 * @param format 日志格式
	 * @param args 日志参数
	 */
	public void debug(String module, String format, Object... args);
	/*
	 * 提示日志
	 * @param module 日志标签
	 * @param format 日志格式
	 * @param args 日志参数
	 */
	public void info(String module, String format, Object... args);
	/*
	 * 错误日志
	 * @param module 日志标签
	 * @param format 日志格式
	 * @param args 日志参数
	 */
	public void error(String module, String format, Object... args);	
}
