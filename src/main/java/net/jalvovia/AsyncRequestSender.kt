/*
 * Sends HTTP requests through the api service and delivers each outcome to the caller's callback
 * on the Android main thread. Each public method submits a task to a newly created work-stealing
 * pool; the task builds an OkHttp Call from the api and enqueues it. OkHttp's Callback wraps the
 * response body, or the stack-trace text of a failure, in a MsgModule and posts it to a single
 * main-looper Handler, whose integer message code picks the callback method to run. The api and
 * the handler are the only shared state; each request keeps its own retry counter inside its
 * Callback object. Downloads report to a DownloadListener and separate network failures from
 * errors while saving the body.
 */
package net.jalvovia

import android.os.Handler
import android.os.Looper
import android.util.Log

import com.lorretec.http.net.HttpClient
import com.lorretec.http.net.module.MsgModule
import com.lorretec.reduce.tools.Storage

import java.io.IOException
import java.io.InputStream
import java.net.SocketTimeoutException
import java.util.concurrent.Executors

import com.google.gson.JsonObject

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Runs requests on a work-stealing pool and hands the results to the callbacks on the main thread.
 */
class AsyncRequestSender internal constructor() : RequestSender {
    /**
     * Shared by every request method: each builds its Call from it, and timeout retries use its
     * newCall with the failed call's request.
     */
    private val api: ApiService = HttpClient.builder()

