/*
 * Rows for the simple view: a horizontally scrolling strip of day names ending in a see-more link,
 * and a strip of bordered hourly tiles. Days only reports taps, with the day's index, while the
 * caller holds the selection. The highlight moves once the caller passes the new
 * selectedDailyForecast back in. Hours draws whatever list it is given, with a border color chosen
 * by the caller.
 */
package com.pp.jetweatherfy.presentation.forecast.components.content.simple

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pp.jetweatherfy.domain.model.DailyForecast
import com.pp.jetweatherfy.domain.model.HourlyForecast
import com.pp.jetweatherfy.presentation.R
import com.pp.jetweatherfy.presentation.forecast.components.utils.WeatherAnimation
import com.pp.jetweatherfy.presentation.forecast.state.WeatherUnit
import com.pp.jetweatherfy.presentation.theme.mediumDimension
import com.pp.jetweatherfy.presentation.utils.selectableDay

@Composable
fun Days(
    modifier: Modifier = Modifier,
    scrollState: LazyListState,
    selectedDailyForecast: DailyForecast,
    dailyForecasts: List<DailyForecast>,
    onSeeMoreClick: () -> Unit,
    onDailyForecastSelected: (Int, DailyForecast) -> Unit
) {
    LazyRow(modifier = modifier, state = scrollState, horizontalArrangement = Arrangement.spacedBy(mediumDimension)) {
        // Indices count days only, from 0; the see-more item follows them at position
        // dailyForecasts.size.
        itemsIndexed(dailyForecasts) { index, dailyForecast ->
            Text(
                text = dailyForecast.day,
                modifier = Modifier
                    .selectableDay(selected = dailyForecast == selectedDailyForecast) {
                        onDailyForecastSelected(index, dailyForecast)
                    }
                    .padding(mediumDimension)
            )
        }
        // Always the last item, even with no days, so the row is never empty.
        item {
            Text(
                text = stringResource(id = R.string.see_more),
                color = MaterialTheme.colors.primary,
                modifier = Modifier.clickable(onClick = onSeeMoreClick).padding(mediumDimension)
            )
        }
    }
}

@Composable
fun Hours(
    modifier: Modifier = Modifier,
    scrollState: LazyListState,
    hourlyForecasts: List<HourlyForecast>,
    accentColor: Color,
    weatherUnit: WeatherUnit
) {
    LazyRow(modifier = modifier, state = scrollState, horizontalArrangement = Arrangement.spacedBy(mediumDimension)) {
        // Items have no key, so tiles are matched by position, and a new day's hours reuse the
        // tiles at the same positions.
        items(hourlyForecasts) { hourlyForecast ->
            Column(
                modifier = Modifier
                    .border(2.dp, accentColor, MaterialTheme.shapes.medium)
                    .padding(mediumDimension),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = hourlyForecast.time)
                WeatherAnimation(weather = hourlyForecast.weather, modifier = Modifier.size(32.dp))
                // Hourly temperatures are Celsius like the day's and are converted by the same
                // unit.
                Text(text = weatherUnit.format(hourlyForecast.temperature))
            }
        }
    }
}
