package net.jalvovia

import java.io.File

/** Progress of a file download. */
interface DownloadListener {
    fun start()

    /** The saved file and the milliseconds the request took. */
    fun onSuccess(file: File?, millis: Double)

    /** The request failed. */
    fun onFailure(msg: String)

    /** The reply could not be read or saved. */
    fun onError(msg: String)
}
