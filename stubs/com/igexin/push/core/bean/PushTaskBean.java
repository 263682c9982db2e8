package com.igexin.push.core.bean;

/** Stand-in for the Getui push SDK: a message the push server scheduled, with its payload. */
public class PushTaskBean {
    public final String payload;

    public PushTaskBean(String payload) {
        this.payload = payload;
    }
}
