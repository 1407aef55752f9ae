/*
 * Holds one fixed table from TextTokenEnum ordinal to TextStyle for four tiers: base, Number,
 * Xlarge and Xxlarge. Keys are ordinals taken at init, so a plain Int lookup only hits when it is
 * the ordinal of the same TextTokenEnum constant, and a missing key gives null. The larger tiers
 * keep H1 to H3 at their base sizes but step up other tokens. For example, T1 goes 18/26 to 20/29
 * to 22/32 for size and line height, and B1 goes 16/24 to 18/27 to 20/30. Each entry has seven
 * weight values, a size, a line height, a font kind and a weightToken of 0, 1 or 2.
 */
package com.evtevia.mytheme.view.texttoken.util

/**
 * The numbers 0, 1 and 2 here line up with the weightToken values in the table. Every System entry
 * whose weight array starts with 400, such as B1, B2, C1, C2 and C3 in all tiers, carries
 * weightToken 0.
 */
private const val FONT_REGULAR = 0
/**
 * System entries whose weight array starts with 500, such as T2, T3 and the Emphasized C tokens,
 * carry weightToken 1 in every tier.
 */
private const val FONT_MEDIUM = 1
/**
 * System entries whose weight array starts with 700, namely H1, H2, H3 and T1 in every tier, carry
 * weightToken 2, which TextStyle documents as semiBold.
 */
private const val FONT_SEMIBOLD = 2
/**
 * Number entries with all seven weights at 400, the B and C Number tokens without Emphasized,
 * carry weightToken 0.
 */
private const val NUMBER_REGULAR = 0
/**
 * Number entries with all seven weights at 500 carry weightToken 1. These are the plain H and T
 * Number tokens and the Emphasized B and C Number tokens.
 */
private const val NUMBER_MEDIUM = 1
/**
 * Number entries with all seven weights at 700, the Emphasized H and T Number tokens, carry
 * weightToken 2.
 */
private const val NUMBER_BOLD = 2

/**
 * Text 的设计Token
 */
object TextMapUtil {

