/*
 * Describes one guide page: a title resource, a description resource, a background resource and a
 * flag for showing the action. All four fields are final, so a page never changes after
 * construction.
 */
package com.ixtevo.shownow.home.entity;

import java.io.Serializable;

/**
 * 功能：引导页实体类
 *
 */
public final class GuideEn implements Serializable {
    public final int title;
    public final int desc;
    public final int guideRes;
    public final boolean isShowAction;

    public final int getTitle() {
        return this.title;
    }

    public final int getDesc() {
        return this.desc;
    }

    public final int getGuideRes() {
        return this.guideRes;
    }

    public final boolean isShowAction() {
        return this.isShowAction;
    }

    /**
     * The first three arguments are Android resource ids, as passed in by GuideAdapter, not text
     * or images.
     */
    public GuideEn(int title, int desc, int guideRes, boolean isShowAction) {
        this.title = title;
        this.desc = desc;
        this.guideRes = guideRes;
        this.isShowAction = isShowAction;
    }
}