    /**
     * 0: String success
     * 1: byte[] success
     * -1: String failure
     * -2: byte[] failure
     * 101: file success
     * 102: file failure
     * 103: file failure
     */
    private val handler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        // A request sent without a callback posts null, and nothing is told.
        val msgModule = msg.obj as MsgModule? ?: return@Callback false
        // The code chosen by the sending method decides which callback method runs; a code not
        // listed here does nothing.
        when (msg.what) {
            0 -> {
                // For code 0, msg holds the whole response body as text.
                msgModule.stringCallback.onSuccess(msgModule.msg)
            }
            -1 -> {
                // For code -1, msg holds the stack-trace text built in onFailure; this runs once
                // for every failed attempt, including attempts that are then retried.
                msgModule.stringCallback.onFailure(msgModule.msg)
            }
            1 -> {
                // An exception thrown by the caller's bytes success callback is caught here, so it
                // does not escape into the main looper; the other branches have no such guard.
                try {
                    msgModule.bytesCallback.onSuccess(msgModule.bytes)
                } catch (e: Exception) {
                    String(msgModule.bytes, Charsets.UTF_8)
                    Log.getStackTraceString(e)
                }
            }
            -2 -> {
                // The bytes were produced in postBytes' onFailure by encoding the stack-trace text
                // as UTF-8, so decoding them gives that text back.
                msgModule.bytesCallback.onFailure(String(msgModule.bytes, Charsets.UTF_8))
            }
            101 -> {
                // file and millis come from download's onResponse after the body has been written.
                msgModule.downloadListener.onSuccess(msgModule.file, msgModule.millis)
            }
            102 -> {
                // Code 102 is a network-level failure reported by OkHttp's onFailure.
                msgModule.downloadListener.onFailure(msgModule.msg)
            }
            103 -> {
                // Code 103 is an exception raised while reading or saving a body that did arrive.
                msgModule.downloadListener.onError(msgModule.msg)
            }
        }
        // Returning false lets the Handler's own handleMessage run as well; this Handler is not
        // subclassed, so that step does nothing.
        false
    })

    /**
     * Initiating a request with dynamic parameters
     *
     * @param url             Requested address
     * @param map             Dynamic parameter
     * @param callback        Request for callback
     * @param retry           timeout retries, -1: retry without limit
     */
    override fun get(
        url: String, map: Map<String, Any>, retry: Int,
        callback: StringCallback?) {
        // A new pool is created on each call, and its task only builds and enqueues the Call, so
        // this method returns at once. OkHttp runs the request on its own threads and invokes the
        // Callback there, which is why results go through the main-thread handler.
        Executors.newWorkStealingPool().execute {
            api.get(url, map)
                .enqueue(object : Callback {
                    // Starts at zero for each call to get and is only read and changed by this
                    // object's onFailure.
                    private var retryCount = 0

                    override fun onFailure(call: Call, e: IOException) {
                        // The full stack trace becomes the failure message. Android's
                        // Log.getStackTraceString returns an empty string for an
                        // UnknownHostException, so offline failures may reach the callback as
                        // empty text.
                        val errMsg = Log.getStackTraceString(e)
                        // A null callback gets no message; a timeout still retries.
                        val msgModule = callback?.let { MsgModule(errMsg, it) }
                        // The failure is posted before the retry decision, so a timed-out attempt
                        // is reported even when another attempt follows.
                        handler.sendMessage(handler.obtainMessage(-1, msgModule))
                        // Only a SocketTimeoutException can lead to a retry; any other
                        // IOException, such as a refused connection, ends the request after one
                        // report.
                        val isTimeout = e is SocketTimeoutException
                        // A retry happens only on a timeout. retryCount belongs to this request
                        // (the retry enqueues this same callback), so other requests' timeouts
                        // use none of its retries. A retry of 0 never retries.
                        if (isTimeout && retryCount < retry) {
                            retryCount++
                            api.newCall(call.request()).enqueue(this)
                        } else if (isTimeout && -1 == retry) {
                            // With retry = -1, the first test is always false because retryCount
                            // (at least 0) is never below -1, so this branch runs. It resends on
                            // every timeout and retryCount stays 0.
                            api.newCall(call.request()).enqueue(this)
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // OkHttp calls onResponse for any received HTTP status, so error pages
                        // also arrive here as success text. string() reads the entire body into
                        // memory; if the body or the callback is null, msgModule is null and
                        // nothing is delivered.
                        val msgModule = response.body()
                            ?.string()?.let { text -> callback?.let { MsgModule(text, it) } }
                        // Code 0 routes the text to stringCallback.onSuccess on the main thread.
                        handler.sendMessage(handler.obtainMessage(0, msgModule))
                    }
                })
        }
    }

    /**
     * Initiating a request with a key and JSON parameters
     *
     * @param url             Requested address
     * @param key             Key
     * @param json            JSON parameter
     * @param callback        Request for callback
     * @param retry           timeout retries, -1: retry without limit
     */
    override fun postJsonWithKey(
        url: String, key: String, json: JsonObject, retry: Int,
        callback: StringCallback?) {
        // Same flow as get; url, key and json go to the api unchanged, and it decides how the key
        // is sent.
        Executors.newWorkStealingPool().execute {
            api.postJsonWithKey(url, key, json)
                .enqueue(object : Callback {
                    private var retryCount = 0

                    override fun onFailure(call: Call, e: IOException) {
                        val errMsg = Log.getStackTraceString(e)
                        val msgModule = callback?.let { MsgModule(errMsg, it) }
                        handler.sendMessage(handler.obtainMessage(-1, msgModule))
                        val isTimeout = e is SocketTimeoutException
                        // Worked example with retry = 2: the first timeout passes 0 < 2 and
                        // becomes 1, the second passes 1 < 2 and becomes 2, and the third fails 2
                        // < 2 and stops. That is three attempts and three failure messages.
                        if (isTimeout && retryCount < retry) {
                            retryCount++
                            api.newCall(call.request()).enqueue(this)
                        } else if (isTimeout && -1 == retry) {
                            api.newCall(call.request()).enqueue(this)
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // The body can be consumed only once, so the text is read here and passed
                        // on rather than kept in the response.
                        val msgModule = response.body()
                            ?.string()?.let { text -> callback?.let { MsgModule(text, it) } }
                        handler.sendMessage(handler.obtainMessage(0, msgModule))
                    }
                })
        }
    }

    /**
     * Upload JSON to particular file
     * @param url             Requested address
     * @param param        JSON parameter
     * @param key          file key
     * @param path         file path
     * @param callback     Request callback
     * @param retry        timeout retries, -1: retry without limit
     */
    override fun uploadFileWithJson(
        url: String, param: JsonObject, key: String, path: String,
        retry: Int, callback: StringCallback?) {
        // The upload only begins once OkHttp runs the enqueued call, after this method has already
        // returned.
        Executors.newWorkStealingPool().execute {
            api.uploadFileWithJson(url, param, key, path)
                .enqueue(object : Callback {
                    private var retryCount = 0

                    override fun onFailure(call: Call, e: IOException) {
                        val errMsg = Log.getStackTraceString(e)
                        val msgModule = callback?.let { MsgModule(errMsg, it) }
                        handler.sendMessage(handler.obtainMessage(-1, msgModule))
                        val isTimeout = e is SocketTimeoutException
                        // The retry resends call.request(), the same request built for the first
                        // attempt, so its whole upload body is sent again.
                        if (isTimeout && retryCount < retry) {
                            retryCount++
                            api.newCall(call.request()).enqueue(this)
                        } else if (isTimeout && -1 == retry) {
                            api.newCall(call.request()).enqueue(this)
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val msgModule = response.body()
                            ?.string()?.let { text -> callback?.let { MsgModule(text, it) } }
                        handler.sendMessage(handler.obtainMessage(0, msgModule))
                    }
                })
        }
    }

    /**
     * Same contract as get: map holds the parameters passed to api.post, retry counts timeout
     * retries (-1 for no limit), and a null callback sends the request without reporting anything.
     */
    override fun post(url: String,
                      map: Map<String, Any>,
                      retry: Int,
                      callback: StringCallback?) {
        Executors.newWorkStealingPool().execute {
            api.post(url, map)
            .enqueue(object : Callback {
                private var retryCount = 0

                override fun onFailure(call: Call, e: IOException) {
                    val errMsg = Log.getStackTraceString(e)
                    val msgModule = callback?.let { MsgModule(errMsg, it) }
                    handler.sendMessage(handler.obtainMessage(-1, msgModule))
                    val isTimeout = e is SocketTimeoutException
                    // With retry = 0, the check 0 < 0 fails and 0 is not -1, so a timeout is
                    // reported once and never resent.
                    if (isTimeout && retryCount < retry) {
                        retryCount++
                        api.newCall(call.request()).enqueue(this)
                    } else if (isTimeout && -1 == retry) {
                        api.newCall(call.request()).enqueue(this)
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    val msgModule = response.body()
                        ?.string()?.let { text -> callback?.let { MsgModule(text, it) } }
                    handler.sendMessage(handler.obtainMessage(0, msgModule))
                }
            })
        }
    }

    /**
     * Unlike post, map may hold null values; they are passed unchanged to api.put.
     */
    override fun put(url: String,
                     map: Map<String, Any?>,
                     retry: Int,
                     callback: StringCallback?) {
        Executors.newWorkStealingPool().execute {
            api.put(url, map)
            .enqueue(object : Callback {
                private var retryCount = 0

                override fun onFailure(call: Call, e: IOException) {
                    val errMsg = Log.getStackTraceString(e)
                    val msgModule = callback?.let { MsgModule(errMsg, it) }
                    handler.sendMessage(handler.obtainMessage(-1, msgModule))
                    val isTimeout = e is SocketTimeoutException
                    if (isTimeout && retryCount < retry) {
                        retryCount++
                        api.newCall(call.request()).enqueue(this)
                    } else if (isTimeout && -1 == retry) {
                        api.newCall(call.request()).enqueue(this)
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    val msgModule = response.body()
                        ?.string()?.let { text -> callback?.let { MsgModule(text, it) } }
                    handler.sendMessage(handler.obtainMessage(0, msgModule))
                }
            })
        }
    }

    /**
     * Uploading to specified files
     * @param url             Requested address
     * @param param        file parameter
     * @param key          file key
     * @param path         file path
     * @param callback        Request callback
     * @param retry        timeout retries, -1: retry without limit
     */
    @Strictfp
    override fun uploadFile(
        url: String, param: Map<String, Any?>,
        key: String, path: String, retry: Int,
        callback: StringCallback?) {
        // Same flow as uploadFileWithJson, but the extra fields come from a map instead of a
        // JsonObject.
        Executors.newWorkStealingPool().execute {
            api.uploadFile(url, param, key, path)
                .enqueue(object : Callback {
                    private var retryCount = 0

                    override fun onFailure(call: Call, e: IOException) {
                        val errMsg = Log.getStackTraceString(e)
                        val msgModule = callback?.let { MsgModule(errMsg, it) }
                        handler.sendMessage(handler.obtainMessage(-1, msgModule))
                        val isTimeout = e is SocketTimeoutException
                        if (isTimeout && retryCount < retry) {
                            retryCount++
                            api.newCall(call.request()).enqueue(this)
                        } else if (isTimeout && -1 == retry) {
                            api.newCall(call.request()).enqueue(this)
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val msgModule = response.body()
                            ?.string()?.let { text -> callback?.let { MsgModule(text, it) } }
                        handler.sendMessage(handler.obtainMessage(0, msgModule))
                    }
                })
        }
    }

    /**
     * @param url             Requested address
     * @param param        JSON parameter
     * @param key          file key
     * @param pathList     file paths
     * @param callback    Request callback    multi file
     * @param retry        timeout retries, -1: retry without limit
     */
    override fun uploadFilesWithJson(
        url: String, param: JsonObject, key: String, pathList: List<String>,
        retry: Int, callback: StringCallback?) {
        // pathList goes to the api as given, in the same order, including when it is empty.
        Executors.newWorkStealingPool().execute {
            api.uploadFilesWithJson(url, param, key, pathList)
                .enqueue(object : Callback {
                    private var retryCount = 0

                    override fun onFailure(call: Call, e: IOException) {
                        val errMsg = Log.getStackTraceString(e)
                        val msgModule = callback?.let { MsgModule(errMsg, it) }
                        handler.sendMessage(handler.obtainMessage(-1, msgModule))
                        val isTimeout = e is SocketTimeoutException
                        if (isTimeout && retryCount < retry) {
                            retryCount++
                            api.newCall(call.request()).enqueue(this)
                        } else if (isTimeout && -1 == retry) {
                            api.newCall(call.request()).enqueue(this)
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val msgModule = response.body()
                            ?.string()?.let { text -> callback?.let { MsgModule(text, it) } }
                        handler.sendMessage(handler.obtainMessage(0, msgModule))
                    }
                })
        }
    }

    /**
     * Upload Multiple Files
     * @param url             Requested address
     * @param param        file parameter
     * @param key          file key
     * @param pathList     file paths
     * @param callback    Request callback
     * @param retry        timeout retries, -1: retry without limit
     */
    override fun uploadFiles(
        url: String, param: Map<String, Any?>,
        key: String, pathList: List<String>,
        retry: Int, callback: StringCallback?) {
        // Multi-file counterpart of uploadFile, with the same retry and reporting rules.
        Executors.newWorkStealingPool().execute {
            api.uploadFiles(url, param, key, pathList)
                .enqueue(object : Callback {
                    private var retryCount = 0

                    override fun onFailure(call: Call, e: IOException) {
                        val errMsg = Log.getStackTraceString(e)
                        val msgModule = callback?.let { MsgModule(errMsg, it) }
                        handler.sendMessage(handler.obtainMessage(-1, msgModule))
                        val isTimeout = e is SocketTimeoutException
                        if (isTimeout && retryCount < retry) {
                            retryCount++
                            api.newCall(call.request()).enqueue(this)
                        } else if (isTimeout && -1 == retry) {
                            api.newCall(call.request()).enqueue(this)
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val msgModule = response.body()
                            ?.string()?.let { text -> callback?.let { MsgModule(text, it) } }
                        handler.sendMessage(handler.obtainMessage(0, msgModule))
                    }
                })
        }
    }

    /**
     * Byte stream comes out.
     *
     * @param url             Requested address
     * @param bytes        byte stream
     * @param callback Request callback
     * @param retry        timeout retries, -1: retry without limit
     */
    override fun postBytes(url: String, bytes: ByteArray, retry: Int,
                           callback: BytesCallback?) {
        // Differs from the text methods: the result is raw bytes for a BytesCallback, posted with
        // code 1 on success and -2 on failure.
        Executors.newWorkStealingPool().execute {
            api.postBytes(url, bytes)
                .enqueue(object : Callback {
                    private var retryCount = 0

                    override fun onFailure(call: Call, e: IOException) {
                        val errMsg = Log.getStackTraceString(e)
                        // A MsgModule for a BytesCallback carries bytes, so the error text is
                        // encoded as UTF-8 here and decoded again by the handler.
                        val errMsgBytes = errMsg.toByteArray(Charsets.UTF_8)
                        val msgModule = callback?.let { MsgModule(errMsgBytes, it) }
                        handler.sendMessage(handler.obtainMessage(-2, msgModule))
                        val isTimeout = e is SocketTimeoutException
                        if (isTimeout && retryCount < retry) {
                            retryCount++
                            api.newCall(call.request()).enqueue(this)
                        } else if (isTimeout && -1 == retry) {
                            api.newCall(call.request()).enqueue(this)
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // bytes() loads the entire body into one array; a null body or callback
                        // leaves msgModule null.
                        val msgModule = response.body()
                            ?.bytes()?.let { bytes -> callback?.let { MsgModule(bytes, it) } }
                        // Code 1 runs bytesCallback.onSuccess inside the handler's try block.
                        handler.sendMessage(handler.obtainMessage(1, msgModule))
                    }
                })
        }
    }

    /**
     * Send JSON
     * @param url             Requested address
     * @param json         JSON parameter
     * @param callback     Request callback
     * @param retry        timeout retries, -1: retry without limit
     */
    override fun putJson(
        url: String, json: JsonObject,
        retry: Int, callback: StringCallback?) {
        // Same flow as post, with the JsonObject handed to api.putJson.
        Executors.newWorkStealingPool().execute {
            api.putJson(url, json)
                .enqueue(object : Callback {
                    private var retryCount = 0

                    override fun onFailure(call: Call, e: IOException) {
                        val errMsg = Log.getStackTraceString(e)
                        val msgModule = callback?.let { MsgModule(errMsg, it) }
                        handler.sendMessage(handler.obtainMessage(-1, msgModule))
                        val isTimeout = e is SocketTimeoutException
                        if (isTimeout && retryCount < retry) {
                            retryCount++
                            api.newCall(call.request()).enqueue(this)
                        } else if (isTimeout && -1 == retry) {
                            api.newCall(call.request()).enqueue(this)
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val msgModule = response.body()
                            ?.string()?.let { text -> callback?.let { MsgModule(text, it) } }
                        handler.sendMessage(handler.obtainMessage(0, msgModule))
                    }
                })
        }
    }

    /**
     * Send JSON
     * @param url             Requested address
     * @param json         JSON parameter
     * @param callback     Request callback
     * @param retry        timeout retries, -1: retry without limit
     */
    override fun postJson(
        url: String, json: JsonObject,
        retry: Int, callback: StringCallback?) {
        Executors.newWorkStealingPool().execute {
            // Identical to putJson except that the call is built by api.postJson.
            api.postJson(url, json)
                .enqueue(object : Callback {
                    private var retryCount = 0

                    override fun onFailure(call: Call, e: IOException) {
                        val errMsg = Log.getStackTraceString(e)
                        val msgModule = callback?.let { MsgModule(errMsg, it) }
                        handler.sendMessage(handler.obtainMessage(-1, msgModule))
                        val isTimeout = e is SocketTimeoutException
                        if (isTimeout && retryCount < retry) {
                            retryCount++
                            api.newCall(call.request()).enqueue(this)
                        } else if (isTimeout && -1 == retry) {
                            api.newCall(call.request()).enqueue(this)
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val msgModule = response.body()
                            ?.string()?.let { text -> callback?.let { MsgModule(text, it) } }
                        handler.sendMessage(handler.obtainMessage(0, msgModule))
                    }
                })
        }
    }

    /**
     * File download
     *
     * @param url      Requested address
     * @param outPath  File storage path
     * @param listener Callback status
     * @param retry    timeout retries, -1: retry without limit
     */
    @Strictfp
    override fun download(url: String, outPath: String,
                          retry: Int, listener: DownloadListener) {
        // Unlike the other methods, the listener is required, so every outcome is reported, using
        // codes 101, 102 and 103.
        Executors.newWorkStealingPool().execute {
            // Taken on the pool thread before the call is enqueued, so the measured span includes
            // waiting in OkHttp's queue and connecting.
            val start = System.currentTimeMillis()
            // start() runs on the pool thread, not on the main thread where the other listener
            // methods run.
            listener.start()
            // The listener is also given to the api, which builds the download call with it.
            api.download(url, listener)
                .enqueue(object : Callback {
                    private var retryCount = 0

                    override fun onFailure(call: Call, e: IOException) {
                        val errMsg = Log.getStackTraceString(e)
                        // listener is never null, so a failure message is always built and posted
                        // with code 102.
                        val msgModule = MsgModule(errMsg, listener)
                        handler.sendMessage(handler.obtainMessage(102, msgModule))
                        val isTimeout = e is SocketTimeoutException
                        // A retry does not call start() again or reset start, so the time reported
                        // after a retried download covers every attempt.
                        if (isTimeout && retryCount < retry) {
                            retryCount++
                            api.newCall(call.request()).enqueue(this)
                        } else if (isTimeout && -1 == retry) {
                            api.newCall(call.request()).enqueue(this)
                        }
                    }

                    // Any received HTTP status reaches here, so an error response body is also
                    // written to outPath.
                    override fun onResponse(call: Call, response: Response) {
                        try {
                            // A null body makes !! throw, and the catch below reports that as code
                            // 103.
                            val inputStream: InputStream = response.body()!!.byteStream()
                            // end is read before the body is written, so the time spent saving the
                            // file is not counted.
                            val end = System.currentTimeMillis()
                            // Storage.write reads the stream into outPath and returns the file
                            // that the success report carries.
                            val file = Storage.write(outPath, inputStream)
                            val msgModule = response.body()
                                ?.let { MsgModule(file, end - start * 1.0, listener) }
                            // Code 101 calls downloadListener.onSuccess with the file and the
                            // elapsed value on the main thread.
                            handler.sendMessage(handler.obtainMessage(101, msgModule))
                        } catch (e: Exception) {
                            val errMsg = Log.getStackTraceString(e)
                            val msgModule = MsgModule(errMsg, listener)
                            handler.sendMessage(handler.obtainMessage(103, msgModule))
                        }
                    }
                })
        }
    }
}
