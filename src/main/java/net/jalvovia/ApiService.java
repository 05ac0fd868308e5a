package net.jalvovia;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds the OkHttp calls that AsyncRequestSender enqueues. Map values are sent as
 * String.valueOf(value).
 */
public final class ApiService {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType STREAM = MediaType.get("application/octet-stream");

    private final OkHttpClient client;

    public ApiService(OkHttpClient client) {
        this.client = client;
    }

    /** GET with the map as query parameters. */
    public Call get(String url, Map<String, ?> map) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return newCall(new Request.Builder().url(builder.build()).build());
    }

    /** POST with the map as an application/x-www-form-urlencoded body. */
    public Call post(String url, Map<String, ?> map) {
        return newCall(new Request.Builder().url(url).post(form(map)).build());
    }

    /** PUT with the map as a form body. */
    public Call put(String url, Map<String, ?> map) {
        return newCall(new Request.Builder().url(url).put(form(map)).build());
    }

    public Call postJson(String url, JsonObject json) {
        return newCall(new Request.Builder().url(url).post(RequestBody.create(JSON, json.toString())).build());
    }

    public Call putJson(String url, JsonObject json) {
        return newCall(new Request.Builder().url(url).put(RequestBody.create(JSON, json.toString())).build());
    }

    /** POST with one form field, key, holding the JSON text. */
    public Call postJsonWithKey(String url, String key, JsonObject json) {
        return post(url, Collections.singletonMap(key, json.toString()));
    }

    public Call postBytes(String url, byte[] bytes) {
        return newCall(new Request.Builder().url(url).post(RequestBody.create(STREAM, bytes)).build());
    }

    public Call uploadFile(String url, Map<String, ?> param, String key, String path) {
        return uploadFiles(url, param, key, Collections.singletonList(path));
    }

    /** Multipart POST: the map as fields, then each file as a part named key. */
    public Call uploadFiles(String url, Map<String, ?> param, String key, List<String> pathList) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, ?> entry : param.entrySet()) {
            body.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
        }
        for (String path : pathList) {
            File file = new File(path);
            body.addFormDataPart(key, file.getName(), RequestBody.create(STREAM, file));
        }
        return newCall(new Request.Builder().url(url).post(body.build()).build());
    }

    public Call uploadFileWithJson(String url, JsonObject param, String key, String path) {
        return uploadFilesWithJson(url, param, key, Collections.singletonList(path));
    }

    /** As uploadFiles, with the members of the JSON object as the fields. */
    public Call uploadFilesWithJson(String url, JsonObject param, String key, List<String> pathList) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : param.entrySet()) {
            JsonElement value = entry.getValue();
            fields.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return uploadFiles(url, fields, key, pathList);
    }

    /** GET of the file; AsyncRequestSender saves the body and tells the listener. */
    public Call download(String url, DownloadListener listener) {
        return newCall(new Request.Builder().url(url).build());
    }

    public Call newCall(Request request) {
        return client.newCall(request);
    }

    private static RequestBody form(Map<String, ?> map) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            body.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return body.build();
    }
}
