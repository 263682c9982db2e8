/*
 * Declares the Retrofit endpoints the app calls. Each returns an RxJava Observable that performs
 * the HTTP request when it is subscribed. Relative paths resolve against the client's base URL:
 * @Path values fill the template segments and @Query values are appended, and a null boxed value
 * such as Integer qty is left out of the query. Most responses arrive wrapped in ApiResponse.
 * registerDevice yields an untyped Object, and fetchAppVersion yields an UpdateEn parsed directly.
 */
package app.api;

import com.weltavan.moretickets.core.entity.ApiResponse;
import com.ixtevo.shownow.home.entity.AdEn;
import com.ixtevo.shownow.home.entity.MarketingTagEn;
import com.ixtevo.shownow.home.entity.ShowEn;
import com.ixtevo.shownow.language.entity.LanguageEn;
import com.ixtevo.shownow.location.entity.ProvinceEn;
import com.ixtevo.shownow.login.entity.DeviceReq;
import com.ixtevo.shownow.search.entity.KeywordEn;
import com.ixtevo.shownow.seat.entity.SessionEn;
import com.ixtevo.shownow.seat.entity.TicketEn;
import com.ixtevo.shownow.vupdate.manager.UpdateEn;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * Paging uses offset and length. Both are primitive ints, so they are always sent and a caller
     * must supply both.
     */
    @GET("buyer/v1/shows/keywords")
    Observable<ApiResponse<List<KeywordEn>>> getKeywords(@Query("offset") int offset, @Query("length") int length);

    @POST("pub/v1/devices/register")
    Observable<Object> registerDevice(@Body DeviceReq deviceReq);

    @GET("buyer/v1/share_channels")
    Observable<ApiResponse<List<String>>> getShareChannels(@Query("shareType") String shareType);

    /**
     * marketingType selects which marketing list comes back, and paging follows the same offset
     * and length scheme as getKeywords.
     */
    @GET("buyer/v3/shows/marketing_shows")
    Observable<ApiResponse<List<ShowEn>>> getShows(@Query("marketingType") String marketingType, @Query("offset") int offset, @Query("length") int length);

    /**
     * qty is a boxed Integer, so passing null drops it from the query instead of sending a number.
     */
    @GET("buyer/v1/shows/show_sessions/{showSessionId}/seat_plans/tickets")
    Observable<ApiResponse<List<TicketEn>>> getSeatPlansTickets(@Path("showSessionId") String showSessionId, @Query("qty") Integer qty);

    /**
     * Both identifiers fill path segments, so neither may be null. The result is a single show,
     * not a list.
     */
    @GET("buyer/v1/shows/{showId}/sessions/{showSessionId}")
    Observable<ApiResponse<ShowEn>> getShowInfo(@Path("showId") String showId, @Path("showSessionId") String showSessionId);

    /**
     * Three path identifiers select one city record, nested as country, then province, then id.
     */
    @GET("buyer/v1/addresses/cities/{countryId}/{provinceId}/{id}")
    Observable<ApiResponse<ProvinceEn>> getLanguageCity(@Path("countryId") String countryId, @Path("provinceId") String provinceId, @Path("id") String id);

    /**
     * This uses the same endpoint as getZoneTickets but has no zoneConcreteId filter. A
     * null qty is omitted from the query.
     */
    @GET("buyer/v2/shows/show_sessions/{showSessionId}/zone_concretes/tickets")
    Observable<ApiResponse<List<TicketEn>>> getSessionTickets(@Path("showSessionId") String showSessionId, @Query("sortingField") String sortingField, @Query("sortingMethod") String sortingMethod, @Query("qty") Integer qty);

    /**
     * Uses the same endpoint as getSessionTickets with an extra zoneConcreteId query. A null
     * zoneConcreteId is omitted, which makes this call send the same query as getSessionTickets
     * with the same arguments.
     */
    @GET("buyer/v2/shows/show_sessions/{showSessionId}/zone_concretes/tickets")
    Observable<ApiResponse<List<TicketEn>>> getZoneTickets(@Path("showSessionId") String showSessionId, @Query("zoneConcreteId") String zoneConcreteId, @Query("sortingField") String sortingField, @Query("sortingMethod") String sortingMethod, @Query("qty") Integer qty);

    @GET("buyer/v1/addresses/cities/default")
    Observable<ApiResponse<ProvinceEn>> getDefaultCity();

    @GET("buyer/v1/shows/{showId}/tag")
    Observable<ApiResponse<MarketingTagEn>> getMarketingTag(@Path("showId") String showId);

    /**
     * keywords is sent as one query value. Retrofit URL-encodes it, so spaces and non-ASCII text
     * need no escaping by the caller.
     */
    @GET("buyer/v3/shows/search")
    Observable<ApiResponse<List<ShowEn>>> searchShows(@Query("keywords") String keywords, @Query("offset") int offset, @Query("length") int length);

    /**
     * The version file's absolute URL (a setting of AppEnvironment) overrides the base URL for this
     * call only. The response is parsed directly rather than wrapped in ApiResponse.
     */
    @GET
    Observable<UpdateEn> fetchAppVersion(@Url String url);

    @GET("pub/common/v1/support/language/currency")
    Observable<ApiResponse<LanguageEn>> getLanguage();

    @GET("buyer/v1/shows/{showId}/sessions")
    Observable<ApiResponse<List<SessionEn>>> getSessions(@Path("showId") String showId);

    /**
     * Filters cities by a name fragment, with the same offset and length paging as the other list
     * calls.
     */
    @GET("buyer/v1/addresses/cities/filter")
    Observable<ApiResponse<List<ProvinceEn>>> searchCities(@Query("filterName") String filterName, @Query("offset") int offset, @Query("length") int length);

    @GET("buyer/v1/advertisings")
    Observable<ApiResponse<AdEn>> getAdvertises();

    /**
     * Looks up a single city record by its name rather than by identifiers.
     */
    @GET("buyer/v1/addresses/cities/location")
    Observable<ApiResponse<ProvinceEn>> queryCity(@Query("cityName") String cityName);
}
