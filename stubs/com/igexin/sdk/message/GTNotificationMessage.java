package com.igexin.sdk.message;

/** Stand-in for the Getui push SDK: a notification the SDK showed itself (it shows none here). */
public class GTNotificationMessage {
}
