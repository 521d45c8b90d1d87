/*
 * Holds the style settings for a drawn element: stroke, corner radius, insets, padding, margins,
 * shadow colors, an offset and visibility. Defaults come from StyleDefaults pixel values. The
 * setters return this, so settings can be chained.
 */
package app.ui.style;

import androidx.annotation.ColorInt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StyleConfig {
    /**
     * Source-only retention: the annotation and its constants are not kept in compiled class
     * files.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Align {
        int START = 0;
        int CENTER = 1;
        int END = 2;
    }
    public int strokeWidth = 1;
    /**
     * The default radius is the same pixel value as PADDING_SMALL_DP, which is computed from 5 dp.
     */
    public int cornerRadius = StyleDefaults.PADDING_SMALL_DP;

    /**
     * Edge distances for all four sides. The no-argument form uses MARGIN_DP on every side, and
     * the single-value form repeats one value four times.
     */
    public static class Insets{
        public int left;
        public int top;
        public int right;
        public int bottom;
        public Insets(){
            this(StyleDefaults.MARGIN_DP);
        }
        public Insets(int value){
            this(value, value, value, value);
        }
        public Insets(int left, int top, int right, int bottom){
            this.left=left;
            this.top=top;
            this.right=right;
            this.bottom=bottom;
        }
    }
    /**
     * Null until set or first read through getInsets.
     */
    public Insets insets;
    public int  paddingStart = StyleDefaults.PADDING_START_DP;
    /**
     * Defaults to ICON_SIZE_DP, which is computed from 7 dp. It does not share a value with
     * paddingStart.
     */
    public int  paddingEnd = StyleDefaults.ICON_SIZE_DP;
    @ColorInt
    public int  shadowColor = StyleDefaults.SHADOW_WHITE;
    @ColorInt
    public int  shadowEdgeColor = StyleDefaults.SHADOW_BLACK;
    // 文字边距
    public int  marginStart = StyleDefaults.SPACING_SMALL_DP;
    public int  marginEnd = StyleDefaults.MARGIN_SMALL_DP;

    // 角标偏移
    public int offsetX;
    /**
     * Both offsets default to 0.
     */
    public int offsetY;
    public boolean visible = true;

    public int getOffsetY() {
        return offsetY;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public int getMarginEnd() {
        return marginEnd;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public Insets getInsets() {
        // Creates default insets on first access, so the result is never null, even if
        // setInsets(null) was called earlier.
        if(insets==null){
            setInsets(new Insets());
        }
        return insets;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public int getPaddingStart() {
        return paddingStart;
    }

    public int getMarginStart() {
        return marginStart;
    }

    public int getShadowEdgeColor() {
        return shadowEdgeColor;
    }

    public int getPaddingEnd() {
        return paddingEnd;
    }

    public boolean isVisible() {
        return visible;
    }


    public StyleConfig setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public StyleConfig setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public StyleConfig setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public StyleConfig setMarginEnd(int marginEnd) {
        this.marginEnd = marginEnd;
        return this;
    }

    public StyleConfig setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public StyleConfig setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public StyleConfig setInsets(Insets insets) {
        this.insets = insets;
        return this;
    }

    public StyleConfig setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        return this;
    }

    public StyleConfig setPaddingStart(int paddingStart) {
        this.paddingStart = paddingStart;
        return this;
    }

    public StyleConfig setMarginStart(int marginStart) {
        this.marginStart = marginStart;
        return this;
    }

    public StyleConfig setShadowEdgeColor(int shadowEdgeColor) {
        this.shadowEdgeColor = shadowEdgeColor;
        return this;
    }

    public StyleConfig setPaddingEnd(int paddingEnd) {
        this.paddingEnd = paddingEnd;
        return this;
    }

}
