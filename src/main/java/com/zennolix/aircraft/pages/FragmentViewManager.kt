package com.zennolix.aircraft.pages

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager

/**
 * A view that shows a page (fragment) of the current activity: the fragment is added at the view's
 * id when the view is attached and removed when it is detached.
 */
abstract class FragmentViewManager(private val reactContext: ReactApplicationContext) :
    ViewGroupManager<FrameLayout>() {

    protected abstract fun createFragment(): Fragment

    override fun createViewInstance(context: ThemedReactContext): FrameLayout {
        val view = object : FrameLayout(context) {
            // React Native lays out only the views it knows, so the fragment's views are laid out here.
            override fun requestLayout() {
                super.requestLayout()
                post {
                    measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
                    layout(left, top, right, bottom)
                }
            }
        }
        view.id = View.generateViewId()
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                fragmentManager()?.beginTransaction()?.replace(v.id, createFragment())?.commitNow()
            }

            // Once the activity is gone (no current activity, or its fragments destroyed), so is the page.
            override fun onViewDetachedFromWindow(v: View) {
                val fragments = fragmentManager() ?: return
                fragments.findFragmentById(v.id)?.let { fragments.beginTransaction().remove(it).commitNowAllowingStateLoss() }
            }
        })
        return view
    }

    private fun fragmentManager() = (reactContext.currentActivity as? FragmentActivity)?.supportFragmentManager?.takeUnless { it.isDestroyed }
}
