package com.igexin.sdk;

/** Stand-in for the Getui push SDK: the core that keeps the connection to the push server. */
public interface IPushCore {
}
