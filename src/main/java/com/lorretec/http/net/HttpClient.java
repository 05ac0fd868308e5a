package com.lorretec.http.net;

import net.jalvovia.ApiService;
import okhttp3.OkHttpClient;

public final class HttpClient {

    private HttpClient() {
        super();
    }

    /** A new ApiService over its own OkHttp client with default settings. */
    public static ApiService builder() {
        return new ApiService(new OkHttpClient());
    }
}
