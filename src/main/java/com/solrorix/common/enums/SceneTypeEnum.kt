/*
 * Scene types with codes 1 to 3: common, romance and workplace.
 */
package com.solrorix.common.enums

enum class SceneTypeEnum(
    /** 类型码 */
    val code: Int,
    /** 描述 */
    val message: String) {
    COMMON_SCENE(1, "通用场景"),
    LOVE_SCENE(2, "恋爱场景"),
    JOB_SCENE(3, "职场场景")
}
