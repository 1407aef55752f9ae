/*
 * Applies a typeface, text size and line height to a text view from a style table entry chosen by
 * an integer token. The token comes from the tokenName XML attribute at construction or later from
 * setTokenName. Both paths go through refreshText, which resolves the style, sets the typeface and
 * size, stores a line-height span, and re-sets the current text so the setText override wraps it
 * in that span. isEnable gates every step, so a subclass can turn all of it off.
 */
package com.evtevia.mytheme.view.texttoken.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.LineHeightSpan
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView

import com.evtevia.mytheme.R
import com.evtevia.mytheme.utils.TypefaceUtils
import com.evtevia.mytheme.view.texttoken.util.ApplicationFontSize
import com.evtevia.mytheme.view.texttoken.util.DeviceJudgeUtil
import com.evtevia.mytheme.view.texttoken.util.TextMapUtil
import com.evtevia.mytheme.view.texttoken.util.TextStyle
import com.evtevia.mytheme.view.texttoken.util.TextTokenDefaultEnum
import com.evtevia.mytheme.view.texttoken.util.TextTokenLineHeightSpan

/**
 * 通过tokenName统一设置字体、字号和行高的TextView
 */
open class TextTokenCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    // 行高
    private var lineHeightSpan: LineHeightSpan? = null
    // 原型屏幕
    private var deviceInfo = 5
    init {
        if (isEnable()) {
            val array = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.TextTokenCustomView,
                defStyleAttr,
                0
            )
            try {
                val token = array.getInt(R.styleable.TextTokenCustomView_tokenName, NO_SET_TEXT)
                if (token != NO_SET_TEXT) {
                    // deviceInfo is refreshed only here, so a token applied later through
                    // setTokenName indexes style.weight with the default 5 unless the XML
                    // attribute was set.
                    deviceInfo = DeviceJudgeUtil.getDeviceInfo()
                    refreshText(token)
                }

            } finally {
                // recycle sits in finally so the TypedArray is returned even if refreshText
                // throws.
                array.recycle()
            }
        }
    }




    open fun isEnable(): Boolean {
        return true
    }

    /**
     * 设置tokenName
     */
    fun setTokenName(tokenName: TextTokenDefaultEnum) {
        // The enum ordinal is used directly as the token, so the enum order must match the keys of
        // the default-size block in TextMapUtil.tokenStyleMap.
        if (isEnable()) refreshText(tokenName.ordinal)
    }

    /**
     * 核心逻辑赋值字体
     */
    private fun refreshText(token: Int) {
        var token = token
        val fontSize: Int = ApplicationFontSize.getLastedFontSize();
        // Enlarged modes shift the token into later blocks of the style map, one block per enum
        // size. With ten enum entries, token 3 becomes 13 in XLARGE and 23 in XXLARGE, and the !!
        // below throws if the shifted key is missing.
        if (fontSize == XLARGE_TEXT) {
            token += TextTokenDefaultEnum.values().size
        } else if (fontSize == XXLARGE_TEXT) {
            token += 2 * TextTokenDefaultEnum.values().size
        }
        val style: TextStyle = TextMapUtil.tokenStyleMap[token]!!
        val number = style.weight[deviceInfo] //取Token default 字体粗细
        val fontName = style.font.id // 字体类型 1:REDNumber
        val weightToken = style.weightToken // 枚举值 {0:Regular,1:Medium,2:Semibold}

        val typeface: Typeface = TypefaceUtils.createTypeface(context)

        this.typeface = when {
            // 开启系统字体加粗时没有设置字体,或者使用字体不常用
            (!TypefaceUtils.getFontAvailable() && fontName != REDNUMBER_FONT_STYLE) -> {
                // On API 28 and later the numeric weight is applied directly. Older releases only
                // get the bold flag, so a weight of 600 becomes BOLD while 500 stays NORMAL.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    //正常系统
                    Typeface.create(typeface, number, false)
                } else {
                    //这里只处理Medioum(500)和Bold(700)，Regular就不用处理
                    if (number > 500) {
                        Typeface.create(typeface, Typeface.BOLD)
                    } else {
                        Typeface.create(typeface, Typeface.NORMAL)
                    }
                }
            }
            fontName == REDNUMBER_FONT_STYLE -> {
                // This branch ignores the numeric weight and picks an asset by weightToken.
                // NUMBER_BOLD reuses the medium file with synthetic bold, and any other value
                // falls back to the regular file.
                when (weightToken) {
                    NUMBER_MEDIUM -> Typeface.createFromAsset(
                        context.assets,
                        "fonts/REDNumber-Medium.ttf"
                    )
                    NUMBER_BOLD -> {
                        Typeface.create(
                            Typeface.createFromAsset(context.assets, "fonts/REDNumber-Medium.ttf"),
                            Typeface.BOLD
                        )
                    }
                    else -> {
                        Typeface.createFromAsset(context.assets, "fonts/REDNumber-Regular.ttf")
                    }
                }
            }
            else -> {
                // The base typeface built above is not used on this path; only weightToken decides
                // the style passed to getTokenTypefaceSafe.
                when (weightToken) {
                    FONT_MEDIUM -> TypefaceUtils.getTokenTypefaceSafe(
                        context,
                        Typeface.BOLD
                    )
                    FONT_SEMIBOLD -> TypefaceUtils.getTokenTypefaceSafe(
                        context,
                        FONT_SEMIBOLD
                    )
                    else -> TypefaceUtils.getTokenTypefaceSafe(context, Typeface.NORMAL)
                }
            }
        }
        // With fontSize -1, the one-argument setTextSize takes the size as sp, so the system font
        // scale applies. In any other mode the size is taken as dp and that scale is not applied.
        if (fontSize == -1) {
            setTextSize(style.size.toFloat())
        } else {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, style.size.toFloat())
        }

        // The line height uses the same unit as the text size so both scale alike, converted with
        // the system display metrics.
        val heightSp: Float = if (fontSize == -1) {
            //默认 「非放大字号模式」
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                style.lineHeight.toFloat(),
                Resources.getSystem().displayMetrics
            )
        } else {
            // 「放大」字号模式
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                style.lineHeight.toFloat(),
                Resources.getSystem().displayMetrics
            )
        }
        // heightSp 是原文中设置的lineHeightSp
        lineHeightSpan = TextTokenLineHeightSpan(heightSp.toInt())
        // Re-setting the current text routes it through the override below, which is where the
        // stored span actually gets attached.
        setText(text)
        //refresh UI, 不知道需不需要，加上保险
        invalidate()

    }

    /**
     * 重新计算基线
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        // lineHeightSpan stays null until a token has been applied, so earlier text passes through
        // unchanged. Null text becomes an empty string carrying a zero-length span.
        if (isEnable() && lineHeightSpan != null) {
            val string: SpannableString = SpannableString(text ?: "")
            string.setSpan(
                lineHeightSpan,
                0,
                string.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            super.setText(string, type)
        } else {
            super.setText(text, type)
        }
    }

    companion object {
        // 未设置tokenName
        private const val NO_SET_TEXT = -1
        private const val SYSTEM_FONT_STYLE = 0
        private const val REDNUMBER_FONT_STYLE = 1
        private const val DEFAULT_TEXT = 0
        private const val XLARGE_TEXT = 1
        private const val XXLARGE_TEXT = 2

        private const val NUMBER_REGULAR = 0
        /**
         * NUMBER_* values are matched against style.weightToken only for the number font, and
         * FONT_* values for every other font.
         */
        private const val NUMBER_MEDIUM = 1
        private const val NUMBER_BOLD = 2

        private const val FONT_REGULAR = 0
        private const val FONT_MEDIUM = 1
        private const val FONT_SEMIBOLD = 2
    }


}
