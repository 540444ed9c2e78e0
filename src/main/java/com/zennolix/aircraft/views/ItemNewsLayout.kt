package com.zennolix.aircraft.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zennolix.R

/**
 * The generated overloads supply the constructors that XML inflation calls.
 */
class ItemNewsLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        // Passing this as root attaches item_news's views directly under this ConstraintLayout.
        View.inflate(context, R.layout.item_news, this)
    }

    fun setTitle(title: String) {
    }

    fun setDescription(description: String) {
    }

    fun setDate(date: String) {
    }

    fun showAlert(isShow: Boolean) {
    }
}
