/*
 * Registers the video play page as the React Native view "VideoPlayFragment". The base class adds
 * a new VideoPlayFragment at the view's id on attach, and that fragment only inflates
 * video_play_page into its container.
 */
package com.zennolix.aircraft.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.react.bridge.ReactApplicationContext
import com.zennolix.R

/** Shows the video play page (video_play_page). */
class VideoPlayFragmentManager(reactContext: ReactApplicationContext) : FragmentViewManager(reactContext) {
    override fun getName() = "VideoPlayFragment"

    override fun createFragment() = VideoPlayFragment()

    class VideoPlayFragment : DJIFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.video_play_page, container, false)
    }
}
