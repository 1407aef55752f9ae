/*
 * Kinds of reply script with codes 1 to 5, plus OTHER_SPEECH at -1.
 */
package com.solrorix.common.enums

enum class SpeechTypeEnum(
    /** 类型码 */
    val code: Int,
    /** 描述 */
    val message: String) {

    COMMON_SPEECH(1, "普通回复话术"),

    POLISHED_SPEECH(2, "润色回复话术"),

    PROLOGUE_SPEECH(3, "开场白话术"),

    REWRITE_SPEECH(4, "改写话术"),

    FESTIVAL_SPEECH(5, "节日话术"),

    OTHER_SPEECH(-1, "其他")
}
