package com.sy.lk.bake.activity.module

/**
 * 烘焙曲线设置module
 */
data class BakeCurveSetModule(
    /**
     * 段数
     */
    val stage: String = "",
    /**
     *    运行模式 0表示加热 1表示自然风  2表示回风段
     */
    val mode: String = "",
    /**
     *  干球
     */
    val dryBulb: String = "",
    /**
     * 湿球
     */
    val wetBulb: String = "",
    /**
     * 时间
     */
    val stageTime: String = ""
)
