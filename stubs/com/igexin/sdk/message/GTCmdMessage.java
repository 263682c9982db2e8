package com.igexin.sdk.message;

/** Stand-in for the Getui push SDK: the answer to a command the app gave the SDK (no command is given here). */
public class GTCmdMessage {
    private int action;

    public int getAction() {
        return action;
    }
}
