package com.evtevia.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

/**
 * The material TabLayout with its own {@link Tab} (which keeps its tab view in mView, read by the
 * float tips) and {@link OnTabSelectedListener}, plus a tab text size that can be set in code.
 */
public class XYTabLayout extends TabLayout {

    public XYTabLayout(@NonNull Context context) {
        super(context);
    }

    public XYTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XYTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    public Tab newTab() {
        Tab tab = (Tab) super.newTab();
        tab.mView = tab.view;
        return tab;
    }

    @NonNull
    @Override
    protected TabLayout.Tab createTabFromPool() {
        return new Tab();
    }

    @Nullable
    @Override
    public Tab getTabAt(int index) {
        return (Tab) super.getTabAt(index);
    }

    /**
     * Text size of every tab in px. The tab views take it from TabLayout's own field on their next
     * measure, as they do with the size of the tab text appearance.
     */
    public void setTabTextSize(float textSize) {
        try {
            Field field = TabLayout.class.getDeclaredField("tabTextSize");
            field.setAccessible(true);
            field.setFloat(this, textSize);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            WidgetsLog.logError(e);
            return;
        }
        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            if (tab != null && tab.view != null) {
                tab.view.requestLayout();
            }
        }
    }

    public static class Tab extends TabLayout.Tab {
        private View mView;
    }

    public interface OnTabSelectedListener extends BaseOnTabSelectedListener<Tab> {
    }
}
