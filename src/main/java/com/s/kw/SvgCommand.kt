package com.s.kw

/** The SVG path commands a signature is recorded with. */
enum class SvgCommand {
    MoveTo,
    LineTo,
}
