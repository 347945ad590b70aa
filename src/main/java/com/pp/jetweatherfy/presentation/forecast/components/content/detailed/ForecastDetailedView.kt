/*
 * Shows the detailed forecast as two tiles, hourly details for the selected day and a list of
 * days, that move and fade as isActive changes. One transition on isActive drives both tile
 * offsets and their shared alpha. While inactive, both lazy lists are scrolled back to their
 * start. Picking a day reports it to the caller and then runs forecastSelectionScroll in a
 * coroutine.
 */
package com.pp.jetweatherfy.presentation.forecast.components.content.detailed

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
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
import com.pp.jetweatherfy.presentation.theme.mediumDimension
import com.pp.jetweatherfy.presentation.utils.scrollToBegin
import kotlinx.coroutines.launch

@Composable
fun ForecastDetailedView(
    modifier: Modifier = Modifier,
    isActive: Boolean,
    forecast: Forecast,
    selectedDailyForecast: DailyForecast,
    weatherUnit: WeatherUnit,
    onDailyForecastSelected: (DailyForecast) -> Unit
) {
    // This scope is bound to the composition, so the scroll resets and selection scrolls launched
    // from it are cancelled when this view leaves.
    val coroutineScope = rememberCoroutineScope()
    // Both offsets and the alpha read this single transition, so they all react to the same
    // isActive change.
    val transition = updateTransition(targetState = isActive, label = "")
    val dailyForecastsScrollState = rememberLazyListState()
    val hourlyForecastsScrollState = rememberLazyListState()

    val firstTileValue by transition.contentOffsetTransition(baseDuration = 0)
    val secondTileValue by transition.contentOffsetTransition(100, true)
    val alphaValue by transition.animateFloat(
        transitionSpec = {
            forecastAlphaTransitionSpec
        },
        label = ""
    ) {
        // The target alpha is 1 when active and 0 when inactive, and the animated value passes
        // through the values in between.
        if (it) 1f else 0f
    }

    // This check runs on every recomposition while inactive, so each frame of the fade-out asks
    // again for both lists to return to their first item.
    if (!isActive) {
        dailyForecastsScrollState.scrollToBegin(coroutineScope = coroutineScope)
        hourlyForecastsScrollState.scrollToBegin(coroutineScope = coroutineScope)
    }

    // While inactive, the tiles stay composed until alpha falls to 0.15 or lower, for example 0.4
    // keeps them and 0.1 removes them.
    Column(
        verticalArrangement = Arrangement.spacedBy(mediumDimension),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxSize()
    ) {
        // Keep the tiles composed while they are still fading out
        if (isActive || alphaValue > 0.15f) {
            // The caller's modifier is applied only to this tile, while Days starts from a bare
            // Modifier.
            Details(
                modifier = modifier
                    .offset(x = firstTileValue)
                    .alpha(alphaValue),
                scrollState = hourlyForecastsScrollState,
                selectedDailyForecast = selectedDailyForecast,
                weatherUnit = weatherUnit
            )
            Days(
                modifier = Modifier
                    .offset(x = secondTileValue)
                    .alpha(alphaValue),
                scrollState = dailyForecastsScrollState,
                selectedForecast = selectedDailyForecast,
                forecasts = forecast.dailyForecasts,
                weatherUnit = weatherUnit,
                onSelected = { index, newSelectedDailyForecast ->
                    onDailyForecastSelected(newSelectedDailyForecast)
                    coroutineScope.launch {
                        // This runs only after onDailyForecastSelected has returned, and it passes
                        // the tapped day's index along with both list states.
                        forecastSelectionScroll(dailyForecastsScrollState, index, hourlyForecastsScrollState)
                    }
                }
            )
        }
    }
}
