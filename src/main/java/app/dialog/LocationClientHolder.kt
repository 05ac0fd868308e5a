/*
 * Keeps at most one AMap location client and forwards every location it reports to a caller's
 * callback. start and stop on the object delegate to LocationController, which reads and replaces
 * the single client stored in the object's private field. Starting first stops and destroys any
 * earlier client, then creates, configures and starts a new one. Stopping does nothing when no
 * client is held.
 */
package app.dialog

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import java.util.concurrent.atomic.AtomicReference

object LocationClientHolder {
    val helper = LocationController()
    /**
     * A strong reference is kept, so stop() reaches the client until it has stopped it.
     */
    private var client: AtomicReference<AMapLocationClient>? = null
    private fun getClient(): AtomicReference<AMapLocationClient>? {
        return client
    }

    private fun setClient(client: AtomicReference<AMapLocationClient>?) {
        LocationClientHolder.client = client
    }

    @JvmStatic
    fun stop() {
        helper.stopClient()
    }

    @JvmStatic
    @Throws(Exception::class)
    fun start(context: Context?, listener: LocationCallback?) {
        // A null listener throws NullPointerException here, before any existing client is stopped.
        helper.startClient(context, listener!!)
    }

    // 定义回调接口
    interface LocationCallback {
        /**
         * Called once for each location the client delivers to its listener.
         */
        fun onLocation(location: AMapLocation)
    }


    class LocationController {
        private fun notifyListener(listener: LocationCallback, location: AMapLocation) {
            listener.onLocation(location)
        }

        fun stopClient() {
            if (getClient() != null && getClient()!!.get() != null) {
                getClient()!!.get()!!.disableBackgroundLocation(false)
                getClient()!!.get()!!.stopLocation()
                getClient()!!.get()!!.onDestroy()
                // Clearing the field makes a repeated stop() call a no-op.
                setClient(null)
            }
        }

        @Throws(Exception::class)
        fun startClient(context: Context?, listener: LocationCallback) {
            // An earlier client is stopped and destroyed before the new one takes its place.
            stopClient()
            setClient(AtomicReference(AMapLocationClient(context)))
            // The listener captures the caller's callback, so each new client reports to the
            // callback passed with its own start call.
            getClient()!!.get()!!.setLocationListener { location ->
                notifyListener(
                    listener,
                    location
                )
            }
            val locationOption = AMapLocationClientOption()
            // The options are applied to the client before startLocation() below, so the first
            // request already uses them.
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn)
            locationOption.setOnceLocationLatest(true)
            locationOption.setSensorEnable(true)
            locationOption.isOffset = false
            getClient()!!.get()!!.setLocationOption(locationOption)
            if (getClient()!!.get()!!.isStarted) getClient()!!.get()!!.stopLocation()
            getClient()!!.get()!!.startLocation()
        }
    }
}
