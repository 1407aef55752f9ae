/*
 * Tells a style's typeface apart: System for general text, Number for numeric text, each with a
 * fixed id.
 */
package com.evtevia.mytheme.view.texttoken.util

enum class TextFontStyleEnum(val id: Int) {
    System(0),
    Number(1)
}
