package com.igexin.sdk.message;

/** Stand-in for the Getui push SDK: a notification the SDK showed itself. */
public class GTNotificationMessage {
    public final String title;
    public final String content;

    public GTNotificationMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
