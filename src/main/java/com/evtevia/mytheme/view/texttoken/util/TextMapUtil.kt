package com.evtevia.mytheme.view.texttoken.util

/**
 * Both scales use 0..2, but the top step is SEMIBOLD for FONT and BOLD for NUMBER.
 */
private const val FONT_REGULAR = 0
private const val FONT_MEDIUM = 1
private const val FONT_SEMIBOLD = 2
private const val NUMBER_REGULAR = 0
private const val NUMBER_MEDIUM = 1
private const val NUMBER_BOLD = 2
