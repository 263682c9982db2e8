package com.igexin.sdk.message;

/** Stand-in for the Getui push SDK: the answer to a command the app gave the SDK. */
public class GTCmdMessage {
    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
