/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which only JitPack serves, not Maven
 * Central. It holds the part of its API the fuel statistics chart (app/chart/ChartKt.kt) sets, under the
 * library's own names, and draws the data set as one filled line between the left axis' bounds, with the
 * x-axis labels of its formatter under it.
 */
package com.github.mikephil.charting.formatter

/** charting.formatter.ValueFormatter: an axis label for a value. */
abstract class ValueFormatter {
    open fun getFormattedValue(value: Float): String? = value.toString()
}

