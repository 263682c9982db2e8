package com.igexin.push.core.stub;

import com.igexin.sdk.IPushCore;

/** Stand-in for the Getui push SDK's core; its push server is not here, so it holds no connection. */
public class PushCore implements IPushCore {
}
