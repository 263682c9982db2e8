/*
 * Repository that exposes the seat-selection endpoints of ApiService as Observables: the sessions
 * and show details of a show, ticket lists for a session, a seat plan or a zone, and the show's
 * marketing tag. SeatViewModel subscribes to these and keeps the disposables, and this class
 * declares no fields of its own.
 */
package com.ixtevo.shownow.seat.model;

import com.ixtevo.shownow.home.entity.MarketingTagEn;
import com.ixtevo.shownow.home.entity.ShowEn;
import com.ixtevo.shownow.seat.entity.SessionEn;
import com.ixtevo.shownow.seat.entity.TicketEn;

import app.api.ApiService;
import app.glide.ResponseDataTransformer;
import app.application.BaseRepository;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Wraps the seat-selection API calls. Every method passes its request through
 * ResponseDataTransformer.INSTANCE and returns the resulting Observable unsubscribed, so nothing is sent
 * until a caller subscribes.
 */
public final class SeatModel extends BaseRepository<ApiService> {
    public SeatModel() {
        // Hands the service interface to BaseRepository, and each method below casts
        // getApiService() back to ApiService.
        super(ApiService.class);
    }

    /**
     * Source-only retention means the annotation leaves nothing at runtime. It just names the
     * allowed sortMethod strings, and callers pass the plain strings.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SortMethod {
        String ASC = "ASC";
        String DESC = "DESC";

        /**
         * Companion repeats the interface constants so they can also be reached through a
         * singleton instance.
         */
        Companion COMPANION = Companion.INSTANCE;

        static final class Companion {
            public static final String ASC = "ASC";
            public static final String DESC = "DESC";
            public static final Companion INSTANCE = new Companion();
        }

    }

    /**
     * Names the allowed values of the sort argument, and SeatViewModel.getSortType produces one of
     * these two strings.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Sort {
        String PRICE = "PRICE";
        String SEAT = "SEAT";

        Companion COMPANION = Companion.INSTANCE;

        static final class Companion {
            public static final String PRICE = "PRICE";
            public static final String SEAT = "SEAT";
            public static final Companion INSTANCE = new Companion();
        }

    }

    public final Observable<List<SessionEn>> getSession(String showId) {
        Observable compose = ((ApiService)this.getApiService())
            .getSessions(showId)
            .compose(ResponseDataTransformer.INSTANCE);
        return compose;
    }

    public final Observable<ShowEn> getShowInfo(String showId, String showSessionId) {
        Observable compose = ((ApiService)this.getApiService()).getShowInfo(showId, showSessionId).compose(ResponseDataTransformer.INSTANCE);
        return compose;
    }

    /**
     * sort takes a Sort value and sortMethod a SortMethod value, while qty is passed boxed as an
     * Integer.
     */
    public final Observable<List<TicketEn>> getSessionTickets(String sessionId, String sort, String sortMethod, int qty) {
        Observable compose = ((ApiService)this.getApiService()).getSessionTickets(sessionId, sort, sortMethod, Integer.valueOf(qty)).compose(ResponseDataTransformer.INSTANCE);
        return compose;
    }

    public final Observable<List<TicketEn>> getSeatPlansTickets(String sessionId, int qty) {
        Observable compose = ((ApiService)this.getApiService()).getSeatPlansTickets(sessionId, Integer.valueOf(qty)).compose(ResponseDataTransformer.INSTANCE);
        return compose;
    }

    /**
     * zoneConcreteId can arrive null when the view model has no zone set.
     */
    public final Observable<List<TicketEn>> getZoneTickets(String sessionId, String zoneConcreteId, String sort, String sortMethod, int qty) {
        Observable compose = ((ApiService)this.getApiService()).getZoneTickets(sessionId, zoneConcreteId, sort, sortMethod, Integer.valueOf(qty)).compose(ResponseDataTransformer.INSTANCE);
        return compose;
    }

    public final Observable<MarketingTagEn> getMarketingTag(String showId) {
        Observable compose = ((ApiService)this.getApiService()).getMarketingTag(showId).compose(ResponseDataTransformer.INSTANCE);
        return compose;
    }
}
