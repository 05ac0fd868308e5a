/*
 * Holds ten string readings, most named like BakeDataModule fields; each defaults to an empty
 * string, so any may be omitted.
 */
package com.sy.lk.bake.activity.module

data class HistoriesModule(
    val hds_t: String = "",
    val hds_gxtime: String = "",
    val hds_uyt: String = "",
    val hds_dyt: String = "",
    val hds_dryt: String = "",
    val hds_utt: String = "",
    val hds_dtt: String = "",
    val hds_wett: String = "",
    val hds_gears: String = "",
    val hds_cs: String = ""
)
