package com.lorretec.http.net.module;

import android.os.Parcelable;

import java.io.Externalizable;

/**
 * Base of the library's messages: both Parcelable and Externalizable.
 */
public abstract class BaseBean implements Parcelable, Externalizable {

    @Override
    public int describeContents() {
        return 0;
    }
}
