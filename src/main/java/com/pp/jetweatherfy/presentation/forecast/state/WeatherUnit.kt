/*
 * Formats whole Celsius degrees as text; IMPERIAL converts and rounds, so 24 reads as 75°F.
 */
package com.pp.jetweatherfy.presentation.forecast.state

import kotlin.math.roundToInt

enum class WeatherUnit {
    METRIC, IMPERIAL;

    fun format(celsius: Int) = if (this == METRIC) "$celsius°C" else "${(celsius * 9 / 5f + 32).roundToInt()}°F"
}
