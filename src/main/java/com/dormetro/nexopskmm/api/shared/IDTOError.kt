/*
 * Marker interface that bounds the error type an IDTOResult may carry.
 */
package com.dormetro.nexopskmm.api.shared

interface IDTOError
