package app.teacher.util

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.google.android.material.chip.Chip

/**
 * The colour a theme attribute resolves to in this view's context (a colour resource or a literal).
 */
fun View.resolveColorAttr(attr: Int): Int {
    val typedValue = TypedValue()
    context.theme.resolveAttribute(attr, typedValue, true)
    return if (typedValue.resourceId != 0) context.getColor(typedValue.resourceId) else typedValue.data
}

/**
 * Colours a status chip (or a plain text badge) from a background and a text colour resource.
 */
fun TextView.styleChip(bgColorRes: Int, textColorRes: Int) {
    val background = ColorStateList.valueOf(context.getColor(bgColorRes))
    if (this is Chip) chipBackgroundColor = background else backgroundTintList = background
    setTextColor(context.getColor(textColorRes))
}
