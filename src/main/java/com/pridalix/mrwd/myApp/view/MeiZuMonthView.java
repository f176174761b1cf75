/*
 * Draws each day cell of a haibin CalendarView month page. Selected days and days with a scheme
 * get the same filled circle in the color_E92823 colour, centred in the cell and inset by
 * mPadding. onDrawText writes the day number, or the character "今" for today. It picks the paint
 * and colour by whether the day is selected, has a scheme, or neither, and selection takes
 * precedence. The cell sizes, mTextBaseLine and the selected and text paints are inherited from
 * MonthView.
 */
package com.pridalix.mrwd.myApp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.pridalix.mrwd.R;

public class MeiZuMonthView extends MonthView {

    private Paint mTextPaint = new Paint();
    private int mPadding;
    private float mRadio;
    private float mSchemeBaseLine;
    private Paint mSchemeBasicPaint = new Paint();

    public MeiZuMonthView(Context context) {
        super(context);

        mTextPaint.setTextSize(dipToPx(context, 8));
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);

        // dipToPx rounds to whole pixels; for example, 7 dp at density 3 gives 7 × 3 + 0.5 = 21.5,
        // which truncates to 21.
        mRadio = dipToPx(getContext(), 7);
        mPadding = dipToPx(getContext(), 4);
        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        // Places a text baseline inside a circle of radius mRadio: the radius minus the descent,
        // plus half the full font height, plus one extra dp.
        mSchemeBaseLine = mRadio - metrics.descent + (metrics.bottom - metrics.top) / 2
                + dipToPx(getContext(), 1);
    }


    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        int color = ContextCompat.getColor(getContext(),R.color.color_E92823);
        mSelectedPaint.setColor(color);

        int cx = x + mItemWidth / 2; // 获取单元格中心点的横坐标
        int cy = y + mItemHeight / 2; // 获取单元格中心点的纵坐标
        // The radius is half the shorter cell side minus the padding. For example, a 100 × 80 px
        // cell with mPadding 8 gives 40 − 8 = 32 px, so the circle stays clear of the cell edges.
        int radius = Math.min(mItemWidth, mItemHeight) / 2 - mPadding; // 圆形的半径

        canvas.drawCircle(cx, cy, radius, mSelectedPaint);

        return true;
    }
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // Uses the same paint, colour and circle as the selected state, so a marked day looks the
        // same as a selected one.
        mSelectedPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        int color = ContextCompat.getColor(getContext(),R.color.color_E92823);
        mSelectedPaint.setColor(color);

        int cx = x + mItemWidth / 2; // 获取单元格中心点的横坐标
        int cy = y + mItemHeight / 2; // 获取单元格中心点的纵坐标
        int radius = Math.min(mItemWidth, mItemHeight) / 2 - mPadding; // 圆形的半径

        canvas.drawCircle(cx, cy, radius, mSelectedPaint);

    }


    //获取文字的宽度
    private float getTextWidth(String text) {
        return mTextPaint.measureText(text);
    }

    /**
     * 显示年月日中的 日
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否为标记的日期
     * @param isSelected 选中的日期
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        boolean isCurrentDay = calendar.isCurrentDay();
        int cx = x + mItemWidth / 2;
        // Moves the reference point up by a sixth of the cell height before the library's
        // mTextBaseLine is added.
        int top = y - mItemHeight / 6;

        String todayText = "今";
        String dayText = String.valueOf(calendar.getDay());

        // A fresh Paint aligns left by default, hence todayX is shifted back by half the text
        // width, while the library paints below are drawn at cx.
        Paint paint = new Paint();
        // The 18 dp size is set only on this local paint, so "今" can differ in size from the
        // numbers drawn with the library paints.
        paint.setTextSize(dipToPx(getContext(),18)); // 设置字体大小
        float textWidth = paint.measureText(todayText);
        float todayX = cx - textWidth / 2; // 计算文本起始位置



        // Ascent is negative, so subtracting the mean of ascent and descent moves the baseline
        // down by about half the glyph height. For example, ascent −30 and descent 8 add 11, then
        // 5 px more are added.
        float baselineY = top + mTextBaseLine - (mSelectTextPaint.getFontMetrics().ascent + mSelectTextPaint.getFontMetrics().descent) / 2 + 5;

        boolean isInRange = isInRange(calendar);
        switch (getCaseValue(isSelected, hasScheme)) {
            case CASE_SELECTED:
                // This colour stays on the shared library paint after this cell, so later cells
                // that use the paint are also drawn white unless it is reset.
                mSelectTextPaint.setColor(0xffffffff);
                if (isCurrentDay) {
                    paint.setColor( 0xffffffff);
                    canvas.drawText(todayText, todayX, baselineY, paint);
                } else {
                    canvas.drawText(dayText, cx, baselineY, mSelectTextPaint);
                }
                break;

            case CASE_HAS_SCHEME:
                if (isCurrentDay) {
                    paint.setColor( 0xffffffff);
                    canvas.drawText(todayText, todayX, baselineY, paint);
                } else {
                    mSelectTextPaint.setColor(0xffffffff);
                    // Days outside the current month or outside the allowed range fall back to the
                    // other-month paint.
                    canvas.drawText(dayText, cx, baselineY, calendar.isCurrentMonth() && isInRange ? mSelectTextPaint : mOtherMonthTextPaint);
                }
                break;

            case CASE_DEFAULT:
                if (isCurrentDay) {
                    paint.setColor( 0xff000000);
                    canvas.drawText(todayText, todayX, baselineY, paint);
                } else {
                    // Other days use the current-month paint when they are in this month and in
                    // range, and the other-month paint otherwise.
                    Paint calendarTextPaint = calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint;
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendarTextPaint);
                }

                break;
        }

    }

    private static final int CASE_SELECTED = 1;
    private static final int CASE_HAS_SCHEME = 2;
    private static final int CASE_DEFAULT = 3;

    /**
     * Checking isSelected first means a selected day that also has a scheme is drawn as selected.
     */
    private int getCaseValue(boolean isSelected, boolean hasScheme) {
        int result;
        if (isSelected) {
            result = CASE_SELECTED;
        } else if (hasScheme) {
            result = CASE_HAS_SCHEME;
        } else {
            result = CASE_DEFAULT;
        }
        return result;
    }
    private static int dipToPx(Context context, float dip) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel instead of down.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
