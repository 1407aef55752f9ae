/*
 * Works on code points rather than chars.
 */
package com.obrato.utils_library.utils.core;

/**
 * 按字符（code point）计长度与截取，代理对（如 emoji）不会被截断
 */
public final class TextUtil {

    private TextUtil() {
    }

    public static int getSequenceLength(CharSequence text) {
        return text == null ? 0 : Character.codePointCount(text, 0, text.length());
    }

    /**
     * 前 count 个字符；count 不大于 0 时为空
     */
    public static CharSequence getSubCharSequence(CharSequence text, int count) {
        if (count <= 0) return "";
        // With null text the length is 0, so any positive count returns null itself.
        if (count >= getSequenceLength(text)) return text;
        // offsetByCodePoints turns the count into a char index. For "a😀b" with count 2 it gives
        // index 3, so both chars of the emoji stay together.
        return text.subSequence(0, Character.offsetByCodePoints(text, 0, count));
    }
}
