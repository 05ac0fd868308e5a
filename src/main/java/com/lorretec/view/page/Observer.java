/*
 * Shares one text value between listeners through a process-wide instance; the pagination
 * indicators use it to hold the latest total. Setting the value fires a java.beans property change
 * named "info" to the added listeners. The value can also be written to and read from a Parcel,
 * which makes a separate instance without those listeners.
 */
package com.lorretec.view.page;

import android.os.Parcel;
import android.os.Parcelable;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public final class Observer implements Parcelable {

    private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);


    public static final Creator<Observer> CREATOR = new Creator<Observer>() {

        @Override
        public Observer createFromParcel(Parcel in) {

            return new Observer(in);

        }

        @Override
        public Observer[] newArray(int size) {

            return new Observer[size];

        }

    };

    public static Observer getInstance() {

        synchronized (Observer.class) {

            return InstanceHolder.INSTANCE;

        }

    }

    public void addListener(PropertyChangeListener listener) {

        // Listeners are kept until their indicator leaves its window (removeListener).
        changeSupport.addPropertyChangeListener(listener);

    }

    public void removeListener(PropertyChangeListener listener) {

        changeSupport.removePropertyChangeListener(listener);

    }

    private static final class InstanceHolder {

        /**
         * Created when InstanceHolder is first touched, that is on the first getInstance call.
         */
        private static final Observer INSTANCE = new Observer();

    }

    private Observer() {
    }

    /**
     * Restores only info; listeners are not part of the parcel.
     */
    protected Observer(Parcel in) {

        info = in.readString();

    }

    @Override
    public int describeContents() {

        return 0;

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(info);

    }

    private String info;

    /** The last info set, or null before any. */
    public String getInfo() {

        return info;

    }

    public void setInfo(String info) {

        // The event fires before the field changes. PropertyChangeSupport skips it when the old
        // and new values are equal and non-null, so sending the same total twice notifies nobody
        // the second time.
        changeSupport.firePropertyChange("info", this.info, info);

        this.info = info;

    }

}
