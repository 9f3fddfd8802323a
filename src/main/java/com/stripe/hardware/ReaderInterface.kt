package com.stripe.hardware

/** A way the reader can read a card. */
enum class ReaderInterface { MAGSTRIPE, CONTACT, CONTACTLESS }
