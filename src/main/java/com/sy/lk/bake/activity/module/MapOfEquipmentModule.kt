package com.sy.lk.bake.activity.module

/**
 * One device of the equipment map reply: its name and coordinates. Every field defaults to an
 * empty string.
 */
data class MapOfEquipmentModule(
    val hds_name: String = "",
    val lat: String = "",
    val lon: String = ""
)
