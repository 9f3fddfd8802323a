package com.jalrotra.widget

import com.google.android.material.button.MaterialButton

/** The button of an action that a screen offers or hides (bindClickAction). */
typealias ActionButton = MaterialButton
