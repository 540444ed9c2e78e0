/*
 * Contract for objects that assemble and return a configured T from build().
 */
package com.dormetro.nexopskmm.api.shared

interface Builder<out T> {
	fun build(): T
}
