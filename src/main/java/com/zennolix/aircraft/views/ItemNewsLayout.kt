/*
 * Compound view for one news list item: it inflates the item_news layout into itself and exposes
 * setters that fill the title, description and date text and toggle an alert marker.
 */
package com.zennolix.aircraft.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zennolix.R
import com.zennolix.databinding.ItemNewsBinding

class ItemNewsLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ItemNewsBinding

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        View.inflate(context, R.layout.item_news, this)
        // The inflated layout's root becomes this view's first child, so the binding wraps it;
        // init runs this before any setter can touch binding.
        binding = ItemNewsBinding.bind(getChildAt(0))
    }

    fun setTitle(title: String) {
        binding.itemTitle.text = title
    }

    fun setDescription(description: String) {
        binding.itemDescription.text = description
    }

    fun setDate(date: String) {
        binding.itemDate.text = date
    }

    fun showAlert(isShow: Boolean) {
        binding.viewAlert.visibility = if (isShow) View.VISIBLE else View.GONE
    }
}
