/*
 * Building blocks of the detailed view: a vertical list of days and a details column that reuses
 * the simple view's summary and hourly row. Days reports the tapped index together with the day.
 * The caller can then update the selection and call forecastSelectionScroll, which brings that day
 * to the top and rewinds the hourly row. Both lists take their LazyListState from the caller,
 * which owns their scroll positions.
 */
package com.pp.jetweatherfy.presentation.forecast.components.content.detailed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pp.jetweatherfy.domain.model.DailyForecast
import com.pp.jetweatherfy.presentation.forecast.components.content.simple.Hours
import com.pp.jetweatherfy.presentation.forecast.components.content.simple.Details as SimpleDetails
import com.pp.jetweatherfy.presentation.forecast.components.utils.WeatherAnimation
import com.pp.jetweatherfy.presentation.forecast.state.WeatherUnit
import com.pp.jetweatherfy.presentation.theme.mediumDimension
import com.pp.jetweatherfy.presentation.utils.generateColorBasedOnForecast
import com.pp.jetweatherfy.presentation.utils.selectableDay

/**
 * A 400 ms tween for animated Float values.
 */
val forecastAlphaTransitionSpec: FiniteAnimationSpec<Float> = tween(durationMillis = 400)

/**
 * Must run in a coroutine. Each animateScrollToItem suspends until its scroll ends, so the hourly
 * row rewinds only after the daily list has reached index.
 */
suspend fun forecastSelectionScroll(dailyState: LazyListState, index: Int, hourlyState: LazyListState) {
    dailyState.animateScrollToItem(index = index)
    hourlyState.animateScrollToItem(index = 0)
}

@Composable
fun Details(
    modifier: Modifier = Modifier,
    scrollState: LazyListState,
    selectedDailyForecast: DailyForecast,
    weatherUnit: WeatherUnit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(mediumDimension),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SimpleDetails(selectedDailyForecast = selectedDailyForecast, weatherUnit = weatherUnit)
        Hours(
            scrollState = scrollState,
            hourlyForecasts = selectedDailyForecast.hourlyForecasts,
            accentColor = generateColorBasedOnForecast(forecast = selectedDailyForecast),
            weatherUnit = weatherUnit
        )
    }
}

@Composable
fun Days(
    modifier: Modifier = Modifier,
    scrollState: LazyListState,
    selectedForecast: DailyForecast,
    forecasts: List<DailyForecast>,
    weatherUnit: WeatherUnit,
    onSelected: (Int, DailyForecast) -> Unit
) {
    LazyColumn(modifier = modifier, state = scrollState) {
        // Selection is by equality, so any day equal in every field to the selected one is
        // highlighted too.
        itemsIndexed(forecasts) { index, dailyForecast ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectableDay(selected = dailyForecast == selectedForecast) { onSelected(index, dailyForecast) }
                    .padding(mediumDimension),
                horizontalArrangement = Arrangement.spacedBy(mediumDimension),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1 gives the name all spare width, which pushes the icon and temperatures
                // to the end of the row.
                Text(text = dailyForecast.day, modifier = Modifier.weight(1f))
                WeatherAnimation(weather = dailyForecast.weather, modifier = Modifier.size(32.dp))
                // Shows the maximum, then the minimum, each converted by weatherUnit: 27 and 15 °C
                // read "81°F / 59°F" in IMPERIAL.
                Text(text = "${weatherUnit.format(dailyForecast.maxTemperature)} / ${weatherUnit.format(dailyForecast.minTemperature)}")
            }
        }
    }
}
