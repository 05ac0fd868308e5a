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
     * Each constructor sets only its own lateinit fields. Reading one that the chosen constructor
     * left unset throws UninitializedPropertyAccessException.
     */
    lateinit var msg: String

    lateinit var msg1: ByteArray

    lateinit var response: StringCallback

    lateinit var callback: BytesCallback

    /**
     * Stays 0.0 unless the file constructor, the parcel constructor or readExternal sets it.
     */
    var fileSize: Double = 0.toDouble()
        private set
    var file: File? = null
        private set

    lateinit var downloadListener: DownloadListener

    constructor()

    // Restores the fields in the order writeExternal wrote them; a null leaves its field unset.
    override fun readExternal(`in`: ObjectInput?) {
        (`in`!!.readObject() as String?)?.let { msg = it }
        (`in`.readObject() as ByteArray?)?.let { msg1 = it }
        file = `in`.readObject() as File?
        fileSize = `in`.readDouble()
        (`in`.readObject() as StringCallback?)?.let { response = it }
        (`in`.readObject() as BytesCallback?)?.let { callback = it }
        (`in`.readObject() as DownloadListener?)?.let { downloadListener = it }
    }

    // A field the constructor left unset is written as null.
    override fun writeExternal(out: ObjectOutput?) {
        out!!.writeObject(if (::msg.isInitialized) msg else null)
        out.writeObject(if (::msg1.isInitialized) msg1 else null)
        out.writeObject(file)
        out.writeDouble(fileSize)
        out.writeObject(if (::response.isInitialized) response else null)
        out.writeObject(if (::callback.isInitialized) callback else null)
        out.writeObject(if (::downloadListener.isInitialized) downloadListener else null)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(if (::msg.isInitialized) msg else null)
        parcel.writeByteArray(if (::msg1.isInitialized) msg1 else null)
        parcel.writeDouble(fileSize)
    }

    constructor(parcel: Parcel) {
        // A null string or byte array, written for an unset field, leaves that field unset.
        parcel.readString()?.let { msg = it }
        parcel.createByteArray()?.let { msg1 = it }
        fileSize = parcel.readDouble()

    }

    constructor( msg: String,
                 callBack: StringCallback) {
        this.msg = msg
        this.response = callBack
    }
    constructor( bytes: ByteArray,
                 callBack: BytesCallback) {
        this.msg1 = bytes
        this.callback = callBack
    }
    constructor(file: File, k: Double, downloadListener: DownloadListener) {
        this.file = file
        this.fileSize = k
        this.downloadListener = downloadListener
    }

    constructor(msg: String, downloadListener: DownloadListener){
        this.msg = msg
        this.downloadListener = downloadListener
    }

    /**
     * Android rebuilds Parcelable objects through the companion named CREATOR, so this name must
     * stay.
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
