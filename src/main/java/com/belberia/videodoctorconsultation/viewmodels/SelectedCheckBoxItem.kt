/*
 * Immutable checkbox entry pairing an id and title with selection state.
 */
package com.belberia.videodoctorconsultation.viewmodels

class SelectedCheckBoxItem(val id:Int, val title: String, val selected: Boolean)
