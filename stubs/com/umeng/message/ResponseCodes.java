// Stand-in for the Umeng push SDK's response codes (no registry serves the push SDK): the marker a failed send carries in its message.
package com.umeng.message;

public class ResponseCodes {
	public static final String FAILURE_MARKER = "send failed";
}
