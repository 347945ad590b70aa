/*
 * Helpers shared by the forecast screens: a scroll reset, a weather resource lookup, a temperature
 * color and a selection modifier.
 */
package com.pp.jetweatherfy.presentation.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import com.pp.jetweatherfy.domain.model.DailyForecast
import com.pp.jetweatherfy.domain.model.Weather
import com.pp.jetweatherfy.presentation.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun LazyListState.scrollToBegin(coroutineScope: CoroutineScope) {
    // Fire-and-forget: returns at once, then jumps to the first item without animation once the
    // coroutine runs.
    coroutineScope.launch { scrollToItem(index = 0) }
}

class WeatherResources(val description: Int, val image: Int)

/**
 * An exhaustive when with no else, so adding a Weather value fails to compile until it gets a
 * branch here.
 */
fun getWeatherResources(weather: Weather) = when (weather) {
    Weather.Sunny -> WeatherResources(R.string.sunny, R.drawable.ic_sunny)
    Weather.Cloudy -> WeatherResources(R.string.cloudy, R.drawable.ic_cloudy)
    Weather.Rainy -> WeatherResources(R.string.rainy, R.drawable.ic_rainy)
    Weather.Snowy -> WeatherResources(R.string.snowy, R.drawable.ic_snowy)
}

// Blue for a day at -10 °C or below, turning to red towards 40 °C.
fun generateColorBasedOnForecast(forecast: DailyForecast): Color =
    lerp(Color(0xFF1976D2), Color(0xFFD32F2F), ((forecast.temperature + 10) / 50f).coerceIn(0f, 1f))

// A day in a list: selectable, and tinted while it is the selected one.
@Composable
fun Modifier.selectableDay(selected: Boolean, onClick: () -> Unit) = selectable(selected = selected, onClick = onClick)
    .background(if (selected) MaterialTheme.colors.primary.copy(alpha = 0.15f) else Color.Transparent)
