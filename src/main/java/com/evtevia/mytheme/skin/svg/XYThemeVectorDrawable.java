/*
 * Parses a vector XML resource into a flat list of paths, each carrying the combined transform of
 * the groups around it, and draws them scaled from viewport units to the drawable's bounds. create
 * moves to the root tag and hands the parser to inflate, which reads the vector, group and path
 * attributes in document order, so list order is also draw order. The VFullPath objects that
 * findPath returns stay live: their setters change the fields that draw reads and invalidate the
 * drawable.
 */
package com.evtevia.mytheme.skin.svg;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Xml;

import androidx.core.graphics.PathParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * A vector drawable whose paths stay reachable by their android:name, so their colours can be changed
 * after loading. It reads a {@code <vector>} resource with its {@code <group>} transforms and
 * {@code <path>} fill and stroke.
 */
public class XYThemeVectorDrawable extends Drawable {

    // attribute ids in ascending order, as obtainAttributes needs them
    private static final int[] VECTOR_ATTRS = {android.R.attr.height, android.R.attr.width, android.R.attr.alpha,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    /**
     * inflate reads all three arrays by position (index 0 is the first id listed), so reordering
     * an array means changing the matching getFloat, getColor and getString indices.
     */
    private static final int[] GROUP_ATTRS = {android.R.attr.pivotX, android.R.attr.pivotY, android.R.attr.scaleX,
            android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX, android.R.attr.translateY};
    private static final int[] PATH_ATTRS = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
            android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.strokeAlpha, android.R.attr.fillAlpha, android.R.attr.fillType};

    /**
     * Kept in document order; draw paints them in this order, so later paths cover earlier ones,
     * and findPath returns the earliest match.
     */
    private final List<VFullPath> mPaths = new ArrayList<>();
    /**
     * One paint serves every fill and stroke; drawPath resets style, width, colour and alpha
     * before each use, while the colour filter set on it applies to all paths.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mWidth;
    private int mHeight;
    private float mViewportWidth;
    private float mViewportHeight;
    /**
     * Range 0 to 255; it scales the alpha of every path on top of the path's own fill or stroke
     * alpha.
     */
    private int mAlpha = 255;

    private XYThemeVectorDrawable() {
    }

