/*
 * Lists the sharing targets offered for a poster, each with a display label and a drawable icon.
 * The nested finder turns a constant name received as text back into its constant.
 */
package com.ixtevo.shownow.share;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtevo.shownow.R;

public enum ShareChannel {
    WEXIN_BUDDY("微信好友", R.drawable.share_poster_wechat),
    WEIXIN_FRIENDS("微信朋友圈", R.drawable.share_poster_moment),
    WEIBO("微博", R.drawable.share_poster_weibo),
    SAVE_LOCALLY("本地保存", R.drawable.share_poster_save);


    public final String label;
    public final int iconRes;

    ShareChannel(String label, int iconRes) {
        this.label = label;
        this.iconRes = iconRes;
    }

    public static final ChannelFinder finder = new ChannelFinder();

    public static final class ChannelFinder {
        /**
         * Matches on name(), so the lookup is exact and case-sensitive on the constant identifier,
         * not on the label. An unknown name gives null.
         */
        public
        @Nullable
        final ShareChannel findByName(@NonNull String name) {
            for (ShareChannel entry : ShareChannel.values()) {
                if (TextUtils.equals(entry.name(), name)) {
                    return entry;
                }
            }
            return null;
        }
    }


}
