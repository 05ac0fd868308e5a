/*
 * Holds an immutable, flat set of string values: three leading fields, then fourteen numbered
 * groups of three fields each, with equality, hashing, copy and destructuring generated by the
 * data class.
 */
package com.sy.lk.bake.activity.module

/**
 * Odd-numbered groups end in a field with the t suffix and even-numbered groups in one with ut.
 * Every parameter defaults to an empty string, so an instance can be built with no arguments. No
 * field is parsed or checked here.
 */
data class BakeCurveSet14Module(
    val hds_mx: String = "",
    val hds_t: String = "",
    val hds_z: String = "",
    val hds_dt1: String = "",
    val hds_ht1: String = "",
    val hds_t1: String = "",
    val hds_dt2: String = "",
    val hds_ht2: String = "",
    val hds_ut2: String = "",
    val hds_dt3: String = "",
    val hds_ht3: String = "",
    val hds_t3: String = "",
    val hds_dt4: String = "",
    val hds_ht4: String = "",
    val hds_ut4: String = "",
    val hds_dt5: String = "",
    val hds_ht5: String = "",
    val hds_t5: String = "",
    val hds_dt6: String = "",
    val hds_ht6: String = "",
    val hds_ut6: String = "",
    val hds_dt7: String = "",
    val hds_ht7: String = "",
    val hds_t7: String = "",
    val hds_dt8: String = "",
    val hds_ht8: String = "",
    val hds_ut8: String = "",
    val hds_dt9: String = "",
    val hds_ht9: String = "",
    val hds_t9: String = "",
    val hds_dt10: String = "",
    val hds_ht10: String = "",
    val hds_ut10: String = "",
    val hds_dt11: String = "",
    val hds_ht11: String = "",
    val hds_t11: String = "",
    val hds_dt12: String = "",
    val hds_ht12: String = "",
    val hds_ut12: String = "",
    val hds_dt13: String = "",
    val hds_ht13: String = "",
    val hds_t13: String = "",
    val hds_dt14: String = "",
    val hds_ht14: String = "",
    val hds_ut14: String = ""
)
