package com.sy.lk.bake.activity.module

/**
 * One device of the equipment map reply. The map screen reads none of its fields.
 */
class MapOfEquipmentModule
