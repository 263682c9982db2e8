package com.just.agentweb;

/** Stand-in (AgentWeb is not served): an object offers no @JavascriptInterface method. */
public class JsInterfaceObjectException extends RuntimeException {
    public JsInterfaceObjectException(String message) {
        super(message);
    }
}
