// Stand-in for the MultiStateView widget library, which no registry serves: a FrameLayout whose
// children stand for its states in order (content, error, loading); only the current one shows.
package com.kennyc.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class MultiStateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    enum class ViewState { CONTENT, ERROR, LOADING }

    var viewState = ViewState.CONTENT
        set(value) {
            field = value
            show()
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        show()
    }

    private fun show() {
        for (i in 0 until childCount) getChildAt(i).visibility = if (i == viewState.ordinal) View.VISIBLE else View.GONE
    }
}
