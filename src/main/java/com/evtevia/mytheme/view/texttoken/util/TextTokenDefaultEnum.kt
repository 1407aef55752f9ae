/*
 * Lists 37 token names matching the base and Number token names used as keys in TextMapUtil, with
 * no Xlarge or Xxlarge names, so ordinals run 0 to 36.
 */
package com.evtevia.mytheme.view.texttoken.util

enum class TextTokenDefaultEnum {
    H1,
    H2,
    H3,
    T1,
    T2,
    T3,
    B1,
    B1Loose,
    B2,
    B2Loose,
    B2LooseSwitch,
    C1,
    C1Emphasized,
    C2,
    C2Emphasized,
    C3,
    C3Emphasized,
    /**
     * The Number names start here at ordinal 17, after the seventeen base names.
     */
    H1Number,
    H1NumberEmphasized,
    H2Number,
    H2NumberEmphasized,
    H3Number,
    H3NumberEmphasized,
    T1Number,
    T1NumberEmphasized,
    T2Number,
    T2NumberEmphasized,
    T3Number,
    T3NumberEmphasized,
    B1Number,
    B1NumberEmphasized,
    B2Number,
    B2NumberEmphasized,
    C2Number,
    C2NumberEmphasized,
    C3Number,
    C3NumberEmphasized,

}
