package com.lorretec.http.net.module

import android.os.Parcel
import android.os.Parcelable
import j1.BytesCallback
import j1.DownloadListener
import j1.StringCallback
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
     * Stays 0.0 unless the file constructor or the parcel constructor sets it.
     */
    var fileSize: Double = 0.toDouble()
        private set
    var file: File? = null
        private set

    lateinit var downloadListener: DownloadListener

    constructor()

    // Consumes the serialized fields without restoring them
    override fun readExternal(`in`: ObjectInput?) {
        `in`!!.readUTF()
        `in`.readByte()
        `in`.readObject()
        `in`.readDouble()
        `in`.readObject()
        `in`.readObject()
        `in`.readObject()
    }

    override fun writeExternal(out: ObjectOutput?) {
        out!!.writeUTF(msg)
        out.write(msg1)
        out.writeObject(file)
        out.writeDouble(fileSize)
        out.writeObject(response)
        out.writeObject(callback)
        out.writeObject(downloadListener)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msg)
        parcel.writeByteArray(msg1)
    }

    constructor(parcel: Parcel) {
        // A null string or byte array read from the parcel throws here instead of leaving the
        // lateinit fields unset.
        msg = parcel.readString()!!
        msg1 = parcel.createByteArray()!!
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