    /**
     * @return the drawable, or null when the resource is not a {@code <vector>}
     */
    public static XYThemeVectorDrawable create(Resources res, int resId, Resources.Theme theme) {
        // The parser is closed on every exit, and any failure while parsing, such as bad pathData,
        // makes create return null instead of throwing.
        try (XmlResourceParser parser = res.getXml(resId)) {
            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                // skip to the root element
            }
            if (type != XmlPullParser.START_TAG || !"vector".equals(parser.getName())) {
                return null;
            }
            XYThemeVectorDrawable drawable = new XYThemeVectorDrawable();
            // The attribute set is a view of the parser itself, so each later obtain call reads
            // the attributes of whatever element the parser is on at that moment.
            drawable.inflate(res, parser, Xml.asAttributeSet(parser), theme);
            return drawable;
        } catch (Exception e) {
            return null;
        }
    }

    private static TypedArray obtain(Resources res, Resources.Theme theme, AttributeSet attrs, int[] ids) {
        // With a theme, attribute values that refer to theme attributes are resolved; without one
        // only plain values and resource references are read.
        return theme != null ? theme.obtainStyledAttributes(attrs, ids, 0, 0) : res.obtainAttributes(attrs, ids);
    }

    private void inflate(Resources res, XmlResourceParser parser, AttributeSet attrs, Resources.Theme theme) throws Exception {
        TypedArray a = obtain(res, theme, attrs, VECTOR_ATTRS);
        // Dimensions are converted to pixels and truncated, e.g. 24dp at density 2.75 gives 66.0,
        // stored as 66.
        mHeight = (int) a.getDimension(0, 0);
        mWidth = (int) a.getDimension(1, 0);
        // android:alpha is a fraction; 0.5 becomes 127 after truncation, and a missing value gives
        // 255.
        mAlpha = (int) (a.getFloat(2, 1f) * 255);
        // A missing viewport size falls back to the pixel size, so path coordinates are then read
        // as pixels.
        mViewportWidth = a.getFloat(3, mWidth);
        mViewportHeight = a.getFloat(4, mHeight);
        a.recycle();

        ArrayDeque<Matrix> groups = new ArrayDeque<>();
        // The identity matrix at the bottom of the stack is the transform of paths not inside any
        // group.
        groups.push(new Matrix());
        // The loop runs until the end tag at the vector's own depth, so nested end tags of groups
        // and paths don't stop it.
        int depth = parser.getDepth();
        int type;
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && (type != XmlPullParser.END_TAG || parser.getDepth() > depth)) {
            if (type == XmlPullParser.START_TAG && "group".equals(parser.getName())) {
                TypedArray g = obtain(res, theme, attrs, GROUP_ATTRS);
                float pivotX = g.getFloat(0, 0), pivotY = g.getFloat(1, 0);
                Matrix local = new Matrix();
                // Applied in order: move the pivot to the origin, scale, rotate, then move back
                // and translate; with pivot (10,10) and scale 2, the point (12,10) becomes (2,0),
                // (4,0), then (14,10), while the pivot itself stays put.
                local.postTranslate(-pivotX, -pivotY);
                local.postScale(g.getFloat(2, 1), g.getFloat(3, 1));
                local.postRotate(g.getFloat(4, 0), 0, 0);
                local.postTranslate(g.getFloat(5, 0) + pivotX, g.getFloat(6, 0) + pivotY);
                g.recycle();
                Matrix combined = new Matrix(groups.peek());
                // preConcat makes the group's own transform act first and the parent's after it,
                // so nested groups compose from the inside out.
                combined.preConcat(local);
                groups.push(combined);
            } else if (type == XmlPullParser.END_TAG && "group".equals(parser.getName())) {
                // Each group end tag pops the matrix its start tag pushed, restoring the parent's
                // transform for sibling paths.
                groups.pop();
            } else if (type == XmlPullParser.START_TAG && "path".equals(parser.getName())) {
                TypedArray p = obtain(res, theme, attrs, PATH_ATTRS);
                // The path keeps a reference to the group's matrix object; paths of the same group
                // share it, and it is never changed after being pushed.
                VFullPath path = new VFullPath(p.getString(0), PathParser.createPathFromPathData(p.getString(2)), groups.peek());
                path.mFillColor = p.getColor(1, 0);
                path.mStrokeColor = p.getColor(3, 0);
                path.mStrokeWidth = p.getFloat(4, 0);
                path.mStrokeAlpha = p.getFloat(5, 1);
                path.mFillAlpha = p.getFloat(6, 1);
                // In the fillType enum, 1 is evenOdd; any other value keeps the Path default,
                // non-zero winding.
                if (p.getInt(7, 0) == 1) {
                    path.mPath.setFillType(Path.FillType.EVEN_ODD);
                }
                p.recycle();
                mPaths.add(path);
            }
        }
    }

    /**
     * @return the first path with that android:name, or null
     */
    public VFullPath findPath(String name) {
        for (VFullPath path : mPaths) {
            // A null name matches nothing, including paths that have no android:name.
            if (name != null && name.equals(path.mName)) {
                return path;
            }
        }
        return null;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // An empty bounds rectangle or a zero viewport would give a zero or infinite scale, so
        // nothing is drawn.
        if (bounds.isEmpty() || mViewportWidth <= 0 || mViewportHeight <= 0) {
            return;
        }
        int save = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        // Maps viewport units onto the bounds, e.g. a 24 by 24 viewport in 48 by 48 bounds scales
        // by 2 on both axes.
        canvas.scale(bounds.width() / mViewportWidth, bounds.height() / mViewportHeight);
        for (VFullPath path : mPaths) {
            canvas.save();
            canvas.concat(path.mMatrix);
            // A fill colour of 0 is fully transparent, so the fill pass is skipped; a stroke also
            // needs a positive width.
            if (path.mFillColor != 0) {
                drawPath(canvas, path.mPath, Paint.Style.FILL, path.mFillColor, path.mFillAlpha, 0);
            }
            if (path.mStrokeColor != 0 && path.mStrokeWidth > 0) {
                drawPath(canvas, path.mPath, Paint.Style.STROKE, path.mStrokeColor, path.mStrokeAlpha, path.mStrokeWidth);
            }
            canvas.restore();
        }
        canvas.restoreToCount(save);
    }

    private void drawPath(Canvas canvas, Path path, Paint.Style style, int color, float alpha, float width) {
        mPaint.setStyle(style);
        mPaint.setStrokeWidth(width);
        mPaint.setColor(color);
        // The path alpha is clamped to 0..1 and multiplied by the drawable alpha, then by the
        // colour's own alpha; colour alpha 255, fillAlpha 0.5 and mAlpha 255 give 127.
        float a = Math.max(0f, Math.min(1f, alpha)) * mAlpha / 255f;
        mPaint.setAlpha((int) (android.graphics.Color.alpha(color) * a));
        canvas.drawPath(path, mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return mWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return mHeight;
    }

    @Override
    public void setAlpha(int alpha) {
        mAlpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * One {@code <path>} of the vector; a change redraws the drawable.
     */
    public class VFullPath {
        /**
         * An inner class, so each setter's invalidateSelf redraws the drawable that owns the path.
         */
        private final String mName;
        private final Path mPath;
        private final Matrix mMatrix;
        private int mFillColor;
        private int mStrokeColor;
        private float mStrokeWidth;
        private float mFillAlpha;
        private float mStrokeAlpha;

        VFullPath(String name, Path path, Matrix matrix) {
            mName = name;
            mPath = path;
            mMatrix = matrix;
        }

        public void setFillColor(int fillColor) {
            mFillColor = fillColor;
            invalidateSelf();
        }

        public void setStrokeColor(int strokeColor) {
            mStrokeColor = strokeColor;
            invalidateSelf();
        }

        public void setStrokeWidth(float strokeWidth) {
            mStrokeWidth = strokeWidth;
            invalidateSelf();
        }

        public void setFillAlpha(float fillAlpha) {
            mFillAlpha = fillAlpha;
            invalidateSelf();
        }
    }
}
