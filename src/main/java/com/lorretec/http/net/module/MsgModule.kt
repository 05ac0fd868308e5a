/*
 * MsgModule pairs one payload (a string, a byte array, or a file with a millis value) with the
 * callback or listener meant to receive the result, and each non-parcel constructor sets only that
 * pairing. readExternal and writeExternal move all seven fields. The Parcel path moves only msg,
 * bytes and millis, so file and every callback are absent after unparceling. On each path, reads
 * must follow the write order exactly.
 */
package com.lorretec.http.net.module

import android.os.Parcel
import android.os.Parcelable
import net.jalvovia.BytesCallback
import net.jalvovia.DownloadListener
import net.jalvovia.StringCallback
import java.io.File
import java.io.ObjectInput
import java.io.ObjectOutput

class MsgModule : BaseBean {

    /**
     * Reading any lateinit field here before it is set throws
     * UninitializedPropertyAccessException, so callers should check isInitialized first.
     */
    lateinit var msg: String

    lateinit var bytes: ByteArray

    lateinit var stringCallback: StringCallback

    lateinit var bytesCallback: BytesCallback

    /**
     * Stays 0.0 unless the file constructor, the parcel constructor or readExternal sets it.
     */
    var millis: Double = 0.toDouble()
        private set
    var file: File? = null
        private set

    lateinit var downloadListener: DownloadListener

    constructor()

    // Restores the fields in the order writeExternal wrote them; a null leaves its field unset.
    override fun readExternal(`in`: ObjectInput?) {
        (`in`!!.readObject() as String?)?.let { msg = it }
        (`in`.readObject() as ByteArray?)?.let { bytes = it }
        // file is nullable, so a null is assigned directly instead of being skipped.
        file = `in`.readObject() as File?
        millis = `in`.readDouble()
        (`in`.readObject() as StringCallback?)?.let { stringCallback = it }
        (`in`.readObject() as BytesCallback?)?.let { bytesCallback = it }
        (`in`.readObject() as DownloadListener?)?.let { downloadListener = it }
    }

    // A field the constructor left unset is written as null.
    override fun writeExternal(out: ObjectOutput?) {
        out!!.writeObject(if (::msg.isInitialized) msg else null)
        out.writeObject(if (::bytes.isInitialized) bytes else null)
        out.writeObject(file)
        out.writeDouble(millis)
        out.writeObject(if (::stringCallback.isInitialized) stringCallback else null)
        out.writeObject(if (::bytesCallback.isInitialized) bytesCallback else null)
        out.writeObject(if (::downloadListener.isInitialized) downloadListener else null)
    }

    /**
     * The parcel constructor must read msg, bytes and millis in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(if (::msg.isInitialized) msg else null)
        parcel.writeByteArray(if (::bytes.isInitialized) bytes else null)
        parcel.writeDouble(millis)
    }

    constructor(parcel: Parcel) {
        // A null string or byte array, written for an unset field, leaves that field unset.
        parcel.readString()?.let { msg = it }
        // A null array written by writeByteArray comes back from createByteArray as null.
        parcel.createByteArray()?.let { bytes = it }
        millis = parcel.readDouble()

    }

    constructor( msg: String,
                 callBack: StringCallback) {
        this.msg = msg
        this.stringCallback = callBack
    }
    constructor( bytes: ByteArray,
                 callBack: BytesCallback) {
        this.bytes = bytes
        this.bytesCallback = callBack
    }
    constructor(file: File, millis: Double, downloadListener: DownloadListener) {
        this.file = file
        this.millis = millis
        this.downloadListener = downloadListener
    }

    constructor(msg: String, downloadListener: DownloadListener){
        this.msg = msg
        this.downloadListener = downloadListener
    }

    /**
     * The companion is named CREATOR so that Android's Parcelable lookup finds it; newArray
     * returns slots that are all null.
     */
    companion object CREATOR : Parcelable.Creator<MsgModule> {
        override fun createFromParcel(parcel: Parcel): MsgModule {
            return MsgModule(parcel)
        }

        override fun newArray(size: Int): Array<MsgModule?> {
            return arrayOfNulls(size)
        }
    }
}
