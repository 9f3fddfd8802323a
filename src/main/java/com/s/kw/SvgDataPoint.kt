/*
 * Pairs one SVG path command with the x,y coordinate it targets.
 */
package com.s.kw

internal data class SvgDataPoint(private val svgCommand: SvgCommand, private val point: Pair<Float, Float>)
