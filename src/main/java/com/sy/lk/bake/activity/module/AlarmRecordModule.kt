package com.sy.lk.bake.activity.module

/**
 * 告警记录module
 */
data class AlarmRecordModule(
    /**
     * sn唯一标识码
     */
    val hds_sn: String = "",
    /**
     * 告警描述
     */
    val hds_name: String = "",
    /**
     * 触发时参数为true 的值
     */
    val hds_u1: String = "",
    /**
     * 设置的值
     */
    val hds_u2: String = "",
    /**
     * 告警触发时间
     */
    val hds_t: String = "",
    /**
     * 告警类型 0 为探头告警 1为门开机告警 2为奇连接告警
     */
    val hds_tp: Int = 0,
    /**
     * 参数名称
     */
    val hds_n: String = "",
    /**
     * 参数值
     */
    val hds_ut: String = "",
    /**
     * 序列id
     */
    val hds_num: Int = 0,
    /**
     * 重新映射的参数真正代表的id
     */
    val hds_zt: Int = 0
)
