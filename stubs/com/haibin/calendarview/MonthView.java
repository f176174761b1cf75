// Stand-in for com.haibin.calendarview.MonthView of the CalendarView library (not served here), written from
// MeiZuMonthView: it lays out the month of today in 7 columns (Sunday first) and rows of weeks, the days of the
// neighbouring months filling the first and last week, and for each cell calls the subclass's onDrawSelected,
// onDrawScheme and onDrawText. setSelectedCalendar and addScheme mark days.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MonthView extends View {

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected int mItemWidth;
    protected int mItemHeight;
    /** Baseline, from a cell's top, that centres a day's number vertically in the cell. */
    protected float mTextBaseLine;

    private final List<Calendar> mItems = new ArrayList<>();
    private final List<Calendar> mSchemes = new ArrayList<>();
    private Calendar mSelected;
    private int mRows;

    public MonthView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                getResources().getDisplayMetrics());
        initTextPaint(mCurMonthTextPaint, textSize, Color.parseColor("#333333"));
        initTextPaint(mOtherMonthTextPaint, textSize, Color.parseColor("#BBBBBB"));
        initTextPaint(mCurDayTextPaint, textSize, Color.parseColor("#E92823"));
        initTextPaint(mSelectTextPaint, textSize, Color.WHITE);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(Color.parseColor("#E92823"));
        setupMonth();
    }

    private static void initTextPaint(Paint paint, float textSize, int color) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setColor(color);
    }

    /** Lays out the month of today: the cells of its weeks, from Sunday to Saturday. */
    private void setupMonth() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        int year = today.get(java.util.Calendar.YEAR);
        int month = today.get(java.util.Calendar.MONTH);
        int dayOfMonth = today.get(java.util.Calendar.DAY_OF_MONTH);

        java.util.Calendar cell = java.util.Calendar.getInstance();
        cell.clear();
        cell.set(year, month, 1);
        int leading = cell.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = cell.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        mRows = (leading + days + 6) / 7;
        cell.add(java.util.Calendar.DAY_OF_MONTH, -leading);

        mItems.clear();
        for (int i = 0; i < mRows * 7; i++) {
            Calendar day = new Calendar(cell.get(java.util.Calendar.YEAR),
                    cell.get(java.util.Calendar.MONTH) + 1, cell.get(java.util.Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(cell.get(java.util.Calendar.MONTH) == month);
            day.setCurrentDay(day.isCurrentMonth() && day.getDay() == dayOfMonth);
            mItems.add(day);
            cell.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    /** Marks one day as selected (null for none). */
    public void setSelectedCalendar(Calendar calendar) {
        mSelected = calendar;
        invalidate();
    }

    /** Marks the given calendar's day as a scheme day (its scheme text, or "" when it has none). */
    public void addScheme(Calendar calendar) {
        mSchemes.add(calendar);
        invalidate();
    }

    /** The stand-in sets no date range, so every day is in range. */
    protected boolean isInRange(Calendar calendar) {
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
                getResources().getDisplayMetrics());
        setMeasuredDimension(width, resolveSize(rowHeight * mRows, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / mRows;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;

        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            calendar.setScheme(null);
            for (Calendar scheme : mSchemes) {
                if (calendar.isSameDay(scheme)) {
                    calendar.setScheme(scheme.getScheme() == null ? "" : scheme.getScheme());
                }
            }
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean hasScheme = calendar.hasScheme();
            boolean isSelected = calendar.isSameDay(mSelected);
            if (hasScheme) {
                // A selected day draws its scheme too only when onDrawSelected returns true.
                boolean drawScheme = !isSelected || onDrawSelected(canvas, calendar, x, y, true);
                if (drawScheme) {
                    onDrawScheme(canvas, calendar, x, y);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                       boolean isSelected);
}
