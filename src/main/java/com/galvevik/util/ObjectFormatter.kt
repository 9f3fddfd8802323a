package com.galvevik.util

/** The text of an object for logs (the formatter under this package's name). */
typealias ObjectFormatter = com.sybelix.util.ObjectFormatter
