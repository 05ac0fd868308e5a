/*
 * Declares one callback-based operation per kind of request: a query GET, form POST and PUT, a
 * JSON body, JSON sent as a single form field, raw bytes, multipart file uploads and a file
 * download. Text replies go to a StringCallback and byte replies to a BytesCallback. A download
 * reports through a DownloadListener.
 */
package net.jalvovia

import com.google.gson.JsonObject

/**
 * Sends requests; each hands its result to the callback given with it. retry is the number of
 * retries after a timeout, -1 without limit.
 */
interface RequestSender {
    fun get(url: String, map: Map<String, Any>, retry: Int, callback: StringCallback?)

    fun post(url: String, map: Map<String, Any>, retry: Int, callback: StringCallback?)

    /**
     * put and the upload methods take values of type Any?, so null values are allowed. ApiService
     * sends each value as String.valueOf, which turns a null into the text null.
     */
    fun put(url: String, map: Map<String, Any?>, retry: Int, callback: StringCallback?)

    fun postJson(url: String, json: JsonObject, retry: Int, callback: StringCallback?)

    fun putJson(url: String, json: JsonObject, retry: Int, callback: StringCallback?)

    fun postJsonWithKey(url: String, key: String, json: JsonObject, retry: Int, callback: StringCallback?)

    fun postBytes(url: String, bytes: ByteArray, retry: Int, callback: BytesCallback?)

    fun uploadFile(url: String, param: Map<String, Any?>, key: String, path: String, retry: Int, callback: StringCallback?)

    fun uploadFiles(url: String, param: Map<String, Any?>, key: String, pathList: List<String>, retry: Int, callback: StringCallback?)

    fun uploadFileWithJson(url: String, param: JsonObject, key: String, path: String, retry: Int, callback: StringCallback?)

    fun uploadFilesWithJson(url: String, param: JsonObject, key: String, pathList: List<String>, retry: Int, callback: StringCallback?)

    /**
     * The listener is required here, unlike the other callbacks, and the reply is saved to outPath
     * instead of being handed back.
     */
    fun download(url: String, outPath: String, retry: Int, listener: DownloadListener)
}
