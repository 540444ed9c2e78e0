/*
 * Registers the virtual stick page as the React Native view "VirtualStickFragment", creating a new
 * fragment each time the base class attaches one.
 */
package com.zennolix.aircraft.pages

import com.facebook.react.bridge.ReactApplicationContext
import com.zennolix.aircraft.virtualstick.VirtualStickFragment

/** Shows the virtual stick page (frag_virtual_stick_page). */
class VirtualStickFragmentManager(reactContext: ReactApplicationContext) : FragmentViewManager(reactContext) {
    override fun getName() = "VirtualStickFragment"

    override fun createFragment() = VirtualStickFragment()
}
