/*
 * Toolbar that shows its title in its own single-line, end-ellipsized text view, centered in the
 * bar. setTitle creates that view on the first non-empty title and removes it when the title
 * becomes empty. It keeps the text in mTitleText, which getTitle returns. The text appearance and
 * color come from the style attributes or the overridden setters, and both are stored in fields.
 * They are reapplied on each non-empty title, so values set before the view exists still take
 * effect.
 */
package com.pridalix.mrwd.myApp.util

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.TextViewCompat

class CenterTitleToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr) {

    /**
     * 自定义一个AppCompatTextView实例变量
     * 这样避免Toolbar的一些方法（比如setTitleTextColor()）
     * 在更改标题居中后，参数失效
     */
    private var mTitleTextView: TextView? = null

    /**
     * 标题的文本
     */
    private var mTitleText: CharSequence? = null

    /**
     * 标题的文本颜色
     */
    private var mTitleTextColor: ColorStateList? = null

    private var mTitleTextAppearance: Int = 0

    init {
        context.obtainStyledAttributes(
            attrs, R.styleable.Toolbar, defStyleAttr, 0
        ).apply {
            // This is read before the title is set below, so the setTitle call that follows
            // already applies this appearance.
            mTitleTextAppearance = getResourceId(R.styleable.Toolbar_titleTextAppearance, 0)
            mTitleText = getText(R.styleable.Toolbar_title)
            if (!TextUtils.isEmpty(mTitleText)) {
                title = mTitleText
            }

            if (hasValue(R.styleable.Toolbar_titleTextColor)) {
                mTitleTextColor =
                    getColorStateList(R.styleable.Toolbar_titleTextColor)!!.also {
                        // setTitleTextColor stores the color again and applies it to the view
                        // created for the title above, if there is one.
                        setTitleTextColor(it)
                    }
            }

            recycle()
        }
    }

    override fun setTitle(title: CharSequence?) {
        if (!TextUtils.isEmpty(title)) {
            // The centered text view is created once, on the first non-empty title, and reused
            // after that.
            mTitleTextView ?: AppCompatTextView(context).apply {
                setSingleLine(true)
                ellipsize = TextUtils.TruncateAt.END
                addView(this, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            }.also {
                mTitleTextView = it
            }

            // 更改标题的自定义属性
            if (mTitleTextAppearance != 0) {
                // This is applied on every non-empty setTitle call, before the color below, so an
                // explicit titleTextColor overrides the color from the appearance.
                mTitleTextView?.let { TextViewCompat.setTextAppearance(it, mTitleTextAppearance) }
            }

            // 更改标题的文本颜色
            if (mTitleTextColor != null) {
                mTitleTextView?.setTextColor(mTitleTextColor)
            }
        } else {
            if (mTitleTextView != null) {
                removeView(mTitleTextView)
                // Forget the removed view so a later non-empty title adds a new one
                mTitleTextView = null
            }
        }

        // After an empty title the view is null, so only mTitleText records the title.
        mTitleTextView?.text = title
        mTitleText = title
    }

    /**
     * The overridden setTitle never calls super, so Toolbar's own title stays unset and the stored
     * text is returned instead.
     */
    override fun getTitle(): CharSequence? {
        return mTitleText
    }

    /**
     * 设置Title的文本颜色，重写默认方法
     */
    override fun setTitleTextColor(color: ColorStateList) {
        mTitleTextColor = color
        mTitleTextView?.setTextColor(color)
    }

    override fun setTitleTextAppearance(context: Context, resId: Int) {
        mTitleTextAppearance = resId
        mTitleTextView?.let { TextViewCompat.setTextAppearance(it, resId) }
    }
}
