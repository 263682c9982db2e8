package com.weltavan.framework.util;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/** A link taken apart: the link itself and its query parameters, in order. */
public final class UriParse {
    public static final Companion Companion = new Companion();

    public final Uri uri;
    public final Map<String, String> queryParams = new LinkedHashMap<>();

    private UriParse(String url) {
        uri = Uri.parse(url);
        if (uri.isHierarchical()) {
            for (String key : uri.getQueryParameterNames()) {
                queryParams.put(key, uri.getQueryParameter(key));
            }
        }
    }

    public static final class Companion {
        public UriParse parse(String url) {
            return new UriParse(url);
        }

        /** parse with its optional second argument left out. */
        public static UriParse parse$default(Companion companion, String url, Object unused, int mask) {
            return companion.parse(url);
        }
    }
}
