/*
 * Wraps the shared API service for the home screen. Each request method calls one endpoint and
 * composes a response transformer, returning an Observable that the view model subscribes to.
 * getPopBanner makes no request: it takes the pop-up list from the advertisement response and
 * checks timestamps stored in shared preferences to decide whether the first entry should show
 * now.
 */
package com.ixtevo.shownow.home.model;

import android.content.SharedPreferences;

import app.api.ApiService;
import app.glide.ResponseDataTransformer;
import app.glide.ResponseTransformer;
import app.application.BaseRepository;
import app.kit.base.util.PreferenceUtil;
import com.weltavan.moretickets.core.entity.ApiResponse;
import com.ixtevo.shownow.base.App;
import com.ixtevo.shownow.home.entity.AdEn;
import com.ixtevo.shownow.home.entity.BannerEn;
import com.ixtevo.shownow.home.entity.BannerRuleEnum;
import com.ixtevo.shownow.home.entity.ShowEn;
import com.ixtevo.shownow.location.entity.ProvinceEn;
import com.ixtevo.shownow.search.entity.KeywordEn;

import io.reactivex.Observable;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class HomeModel extends BaseRepository<ApiService> {

    //具体接口调用开始

    public final Observable<List<KeywordEn>> getKeywords(int start, int length) {
        // The data transformer unwraps the response, so subscribers receive the keyword list
        // itself rather than the envelope.
        Observable<List<KeywordEn>> observable = getApiService().getKeywords(start, length).compose(ResponseDataTransformer.INSTANCE);
        return observable;
    }

    public final Observable<ApiResponse<List<ShowEn>>> getMarketShows(int start, int length) {
        // The second argument is an item offset derived from a page index: page 2 with length 15
        // starts at item 30. The plain response transformer keeps the envelope, so callers read
        // the list through getData.
        Observable<ApiResponse<List<ShowEn>>> observable = getApiService().getShows("RECOMMEND", start * length, length).compose(ResponseTransformer.INSTANCE);
        return observable;
    }

    public final Observable<ProvinceEn> languageCity(ProvinceEn provinceEn) {
        Observable<ProvinceEn> observable = getApiService().getLanguageCity(provinceEn.getCountryId(), provinceEn.getProvinceId(), provinceEn.getId()).compose(ResponseDataTransformer.INSTANCE);
        return observable;
    }

    public final Observable<ProvinceEn> defaultCity() {
        Observable<ProvinceEn> observable = getApiService().getDefaultCity().compose(ResponseDataTransformer.INSTANCE);
        return observable;
    }

    public final Observable<AdEn> advertises() {
        Observable<AdEn> observable = getApiService().getAdvertises().compose(ResponseDataTransformer.INSTANCE);
        return observable;
    }

    /**
     * 返回需要显示的弹窗Banner，如果没有则返回null
     */
    public final BannerEn getPopBanner(List<BannerEn> list) {
        if ((list == null || list.isEmpty()) ? true : false) {
            return null;
        } else {
            // Only the first banner is considered.
            BannerEn bannerEn = list.get(0);
            if (bannerEn.getRule() == BannerRuleEnum.ONCE) {
                // When nothing was saved, the stored time defaults to 0, which falls on a day long
                // past, so the banner shows.
                Long lastShowDialogTime = PreferenceUtil.getPreferences(App.Companion.getInstance()).getLong("popDialogOnce", 0L);
                boolean isSameDay = false;
                if (lastShowDialogTime != null) {
                    //拿上次弹窗时间跟当前时间比较 日期相同则不弹窗
                    Calendar preCalendar = Calendar.getInstance();
                    preCalendar.setTime(new Date(lastShowDialogTime));
                    Calendar curCalendar = Calendar.getInstance();
                    curCalendar.setTime(new Date(System.currentTimeMillis()));
                    // A same-day match needs both the year and the day of year to match, in the
                    // device's default time zone.
                    isSameDay = preCalendar.get(Calendar.YEAR) == curCalendar.get(Calendar.YEAR)
                            && preCalendar.get(Calendar.DAY_OF_YEAR) == curCalendar.get(Calendar.DAY_OF_YEAR);
                }

                //若弹窗不是同一天则弹窗
                if (!isSameDay) {
                    return bannerEn;
                }
            } else if (bannerEn.getRule() == BannerRuleEnum.HOUR) {
                SharedPreferences preferences = PreferenceUtil.getPreferences(App.Companion.getInstance());
                long lastTime = preferences.getLong("popDialogHour", 0L);
                long diff = System.currentTimeMillis() - lastTime;
                // Converts milliseconds to fractional hours: 9,000,000 ms gives 2.5, which passes
                // a limit of 2 but not 3.
                float hour = diff / (1000f * 60 * 60);
                Integer hourLimit = bannerEn.getHour();
                // A missing hour limit counts as 0, so any positive elapsed time shows the banner.
                if (hour > (hourLimit != null ? hourLimit : 0)) {
                    return bannerEn;
                }
            }

            // Reached for any other rule, or when the time check holds the banner back.
            return null;
        }
    }

    public HomeModel() {
        super(ApiService.class);
    }
}
