/*
 * Plain holder for one search keyword record: public fields carry its id, site, type, time window,
 * weight and count statistics and display colours, and each final getter returns its field
 * unchanged. The keyword field is final and set to an empty string, so getKeyword returns the same
 * empty value for every instance.
 */
package com.ixtevo.shownow.search.entity;

public final class KeywordEn {
    public final String keyword = "";

    public String id;
    public String siteOID;
    public String name;
    public int seq;
    public String keyType;
    public String keyTypeName;

    /**
     * Start and end times are kept as strings exactly as assigned, with no parsing or checking
     * here.
     */
    public String startTime;
    public String endTime;

    public int averageWeight;
    public int count;
    /** A highlighted keyword, drawn in its own colours (or the highlight colours without them). */
    public boolean special;
    public String backgroundColor;
    public String fontColor;

    public final boolean isSpecial() {
        return this.special;
    }

    public final String getBackgroundColor() {
        return this.backgroundColor;
    }

    public final String getFontColor() {
        return this.fontColor;
    }

    public final String getId() {
        return this.id;
    }

    public final String getSiteOID() {
        return this.siteOID;
    }

    public final String getName() {
        return this.name;
    }

    public final int getSeq() {
        return this.seq;
    }

    public final String getKeyType() {
        return this.keyType;
    }

    public final String getKeyTypeName() {
        return this.keyTypeName;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final int getAverageWeight() {
        return this.averageWeight;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getKeyword() {
        return this.keyword;
    }
}
