/*
 * Renders the compact forecast screen: a details tile for the selected day, a short list of days
 * and that day's hourly list, which slide and fade in or out as isActive changes. A single
 * transition keyed on isActive drives three staggered offsets and one shared alpha, so the tiles
 * move at different times but fade together. Both list scroll states are held here so that
 * deactivation and day selection can each reposition the lists.
 */
package com.pp.jetweatherfy.presentation.forecast.components.content.simple

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.pp.jetweatherfy.domain.model.DailyForecast
import com.pp.jetweatherfy.domain.model.Forecast
import com.pp.jetweatherfy.presentation.forecast.components.content.contentOffsetTransition
import com.pp.jetweatherfy.presentation.forecast.state.WeatherUnit
import com.pp.jetweatherfy.presentation.theme.bigDimension
import com.pp.jetweatherfy.presentation.theme.mediumDimension
import com.pp.jetweatherfy.presentation.utils.generateColorBasedOnForecast
import com.pp.jetweatherfy.presentation.utils.scrollToBegin
import kotlinx.coroutines.launch

@Composable
fun ForecastSimpleView(
    modifier: Modifier = Modifier,
    isActive: Boolean,
    forecast: Forecast,
    selectedDailyForecast: DailyForecast,
    weatherUnit: WeatherUnit,
    onSeeMoreClick: () -> Unit,
    onDailyForecastSelected: (DailyForecast) -> Unit
) {
    // Coroutines launched from this scope are cancelled when the view leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val dailyForecastsScrollState = rememberLazyListState()
    val hourlyForecastsScrollState = rememberLazyListState()

    val transition = updateTransition(targetState = isActive, label = "JetWeatherfySimpleContentTransition")

    // This runs on every composition pass while inactive, so both lists are back at their start
    // before the content reappears.
    if (!isActive) {
        dailyForecastsScrollState.scrollToBegin(coroutineScope = coroutineScope)
        hourlyForecastsScrollState.scrollToBegin(coroutineScope = coroutineScope)
    }

    // The delays of 0, 100 and 200 ms make the tiles move one after another from top to bottom.
    val firstTileValue by transition.contentOffsetTransition()
    val secondTileValue by transition.contentOffsetTransition(startDelayMillis = 100)
    val thirdTileValue by transition.contentOffsetTransition(startDelayMillis = 200)

    // Alpha moves toward 1 when active and toward 0 when inactive, using the default tween.
    val alphaValue by transition.animateFloat(transitionSpec = { tween() }, label = "") { active ->
        if (active) 1f else 0f
    }

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(space = mediumDimension),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Content stays visible while fading out until it is almost transparent
        if (isActive || alphaValue > 0.15f) {
            // Only this tile receives the caller's modifier; the Column and the other tiles build
            // their own.
            Details(
                modifier = modifier
                    .offset(x = firstTileValue)
                    .alpha(alpha = alphaValue),
                selectedDailyForecast = selectedDailyForecast,
                weatherUnit = weatherUnit
            )

            // Only the first two daily forecasts are passed; a shorter list passes through take
            // unchanged.
            Days(
                modifier = Modifier
                    .padding(top = bigDimension)
                    .offset(x = secondTileValue)
                    .alpha(alpha = alphaValue),
                scrollState = dailyForecastsScrollState,
                selectedDailyForecast = selectedDailyForecast,
                dailyForecasts = forecast.dailyForecasts.take(n = 2),
                onSeeMoreClick = onSeeMoreClick,
                onDailyForecastSelected = { index, newSelectedDailyForecast ->
                    onDailyForecastSelected(newSelectedDailyForecast)
                    coroutineScope.launch {
                        // The two scrolls run in sequence, so the hourly list rewinds only after
                        // the day list has finished its animation. The rewind is needed because
                        // the hourly list then shows the newly selected day.
                        dailyForecastsScrollState.animateScrollToItem(index = index)
                        hourlyForecastsScrollState.animateScrollToItem(index = 0)
                    }
                }
            )

            // The accent colour is derived from the selected day, so it changes whenever the
            // selection changes.
            Hours(
                modifier = Modifier
                    .offset(x = thirdTileValue)
                    .alpha(alpha = alphaValue),
                scrollState = hourlyForecastsScrollState,
                hourlyForecasts = selectedDailyForecast.hourlyForecasts,
                accentColor = generateColorBasedOnForecast(forecast = selectedDailyForecast),
                weatherUnit = weatherUnit
            )
        }
    }
}
