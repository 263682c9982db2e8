package com.weltavan.framework.util;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A link taken apart so that query parameters can be read and added: queryParams in order, then
 * build() or toString() put it together again, the parameters before the fragment, which is kept
 * as it was.
 */
public final class UriParse {
    public static final Companion Companion = new Companion();

    private final String base;
    private final String fragment;
    public final Map<String, String> queryParams = new LinkedHashMap<>();
    /** Parameters as they go into the query: encoded, or as given. */
    private final Map<String, String> rawParams = new LinkedHashMap<>();

    private UriParse(String url) {
        // A null link reads as "", giving an empty base, no parameters and no fragment.
        Uri uri = Uri.parse(url == null ? "" : url);
        String link = url == null ? "" : url;
        // The fragment is cut off before looking for '?', so a '?' inside it stays in the
        // fragment: "a?x=1#f?y" gives base "a", x=1 and "#f?y".
        int hash = link.indexOf('#');
        fragment = hash < 0 ? "" : link.substring(hash);
        String front = hash < 0 ? link : link.substring(0, hash);
        int query = front.indexOf('?');
        base = query < 0 ? front : front.substring(0, query);
        if (uri.isHierarchical()) {
            for (String key : uri.getQueryParameterNames()) {
                queryParams.put(key, uri.getQueryParameter(key));
                // A repeated key keeps only its first value. Values are stored decoded and encoded
                // afresh, so the rebuilt query may spell them differently.
                rawParams.put(Uri.encode(key), Uri.encode(uri.getQueryParameter(key)));
            }
        }
    }

    public static UriParse parse(String url) {
        return new UriParse(url);
    }

    /** Adds or replaces a parameter; a null value adds nothing. */
    public UriParse addParameter(String key, String value, boolean encode) {
        // Replacing a key keeps its place in the order. With encode false the value goes in as
        // given and must already be fit for a query.
        if (value != null) {
            queryParams.put(key, value);
            rawParams.put(Uri.encode(key), encode ? Uri.encode(value) : value);
        }
        return this;
    }

    public Uri build() {
        return Uri.parse(toString());
    }

    @Override
    public String toString() {
        StringBuilder url = new StringBuilder(base);
        char separator = '?';
        for (Map.Entry<String, String> param : rawParams.entrySet()) {
            url.append(separator).append(param.getKey()).append('=').append(param.getValue());
            separator = '&';
        }
        return url.append(fragment).toString();
    }

    public static final class Companion {
        /** parse with its optional second argument left out. */
        public static UriParse parse$default(Companion companion, String url, Object unused, int mask) {
            return UriParse.parse(url);
        }
    }
}
