/*
 * Shared constants for scene, relationship-type and gender choices and the preference keys that
 * store them. The lists are mutable, so any code holding them can change their contents at
 * runtime.
 */
package com.obrato.photon

const val DEFAULT_TYPE = 1

/**
 * DEFAULT_SCENE has the same text as COMMON_SCENE, so an equality check against either one matches
 * the default.
 */
const val DEFAULT_SCENE = "通用场景"

const val COMMON_SCENE = "通用场景"

const val LOVE_SCENE = "恋爱场景"

const val WORK_SCENE = "职场场景"

const val KEYBOARD_WORK_TYPE_QINMI = "work_type_qinmi"

const val KEYBOARD_LOVE_TYPE_QINMI = "love_type_qinmi"

const val KEYBOARD_SELECT_SCENE = "reply_bottom_left_select_scene"

const val KEYBOARD_CONTAIN_EMOJ = "reply_bottom_contain_emoj"

const val KEYBOARD_AUTO_SEND_CLICK_PHRASE = "auto_send_click_phrase"

const val KEYBOARD_SELECT_SEX = "reply_bottom_left_select_sex"

const val KEYBOARD_INTIMACY = "intimacy_list"

/**
 * The literal second entry equals LOVE_SCENE, so the list holds the three scene constants in their
 * declared order.
 */
val SCENE_LIST = mutableListOf<String>(
    COMMON_SCENE,
    "恋爱场景",
    WORK_SCENE
)

val LOVE_TYPE_LIST = mutableListOf<String>(
    "一般好友",
    "初步好感",
    "模糊暧昧",
    "热恋中"
)

val WORK_TYPE_LIST = mutableListOf<String>(
    "对外洽谈",
    "跨部门交流",
    "一般同事",
    "一般好友"
)

val SEX_LIST = mutableListOf<String>("男", "女")
