package com.sy.lk.bake.activity.module

/**
 * Every reading is held as a String, so parse it before comparing values as numbers. Only
 * hds_etime may be null; every other field must be supplied.
 */
data class BakeDataModule(
    val id: String,//記錄id
    val hds_sn: String,//設備編號
    val gid: String,//烘焙記錄id
    val hds_name: String,
    val hds_uyt: String,//上輪溫度
    val hds_utt: String,//上管溫度
    val hds_dyt: String,//下輪溫度
    val hds_dtt: String,//下管溫度
    val hds_dryt: String,//干球溫度
    val hds_wett: String,//濕球溫度
    val hds_st: String,//溫度設定值
    val hds_ul1: String,//上推上料
    val hds_ul2: String,//下推上料
    val hds_ttime: String,//烘焙開始時間
    val hds_etime: String?,//烘焙結束時間
    val hds_c: String,
    val hds_k: String,
    val hds_peth: String,//搓盤
    val hds_petm: String,
    val hds_tot: String,//總烘焙時間
    val hds_cs: String,//風速
    val hds_voltage: String,
    val hds_gears: String,//檔位
    val hds_xh: String,//下火
    val hds_dryingpart: String,
)
