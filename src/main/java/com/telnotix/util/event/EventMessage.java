/*
 * Immutable message text and integer code; getMessage and getContent return the same text.
 */
package com.telnotix.util.event;

/**
 * EventBus payload: a message text and a code.
 */
public class EventMessage {
	private final String message;
	private final int code;

	public EventMessage(String message) {
		// Messages without a code carry 0.
		this(message, 0);
	}

	public EventMessage(String message, int code) {
		this.message = message;
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public String getContent() {
		return message;
	}

	public int getCode() {
		return code;
	}
}
