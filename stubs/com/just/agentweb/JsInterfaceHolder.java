package com.just.agentweb;

/** Stand-in: AgentWeb's JavaScript-interface holder. */
public interface JsInterfaceHolder {
}