    //token 对应的文字设计规范
    val tokenStyleMap = mapOf<Int, TextStyle>(
        TextTokenEnum.H1.ordinal to TextStyle(
            intArrayOf(700, 600, 450, 500, 600, 600, 700),
            32,
            40,
            TextFontStyleEnum.System,
            2
        ),
        TextTokenEnum.H2.ordinal to TextStyle(//H2统一Bold
                intArrayOf(700, 600, 450, 500, 600, 600, 700),
                24,
                32,
                TextFontStyleEnum.System,
                2
        ),
        TextTokenEnum.H3.ordinal to TextStyle(//H3统一Bold
                intArrayOf(700, 600, 450, 500, 600, 600, 700),
                20,
                28,
                TextFontStyleEnum.System,
                2
        ),
        TextTokenEnum.T1.ordinal to TextStyle(//T1统一Bold
                intArrayOf(700, 600, 450, 500, 600, 600, 700),
                18,
                26,
                TextFontStyleEnum.System,
                2
        ),
        TextTokenEnum.T2.ordinal to TextStyle(
                intArrayOf(500, 500, 450, 500, 500, 500, 400),
                16,
                24,
                TextFontStyleEnum.System,
                1
        ),
        TextTokenEnum.T3.ordinal to TextStyle(
                intArrayOf(500, 500, 450, 500, 500, 500, 400),
                14,
                20,
                TextFontStyleEnum.System,
                1
        ),
        TextTokenEnum.B1.ordinal to TextStyle(
                intArrayOf(400, 400, 305, 400, 400, 400, 400),
                16,
                24,
                TextFontStyleEnum.System,
                0
        ),
        TextTokenEnum.B1Loose.ordinal to TextStyle(//B1 宽行距
                intArrayOf(400, 400, 305, 400, 400, 400, 400),
                16,
                26,
                TextFontStyleEnum.System,
                0
        ),
        TextTokenEnum.B2.ordinal to TextStyle(
                intArrayOf(400, 400, 305, 400, 400, 400, 400),
                14,
                20,
                TextFontStyleEnum.System,
                0
        ),
        TextTokenEnum.B2Loose.ordinal to TextStyle(//B2 宽行距
                intArrayOf(400, 400, 305, 400, 400, 400, 400),
                14,
                22,
                TextFontStyleEnum.System,
                0
        ),
        TextTokenEnum.B2LooseSwitch.ordinal to TextStyle(//B2 宽行距
                intArrayOf(400, 400, 305, 400, 400, 400, 400),
                15,
                22,
                TextFontStyleEnum.System,
                0
        ),
        TextTokenEnum.C1.ordinal to TextStyle(
                intArrayOf(400, 400, 330, 400, 400, 400, 400),
                13,
                20,
                TextFontStyleEnum.System,
                0
        ),
        TextTokenEnum.C1Emphasized.ordinal to TextStyle(//C1 Medium
                intArrayOf(500, 500, 380, 500, 500, 500, 400),
                13,
                20,
                TextFontStyleEnum.System,
                1
        ),
        TextTokenEnum.C2.ordinal to TextStyle(//C2 Regular
                intArrayOf(400, 400, 330, 400, 400, 400, 400),
                12,
                18,
                TextFontStyleEnum.System,
                0
        ),
        TextTokenEnum.C2Emphasized.ordinal to TextStyle(//C2 Medium
                intArrayOf(500, 500, 380, 500, 500, 500, 400),
                12,
                18,
                TextFontStyleEnum.System,
                1
        ),
        TextTokenEnum.C3.ordinal to TextStyle(//C3 Regular
                intArrayOf(400, 400, 330, 400, 400, 400, 400),
                10,
                14,
                TextFontStyleEnum.System,
                0
        ),
        TextTokenEnum.C3Emphasized.ordinal to TextStyle(//C3 Medium
                intArrayOf(500, 500, 380, 500, 500, 500, 400),
                10,
                14,
                TextFontStyleEnum.System,
                1
        ),
        /**======================================================= Number ====================================================================================== */
        TextTokenEnum.H1Number.ordinal to TextStyle(//H1N
                intArrayOf(500, 500, 500, 500, 500, 500, 500),
                32,
                40,
                TextFontStyleEnum.Number,
                1
        ),
        TextTokenEnum.H1NumberEmphasized.ordinal to TextStyle(//H1N - Bold
                intArrayOf(700, 700, 700, 700, 700, 700, 700),
                32,
                40,
                TextFontStyleEnum.Number,
                2
        ),
        TextTokenEnum.H2Number.ordinal to TextStyle(//H2N
                intArrayOf(500, 500, 500, 500, 500, 500, 500),
                24,
                32,
                TextFontStyleEnum.Number,
                1
        ),
        TextTokenEnum.H2NumberEmphasized.ordinal to TextStyle(//H2N - Bold
                intArrayOf(700, 700, 700, 700, 700, 700, 700),
                24,
                32,
                TextFontStyleEnum.Number,
                2
        ),
        TextTokenEnum.H3Number.ordinal to TextStyle(//H3N
                intArrayOf(500, 500, 500, 500, 500, 500, 500),
                20,
                28,
                TextFontStyleEnum.Number,
                1
        ),
        TextTokenEnum.H3NumberEmphasized.ordinal to TextStyle(//H3N - Bold
                intArrayOf(700, 700, 700, 700, 700, 700, 700),
                20,
                28,
                TextFontStyleEnum.Number,
                2
        ),
        TextTokenEnum.T1Number.ordinal to TextStyle(//T1N
                intArrayOf(500, 500, 500, 500, 500, 500, 500),
                18,
                26,
                TextFontStyleEnum.Number,
                1
        ),
        TextTokenEnum.T1NumberEmphasized.ordinal to TextStyle(//T1N - Bold
                intArrayOf(700, 700, 700, 700, 700, 700, 700),
                18,
                26,
                TextFontStyleEnum.Number,
                2
        ),
        TextTokenEnum.T2Number.ordinal to TextStyle(//T2N
                intArrayOf(500, 500, 500, 500, 500, 500, 500),
                16,
                24,
                TextFontStyleEnum.Number,
                1
        ),
        TextTokenEnum.T2NumberEmphasized.ordinal to TextStyle(//T2N - Bold
                intArrayOf(700, 700, 700, 700, 700, 700, 700),
                16,
                24,
                TextFontStyleEnum.Number,
                2
        ),
        TextTokenEnum.T3Number.ordinal to TextStyle(//T3N
                intArrayOf(500, 500, 500, 500, 500, 500, 500),
                14,
                20,
                TextFontStyleEnum.Number,
                1
        ),
        TextTokenEnum.T3NumberEmphasized.ordinal to TextStyle(//T3N - Bold
                intArrayOf(700, 700, 700, 700, 700, 700, 700),
                14,
                20,
                TextFontStyleEnum.Number,
                2
        ),
        TextTokenEnum.B1Number.ordinal to TextStyle(//B1N - Regular
                intArrayOf(400, 400, 400, 400, 400, 400, 400),
                16,
                24,
                TextFontStyleEnum.Number,
                0
        ),
        TextTokenEnum.B1NumberEmphasized.ordinal to TextStyle(//B1N - Medium
                intArrayOf(500, 500, 500, 500, 500, 500, 500),
                16,
                24,
                TextFontStyleEnum.Number,
                1
        ),
        TextTokenEnum.B2Number.ordinal to TextStyle(//B2N - Regular
                intArrayOf(400, 400, 400, 400, 400, 400, 400),
                14,
                20,
                TextFontStyleEnum.Number,
                0
        ),
        TextTokenEnum.B2NumberEmphasized.ordinal to TextStyle(//B2N - Medium
                intArrayOf(500, 500, 500, 500, 500, 500, 500),
                14,
                20,
                TextFontStyleEnum.Number,
                1
        ),
        TextTokenEnum.C2Number.ordinal to TextStyle(//C2N - Regular
                intArrayOf(400, 400, 400, 400, 400, 400, 400),
                12,
                18,
                TextFontStyleEnum.Number,
                0
        ),
        TextTokenEnum.C2NumberEmphasized.ordinal to TextStyle(//C2N - Medium
                intArrayOf(500, 500, 500, 500, 500, 500, 500),
                12,
                18,
                TextFontStyleEnum.Number,
                1
        ),
        TextTokenEnum.C3Number.ordinal to TextStyle(//C3N - Regular
                intArrayOf(400, 400, 400, 400, 400, 400, 400),
                10,
                14,
                TextFontStyleEnum.Number,
                0
        ),
        TextTokenEnum.C3NumberEmphasized.ordinal to TextStyle(//C3N - Medium
                intArrayOf(500, 500, 500, 500, 500, 500, 500),
                10,
                14,
                TextFontStyleEnum.Number,
                1
        ),
        /**======================================================= 大字体 Xlarge ====================================================================================== */
        TextTokenEnum.H1Xlarge.ordinal to TextStyle(
            intArrayOf(700, 600, 450, 500, 600, 600, 700),
            32,
            40,
            TextFontStyleEnum.System,
            2
        ),
        TextTokenEnum.H2Xlarge.ordinal to TextStyle(//H2统一Bold
            intArrayOf(700, 600, 450, 500, 600, 600, 700),
            24,
            32,
            TextFontStyleEnum.System,
            2
        ),
        TextTokenEnum.H3Xlarge.ordinal to TextStyle(//H3统一Bold
            intArrayOf(700, 600, 450, 500, 600, 600, 700),
            20,
            28,
            TextFontStyleEnum.System,
            2
        ),
        TextTokenEnum.T1Xlarge.ordinal to TextStyle(
            intArrayOf(700, 600, 450, 500, 600, 600, 700),
            20,
            29,
            TextFontStyleEnum.System,
            2
        ),
        TextTokenEnum.T2Xlarge.ordinal to TextStyle(
            intArrayOf(500, 500, 450, 500, 500, 500, 400),
            18,
            27,
            TextFontStyleEnum.System,
            1
        ),
        TextTokenEnum.T3Xlarge.ordinal to TextStyle(
            intArrayOf(500, 500, 450, 500, 500, 500, 400),
            16,
            23,
            TextFontStyleEnum.System,
            1
        ),

        TextTokenEnum.B1Xlarge.ordinal to TextStyle(
            intArrayOf(400, 400, 305, 400, 400, 400, 400),
            18,
            27,
            TextFontStyleEnum.System,
            0
        ),
        TextTokenEnum.B1LooseXlarge.ordinal to TextStyle(//B1 宽行距
            intArrayOf(400, 400, 305, 400, 400, 400, 400),
            18,
            29,
            TextFontStyleEnum.System,
            0
        ),
        TextTokenEnum.B2Xlarge.ordinal to TextStyle(
            intArrayOf(400, 400, 305, 400, 400, 400, 400),
            16,
            23,
            TextFontStyleEnum.System,
            0
        ),
        TextTokenEnum.B2LooseXlarge.ordinal to TextStyle(//B2 宽行距
            intArrayOf(400, 400, 305, 400, 400, 400, 400),
            16,
            25,
            TextFontStyleEnum.System,
            0
        ),
        TextTokenEnum.B2LooseSwitchXlarge.ordinal to TextStyle(//B2 宽行距
            intArrayOf(400, 400, 305, 400, 400, 400, 400),
            17,
            25,
            TextFontStyleEnum.System,
            0
        ),
        TextTokenEnum.C1Xlarge.ordinal to TextStyle(
            intArrayOf(400, 400, 330, 400, 400, 400, 400),
            15,
            23,
            TextFontStyleEnum.System,
            0
        ),
        TextTokenEnum.C1EmphasizedXlarge.ordinal to TextStyle(//C1 Medium
            intArrayOf(500, 500, 380, 500, 500, 500, 400),
            15,
            23,
            TextFontStyleEnum.System,
            1
        ),
        TextTokenEnum.C2Xlarge.ordinal to TextStyle(//C2 Regular
            intArrayOf(400, 400, 330, 400, 400, 400, 400),
            14,
            21,
            TextFontStyleEnum.System,
            0
        ),
        TextTokenEnum.C2EmphasizedXlarge.ordinal to TextStyle(//C2 Medium
            intArrayOf(500, 500, 380, 500, 500, 500, 400),
            14,
            21,
            TextFontStyleEnum.System,
            1
        ),
        TextTokenEnum.C3Xlarge.ordinal to TextStyle(//C3 Regular
            intArrayOf(400, 400, 330, 400, 400, 400, 400),
            12,
            17,
            TextFontStyleEnum.System,
            0
        ),
        TextTokenEnum.C3EmphasizedXlarge.ordinal to TextStyle(//C3 Medium
            intArrayOf(500, 500, 380, 500, 500, 500, 400),
            12,
            17,
            TextFontStyleEnum.System,
            1
        ),

        TextTokenEnum.H1NumberXlarge.ordinal to TextStyle(//H1N
            intArrayOf(500, 500, 500, 500, 500, 500, 500),
            32,
            40,
            TextFontStyleEnum.Number,
            1
        ),
        TextTokenEnum.H1NumberEmphasizedXlarge.ordinal to TextStyle(//H1N - Bold
                intArrayOf(700, 700, 700, 700, 700, 700, 700),
                32,
                40,
                TextFontStyleEnum.Number,
                2
        ),
        TextTokenEnum.H2NumberXlarge.ordinal to TextStyle(//H2N
            intArrayOf(500, 500, 500, 500, 500, 500, 500),
            24,
            32,
            TextFontStyleEnum.Number,
            1
        ),
        TextTokenEnum.H2NumberEmphasizedXlarge.ordinal to TextStyle(//H2N - Bold
                intArrayOf(700, 700, 700, 700, 700, 700, 700),
                24,
                32,
                TextFontStyleEnum.Number,
                2
        ),
        TextTokenEnum.H3NumberXlarge.ordinal to TextStyle(//H3N
            intArrayOf(500, 500, 500, 500, 500, 500, 500),
            20,
            28,
            TextFontStyleEnum.Number,
            1
        ),
        TextTokenEnum.H3NumberEmphasizedXlarge.ordinal to TextStyle(//H3N - Bold
                intArrayOf(700, 700, 700, 700, 700, 700, 700),
                20,
                28,
                TextFontStyleEnum.Number,
                2
        ),
        TextTokenEnum.T1NumberXlarge.ordinal to TextStyle(//T1N
            intArrayOf(500, 500, 500, 500, 500, 500, 500),
            20,
            29,
            TextFontStyleEnum.Number,
            1
        ),
        TextTokenEnum.T1NumberEmphasizedXlarge.ordinal to TextStyle(//T1N - Bold
                intArrayOf(700, 700, 700, 700, 700, 700, 700),
                20,
                29,
                TextFontStyleEnum.Number,
                2
        ),
        TextTokenEnum.T2NumberXlarge.ordinal to TextStyle(//T2N
            intArrayOf(500, 500, 500, 500, 500, 500, 500),
            18,
            27,
            TextFontStyleEnum.Number,
            1
        ),
        TextTokenEnum.T2NumberEmphasizedXlarge.ordinal to TextStyle(//T2N - Bold
                intArrayOf(700, 700, 700, 700, 700, 700, 700),
                18,
                27,
                TextFontStyleEnum.Number,
                2
        ),
        TextTokenEnum.T3NumberXlarge.ordinal to TextStyle(//T3N
            intArrayOf(500, 500, 500, 500, 500, 500, 500),
            16,
            23,
            TextFontStyleEnum.Number,
            1
        ),
        TextTokenEnum.T3NumberEmphasizedXlarge.ordinal to TextStyle(//T3N - Bold
                intArrayOf(700, 700, 700, 700, 700, 700, 700),
                16,
                23,
                TextFontStyleEnum.Number,
                2
        ),
        TextTokenEnum.B1NumberXlarge.ordinal to TextStyle(//B1N - Regular
            intArrayOf(400, 400, 400, 400, 400, 400, 400),
            18,
            27,
            TextFontStyleEnum.Number,
            0
        ),
        TextTokenEnum.B1NumberEmphasizedXlarge.ordinal to TextStyle(//B1N - Medium
                intArrayOf(500, 500, 500, 500, 500, 500, 500),
                18,
                27,
                TextFontStyleEnum.Number,
                1
        ),
        TextTokenEnum.B2NumberXlarge.ordinal to TextStyle(//B2N - Regular
            intArrayOf(400, 400, 400, 400, 400, 400, 400),
            16,
            23,
            TextFontStyleEnum.Number,
            0
        ),
        TextTokenEnum.B2NumberEmphasizedXlarge.ordinal to TextStyle(//B2N - Medium
                intArrayOf(500, 500, 500, 500, 500, 500, 500),
                16,
                23,
                TextFontStyleEnum.Number,
                1
        ),
        TextTokenEnum.C2NumberXlarge.ordinal to TextStyle(//C2N - Regular
            intArrayOf(400, 400, 400, 400, 400, 400, 400),
            14,
            21,
            TextFontStyleEnum.Number,
            0
        ),
        TextTokenEnum.C2NumberEmphasizedXlarge.ordinal to TextStyle(//C2N - Medium
                intArrayOf(500, 500, 500, 500, 500, 500, 500),
                14,
                21,
                TextFontStyleEnum.Number,
                1
        ),
        TextTokenEnum.C3NumberXlarge.ordinal to TextStyle(//C3N - Regular
            intArrayOf(400, 400, 400, 400, 400, 400, 400),
            12,
            17,
            TextFontStyleEnum.Number,
            0
        ),
        TextTokenEnum.C3NumberEmphasizedXlarge.ordinal to TextStyle(//C3N - Medium
                intArrayOf(500, 500, 500, 500, 500, 500, 500),
                12,
                17,
                TextFontStyleEnum.Number,
                1
        ),

        /** 超大字体 */
        TextTokenEnum.H1Xxlarge.ordinal to TextStyle(
                intArrayOf(700, 600, 450, 500, 600, 600, 700),
                32,
                40,
                TextFontStyleEnum.System,
                2
        ),
        TextTokenEnum.H2Xxlarge.ordinal to TextStyle(//H2统一Bold
                intArrayOf(700, 600, 450, 500, 600, 600, 700),
                24,
                32,
                TextFontStyleEnum.System,
                2
        ),
        TextTokenEnum.H3Xxlarge.ordinal to TextStyle(//H3统一Bold
                intArrayOf(700, 600, 450, 500, 600, 600, 700),
                20,
                28,
                TextFontStyleEnum.System,
                2
        ),
        TextTokenEnum.T1Xxlarge.ordinal to TextStyle(
                intArrayOf(700, 600, 450, 500, 600, 600, 700),
                22,
                32,
                TextFontStyleEnum.System,
                2
        ),
        TextTokenEnum.T2Xxlarge.ordinal to TextStyle(
                intArrayOf(500, 500, 450, 500, 500, 500, 400),
                20,
                30,
                TextFontStyleEnum.System,
                1
        ),
        TextTokenEnum.T3Xxlarge.ordinal to TextStyle(
                intArrayOf(500, 500, 450, 500, 500, 500, 400),
                18,
                26,
                TextFontStyleEnum.System,
                1
        ),

        TextTokenEnum.B1Xxlarge.ordinal to TextStyle(
                intArrayOf(400, 400, 305, 400, 400, 400, 400),
                20,
                30,
                TextFontStyleEnum.System,
                0
        ),
        TextTokenEnum.B1LooseXxlarge.ordinal to TextStyle(//B1 宽行距
                intArrayOf(400, 400, 305, 400, 400, 400, 400),
                20,
                33,
                TextFontStyleEnum.System,
                0
        ),
        TextTokenEnum.B2Xxlarge.ordinal to TextStyle(
                intArrayOf(400, 400, 305, 400, 400, 400, 400),
                18,
                26,
                TextFontStyleEnum.System,
                0
        ),
        TextTokenEnum.B2LooseXxlarge.ordinal to TextStyle(//B2 宽行距
                intArrayOf(400, 400, 305, 400, 400, 400, 400),
                18,
                28,
                TextFontStyleEnum.System,
                0
        ),
        TextTokenEnum.B2LooseSwitchXxlarge.ordinal to TextStyle(//B2 宽行距
                intArrayOf(400, 400, 305, 400, 400, 400, 400),
                19,
                28,
                TextFontStyleEnum.System,
                0
        ),
        TextTokenEnum.C1Xxlarge.ordinal to TextStyle(
                intArrayOf(400, 400, 330, 400, 400, 400, 400),
                17,
                26,
                TextFontStyleEnum.System,
                0
        ),
        TextTokenEnum.C1EmphasizedXxlarge.ordinal to TextStyle(//C1 Medium
                intArrayOf(500, 500, 380, 500, 500, 500, 400),
                17,
                26,
                TextFontStyleEnum.System,
                1
        ),
        TextTokenEnum.C2Xxlarge.ordinal to TextStyle(//C2 Regular
                intArrayOf(400, 400, 330, 400, 400, 400, 400),
                16,
                24,
                TextFontStyleEnum.System,
                0
        ),
        TextTokenEnum.C2EmphasizedXxlarge.ordinal to TextStyle(//C2 Medium
                intArrayOf(500, 500, 380, 500, 500, 500, 400),
                16,
                24,
                TextFontStyleEnum.System,
                1
        ),
        TextTokenEnum.C3Xxlarge.ordinal to TextStyle(//C3 Regular
                intArrayOf(400, 400, 330, 400, 400, 400, 400),
                14,
                20,
                TextFontStyleEnum.System,
                0
        ),
        TextTokenEnum.C3EmphasizedXxlarge.ordinal to TextStyle(//C3 Medium
                intArrayOf(500, 500, 380, 500, 500, 500, 400),
                14,
                20,
                TextFontStyleEnum.System,
                1
        ),

        TextTokenEnum.H1NumberXxlarge.ordinal to TextStyle(//H1N
                intArrayOf(500, 500, 500, 500, 500, 500, 500),
                32,
                40,
                TextFontStyleEnum.Number,
                1
        ),
        TextTokenEnum.H1NumberEmphasizedXxlarge.ordinal to TextStyle(//H1N - Bold
                intArrayOf(700, 700, 700, 700, 700, 700, 700),
                32,
                40,
                TextFontStyleEnum.Number,
                2
        ),
        TextTokenEnum.H2NumberXxlarge.ordinal to TextStyle(//H2N
                intArrayOf(500, 500, 500, 500, 500, 500, 500),
                24,
                32,
                TextFontStyleEnum.Number,
                1
        ),
        TextTokenEnum.H2NumberEmphasizedXxlarge.ordinal to TextStyle(//H2N - Bold
                intArrayOf(700, 700, 700, 700, 700, 700, 700),
                24,
                32,
                TextFontStyleEnum.Number,
                2
        ),
        TextTokenEnum.H3NumberXxlarge.ordinal to TextStyle(//H3N
                intArrayOf(500, 500, 500, 500, 500, 500, 500),
                20,
                28,
                TextFontStyleEnum.Number,
                1
        ),
        TextTokenEnum.H3NumberEmphasizedXxlarge.ordinal to TextStyle(//H3N - Bold
                intArrayOf(700, 700, 700, 700, 700, 700, 700),
                20,
                28,
                TextFontStyleEnum.Number,
                2
        ),
        TextTokenEnum.T1NumberXxlarge.ordinal to TextStyle(//T1N
                intArrayOf(500, 500, 500, 500, 500, 500, 500),
                22,
                32,
                TextFontStyleEnum.Number,
                1
        ),
        TextTokenEnum.T1NumberEmphasizedXxlarge.ordinal to TextStyle(//T1N - Bold
                intArrayOf(700, 700, 700, 700, 700, 700, 700),
                22,
                32,
                TextFontStyleEnum.Number,
                2
        ),
        TextTokenEnum.T2NumberXxlarge.ordinal to TextStyle(//T2N
                intArrayOf(500, 500, 500, 500, 500, 500, 500),
                20,
                30,
                TextFontStyleEnum.Number,
                1
        ),
        TextTokenEnum.T2NumberEmphasizedXxlarge.ordinal to TextStyle(//T2N - Bold
                intArrayOf(700, 700, 700, 700, 700, 700, 700),
                20,
                30,
                TextFontStyleEnum.Number,
                2
        ),
        TextTokenEnum.T3NumberXxlarge.ordinal to TextStyle(//T3N
                intArrayOf(500, 500, 500, 500, 500, 500, 500),
                18,
                26,
                TextFontStyleEnum.Number,
                1
        ),
        TextTokenEnum.T3NumberEmphasizedXxlarge.ordinal to TextStyle(//T3N - Bold
                intArrayOf(700, 700, 700, 700, 700, 700, 700),
                18,
                26,
                TextFontStyleEnum.Number,
                2
        ),
        TextTokenEnum.B1NumberXxlarge.ordinal to TextStyle(//B1N - Regular
                intArrayOf(400, 400, 400, 400, 400, 400, 400),
                20,
                30,
                TextFontStyleEnum.Number,
                0
        ),
        TextTokenEnum.B1NumberEmphasizedXxlarge.ordinal to TextStyle(//B1N - Medium
                intArrayOf(500, 500, 500, 500, 500, 500, 500),
                20,
                30,
                TextFontStyleEnum.Number,
                1
        ),
        TextTokenEnum.B2NumberXxlarge.ordinal to TextStyle(//B2N - Regular
                intArrayOf(400, 400, 400, 400, 400, 400, 400),
                18,
                26,
                TextFontStyleEnum.Number,
                0
        ),
        TextTokenEnum.B2NumberEmphasizedXxlarge.ordinal to TextStyle(//B2N - Medium
                intArrayOf(500, 500, 500, 500, 500, 500, 500),
                18,
                26,
                TextFontStyleEnum.Number,
                1
        ),
        TextTokenEnum.C2NumberXxlarge.ordinal to TextStyle(//C2N - Regular
                intArrayOf(400, 400, 400, 400, 400, 400, 400),
                16,
                24,
                TextFontStyleEnum.Number,
                0
        ),
        TextTokenEnum.C2NumberEmphasizedXxlarge.ordinal to TextStyle(//C2N - Medium
                intArrayOf(500, 500, 500, 500, 500, 500, 500),
                16,
                24,
                TextFontStyleEnum.Number,
                1
        ),
        TextTokenEnum.C3NumberXxlarge.ordinal to TextStyle(//C3N - Regular
                intArrayOf(400, 400, 400, 400, 400, 400, 400),
                14,
                20,
                TextFontStyleEnum.Number,
                0
        ),
        TextTokenEnum.C3NumberEmphasizedXxlarge.ordinal to TextStyle(//C3N - Medium
                intArrayOf(500, 500, 500, 500, 500, 500, 500),
                14,
                20,
                TextFontStyleEnum.Number,
                1
        ),
    )

}
