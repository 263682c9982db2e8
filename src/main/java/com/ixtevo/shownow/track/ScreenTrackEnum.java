/*
 * Enumerates tracked screens; each constant keeps the page title given as its second constructor
 * argument.
 */
package com.ixtevo.shownow.track;

public enum ScreenTrackEnum {

    HOME("home", "首页"),
    SEARCH_SHOW("show_search", "演出搜索页"),
    SHOW_PICK_SEAT("show_pick_seat", "选座页");

    public final String pageTitle;


    ScreenTrackEnum(String trackName, String pageTitle) {
        this.pageTitle = pageTitle;
    }
}
