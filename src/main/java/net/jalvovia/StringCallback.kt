package net.jalvovia

/** Result of a request whose reply is read as text. */
interface StringCallback {
    fun onSuccess(msg: String)

    fun onFailure(msg: String)
}
