/*
 * Small weather widgets used by the forecast layouts: a picture for a Weather value, a temperature
 * block, and an icon-with-caption row. Each takes its data as arguments and keeps no state.
 */
package com.pp.jetweatherfy.presentation.forecast.components.utils

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.pp.jetweatherfy.domain.model.Weather
import com.pp.jetweatherfy.presentation.forecast.state.WeatherUnit
import com.pp.jetweatherfy.presentation.theme.mediumDimension
import com.pp.jetweatherfy.presentation.utils.getWeatherResources

// There is no animation art: the weather's picture stands still.
@Composable
fun WeatherAnimation(weather: Weather, modifier: Modifier = Modifier) {
    // The drawable comes from getWeatherResources, so each Weather value maps to exactly one
    // picture.
    Image(
        painter = painterResource(id = getWeatherResources(weather = weather).image),
        contentDescription = null,
        modifier = modifier
    )
}

@Composable
fun WeatherTemperature(temperature: Int, maxTemperature: Int, minTemperature: Int, weatherUnit: WeatherUnit) {
    // Emits two Texts with no container of its own, so the caller's Column or Row decides how they
    // are laid out.
    Text(text = weatherUnit.format(temperature), style = MaterialTheme.typography.h3)
    Text(text = "${weatherUnit.format(maxTemperature)} / ${weatherUnit.format(minTemperature)}")
}

@Composable
fun WeatherWindAndPrecipitation(info: String, painter: Painter, description: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(mediumDimension),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painter, contentDescription = null)
        Column {
            // The info sits above, and the description below it in the smaller caption style.
            Text(text = info)
            Text(text = description, style = MaterialTheme.typography.caption)
        }
    }
}
