package com.just.agentweb;

/** Stand-in (AgentWeb is not served): how links to other apps are opened. */
public final class DefaultWebClient {
    public enum OpenOtherPageWays { ASK }

    private DefaultWebClient() {
    }
}
