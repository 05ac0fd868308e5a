package com.lorretec.animation.base;

/** The loading animations, in the order of the {@code pagination_progressAnimation} attribute's values. */
public enum ProgressType {
    CIRCLE, CLOCK, STAR_LOADING, LEAF_ROTATE, DOUBLE_CIRCLE, PAC_MAN, ELASTIC_BALL, INFECTION_BALL, INTERTWINE,
    TEXT, SEARCH_PATH, ROTATE_CIRCLE, SINGLE_CIRCLE, SNAKE_CIRCLE, STAIRS_PATH, MUSIC_PATH, STAIRS_RECT, CHART_RECT
}
