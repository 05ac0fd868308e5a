package com.sy.lk.bake.activity.module

/**
 * A location fix turned into an address, as the device forms send it.
 */
data class LocationModule(
    val province: String,
    val city: String,
    val district: String,
    val street: String,
    val latitude: String,
    val longitude: String
)
