package com.evtevia.widgets.dialog

/**
 * Picks one of the four dialog buttons, for example when calling getBtn.
 */
enum class ButtonType {
    // 强调最主要操作按钮
    EMPHAMAIN,
    // 强调次要操作按钮
    EMPHASEC,
    // 普通主要操作按钮
    NORMALMAIN,
    // 普通次要操作按钮
    NORMALSEC
}
