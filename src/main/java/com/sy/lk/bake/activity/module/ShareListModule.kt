package com.sy.lk.bake.activity.module

/**
 * One person a device is shared with. Every field defaults to an empty string.
 */
data class ShareListModule(
    val id: String = "",
    val hds_name: String = "",
    val hds_phone: String = ""
)
