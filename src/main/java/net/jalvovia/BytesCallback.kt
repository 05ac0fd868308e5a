package net.jalvovia

/** Result of a request whose reply is read as bytes. */
interface BytesCallback {
    fun onSuccess(bytes: ByteArray)

    fun onFailure(msg: String)
}
