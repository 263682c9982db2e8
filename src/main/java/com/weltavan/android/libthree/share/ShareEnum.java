/*
 * Eight share choices; ordinals follow declaration order, with WEIXIN at 0.
 */
package com.weltavan.android.libthree.share;

public enum ShareEnum {
    WEIXIN,
    WEIXIN_CYCLE,
    QQ,
    ZONE,
    SINA,
    MORE,
    POSTER,
    SAVE
}
