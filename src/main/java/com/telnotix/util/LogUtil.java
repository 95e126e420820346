/*
 * Static logging entry points for the verbose, info, warn, debug and error levels, with overloads
 * taking a Throwable. As written, each of these methods returns at once without output.
 */
package com.telnotix.util;

public class LogUtil {
	
	public static void verbose(String text)
	{
	}

	public static void verbose(String format, Throwable error)
	{
	}

	public static void info(String text)
	{
	}

	public static void info(String format, Throwable error)
	{
	}

	public static void warn(String text)
	{
	}

	public static void warn(String format, Throwable error)
	{
	}
	
	public static void debug(String data)
	{
	}
	
	public static void error(String data)
	{
	}

	public static void debug(String format, Throwable error)
	{
	}

	public static void logThrowable(Throwable error)
	{
	}

	public static void error(String format, Throwable error)
	{
	}

	protected static String formatMessage(String text)
	{
		// A fresh Throwable's trace starts at formatMessage itself, so index 1 is its direct
		// caller and index 2 that caller's caller; the name is right only when exactly one wrapper
		// sits in between.
		StackTraceElement[] elements = new Throwable()
				.fillInStackTrace().getStackTrace();
		StackTraceElement element = elements[2]; // Calling method being logged
		return element.getClassName() + "." + element.getMethodName()
				+ "(): " + text;
	}

	
}
