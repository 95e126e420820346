/*
 * An immutable record of one stored push message, built from a database row; id is the row's key,
 * the value PushMessageModel.delete takes.
 */
package com.telnotix.hamster.model;

/**
 * One push message kept on the device.
 */
public class PushMessage {
	private int id;
	private String title;
	private String content;
	private String time;

	public PushMessage(int id, String title, String content, String time) {
		this.id = id;
		this.title = title;
		this.content = content;
		this.time = time;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getTime() {
		return time;
	}
}
