package com.evtevia.mytheme.utils;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

@SuppressWarnings("unused")
public class Spanny extends SpannableStringBuilder {
    /**
     * Used by the private setSpan. setFlag affects only spans set after the call, not ones already
     * applied.
     */
    private int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

    public Spanny() {
        super("");
    }

    public Spanny(CharSequence text, Object what) {
        super(text);
        setSpan(what, 0, text.length());
    }

    public Spanny(CharSequence text, Object... whats) {
        super(text);
        for (Object o : whats) {
            setSpan(o, 0, length());
        }
    }

    public Spanny(CharSequence text) {
        super(text);
    }

    public Spanny append(CharSequence text, Object... spans) {
        append(text);
        for (Object what : spans) {
            // Start is the new length minus the appended length, so every span covers exactly the
            // text just added and none of the earlier content.
            setSpan(what, length() - text.length(), length());
        }
        return this;
    }

    /**
     * 使用ImageSpan追加一个表情文本
     */
    public Spanny append(CharSequence text, ImageSpan span) {
        // The "." is a one-character placeholder that the ImageSpan draws over. The span covers
        // only that character, so the caller's text after it stays plain. Example: length 10, text
        // "abc" gives ".abc", length 14, span 10..11.
        text = "." + text;
        append(text);
        setSpan(span, length() - text.length(), (length() - text.length()) + 1);

        return this;
    }

    @Override
    public Spanny append(CharSequence text) {
        super.append(text);
        return this;
    }

    /**
     * @param text Text to append
     * @return Spanny with appended {@code text}
     * @deprecated Use {@link #append(CharSequence)} instead.
     */
    @Deprecated
    public Spanny appendText(CharSequence text) {
        append(text);
        return this;
    }


    /**
     * A single argument that is not an ImageSpan binds here rather than to the varargs overload.
     * An ImageSpan binds to the placeholder overload instead.
     */
    public Spanny append(CharSequence text, Object fontSpan) {
        append(text);
        setSpan(fontSpan, length() - text.length(), length());
        return this;
    }

    public void setFlag(int flags) {
        flag = flags;
    }

    private void setSpan(Object what, int start, int end) {
        setSpan(what, start, end, flag);
    }

    /**
     * Find and apply an Object across a subsequence of text from the source by the given what text.
     *
     * @param what     The first source text in a run that should use the object
     * @param spanType A Object that generate for apply on text
     * @return This Spanny as modified
     */
    public Spanny findAndSpan(CharSequence what, GetSpan spanType) {
        // an empty search text would match at the same index forever
        if (what.length() == 0) {
            return this;
        }
        int it = 0;
        while (it != -1) {
            // After a match the search resumes at its end, so overlaps are not spanned. Example:
            // "aa" in "aaa" is spanned only at index 0.
            it = toString().indexOf(what.toString(), it);
            if (it != -1) {
                // getSpan is called once per match. Setting the same span object again moves it
                // rather than copying it, so one instance would end up marking only the last
                // match.
                setSpan(spanType.getSpan(), it, it + what.length());
                it += what.length();
            }
        }
        return this;
    }

    /**
     * 给SpannableString中的字符串处理不同样式
     *
     * @param text 需要处理的字符串
     * @param whats 需要处理的样式
     * @return 应用了样式的SpannableString
     */
    public static SpannableString spanText(CharSequence text,Object... whats) {
        SpannableString ss = new SpannableString(text);
        for (Object what:whats) {
            ss.setSpan(what,0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }


    /**
     * 给SpannableString中的字符串处理不同样式
     *
     * @param text 需要处理的字符串
     * @param what 需要处理的样式
     * @return 应用了样式的SpannableString
    */
    public static SpannableString spanText(CharSequence text, Object what){
        SpannableString ss = new SpannableString(text);
        ss.setSpan(what,0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * An interface to define a Object generator for span on text.
     */
    public interface GetSpan {
        Object getSpan();
    }
}
