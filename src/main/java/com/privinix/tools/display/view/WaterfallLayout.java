/*
 * Lays out children in a waterfall of equal-width columns, placing each visible child in whichever
 * column is currently shortest. onMeasure and onLayout both reset columnHeights and then run the
 * same placement over it, so they agree on where each child goes. onMeasure also sets columnWidth,
 * which onLayout reads. Children marked GONE take no space.
 */
package com.privinix.tools.display.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

import util.DensityUtil;

public class WaterfallLayout extends ViewGroup {
    public int columnCount = 1;
    public int horizontalSpacing = 0;
    public int verticalSpacing = 0;
    public int[] columnHeights = new int[1];
    public int columnWidth = 0;

    public WaterfallLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a width of 1000 px with 3 columns and 20 px spacing gives (1000 - 2*20) / 3 =
        // 320 px per column. Integer division drops any remainder.
        columnWidth = (specSize - (columnCount - 1) * horizontalSpacing) / columnCount;
        int width = specSize;
        int childCount = getChildCount();
        // With fewer children than columns, the width shrinks to the columns in use. For example,
        // 2 children of 320 px with 20 px spacing give 660 px. This width is applied only under
        // AT_MOST.
        if (childCount < columnCount) width = columnWidth * childCount + (childCount - 1) * horizontalSpacing;
        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.getMode(widthMeasureSpec));
        Arrays.fill(columnHeights, 0);
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChild(child, childWidthMeasureSpec, heightMeasureSpec);
                int childHeight = child.getMeasuredHeight();
                int index = getMinHeightColumn();
                // Each column's height includes a trailing verticalSpacing, so the measured height
                // also includes one spacing below the tallest column.
                columnHeights[index] += childHeight + verticalSpacing;
            }
        }
        setMeasuredDimension((specMode == MeasureSpec.AT_MOST) ? width : specSize, getMaxHeight());
    }

    private int getMinHeightColumn() {
        int index = 0;
        for (int i = 0; i < columnHeights.length; i++) {
            // Strict less-than keeps the lowest index on ties, so while all columns are at 0, the
            // first children fill the columns from left to right.
            if (columnHeights[i] < columnHeights[index]) index = i;
        }
        return index;
    }

    private int getMaxHeight() {
        int h = 0;
        for (int i = 0; i < columnHeights.length; i++) {
            if (columnHeights[i] > h) h = columnHeights[i];
        }
        return h;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        Arrays.fill(columnHeights, 0);
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                int childHeight = child.getMeasuredHeight();
                int index = getMinHeightColumn();
                l = (columnWidth + horizontalSpacing) * index;
                t = columnHeights[index];
                r = l + columnWidth;
                b = t + childHeight;
                columnHeights[index] += childHeight + verticalSpacing;
                child.layout(l, t, r, b);
            }
        }
    }

    public void setColumns(int count) {
        if (count < 1) return;
        columnCount = count;
        columnHeights = new int[columnCount];
        requestLayout();
    }

    public final void setSpacing(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = DensityUtil.dpToPx(getContext(), horizontalSpacing);
        this.verticalSpacing = DensityUtil.dpToPx(getContext(), verticalSpacing);
    }
}
