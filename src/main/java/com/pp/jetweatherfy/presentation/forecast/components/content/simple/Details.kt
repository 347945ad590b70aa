/*
 * Renders the detail panel for one selected day's forecast as a centred column with three parts: a
 * weather animation and text description, the current temperature with its max and min in the
 * chosen unit, and a row with wind speed and precipitation probability. Details is the public
 * entry point. It calls the private Description and ExtraInformation in that order, and each reads
 * its fields from the same DailyForecast.
 */
package com.pp.jetweatherfy.presentation.forecast.components.content.simple

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.pp.jetweatherfy.domain.model.DailyForecast
import com.pp.jetweatherfy.presentation.R
import com.pp.jetweatherfy.presentation.forecast.components.utils.WeatherAnimation
import com.pp.jetweatherfy.presentation.forecast.components.utils.WeatherTemperature
import com.pp.jetweatherfy.presentation.forecast.components.utils.WeatherWindAndPrecipitation
import com.pp.jetweatherfy.presentation.forecast.state.WeatherUnit
import com.pp.jetweatherfy.presentation.theme.mediumDimension
import com.pp.jetweatherfy.presentation.utils.getWeatherResources

@Composable
fun Details(
    modifier: Modifier = Modifier,
    selectedDailyForecast: DailyForecast,
    weatherUnit: WeatherUnit
) {

    // The caller's modifier comes first in the chain, so fillMaxWidth and wrapContentHeight are
    // added after anything it already sets.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Description(dailyForecast = selectedDailyForecast)

        WeatherTemperature(
            temperature = selectedDailyForecast.temperature,
            maxTemperature = selectedDailyForecast.maxTemperature,
            minTemperature = selectedDailyForecast.minTemperature,
            weatherUnit = weatherUnit
        )

        ExtraInformation(dailyForecast = selectedDailyForecast)
    }
}

@Composable
private fun Description(dailyForecast: DailyForecast) {
    // The animation and the description string both come from the same weather value, so they
    // describe the same weather.
    val weatherResource = getWeatherResources(weather = dailyForecast.weather)

    // Description has no container of its own, so the animation and the text stack as separate
    // children inside the calling Column.
    WeatherAnimation(weather = dailyForecast.weather)

    Text(
        text = stringResource(id = weatherResource.description),
        style = MaterialTheme.typography.subtitle1
    )
}

@Composable
private fun ExtraInformation(dailyForecast: DailyForecast) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(mediumDimension),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The km/h suffix is fixed text, and weatherUnit is passed only to the temperature.
        WeatherWindAndPrecipitation(
            info = "${dailyForecast.windSpeed} km/h",
            painter = painterResource(id = R.drawable.ic_wind),
            description = stringResource(id = R.string.wind),
        )

        // The probability is printed as-is with a percent sign, so a value of 40 shows as "40 %".
        WeatherWindAndPrecipitation(
            info = "${dailyForecast.precipitationProbability} %",
            painter = painterResource(id = R.drawable.ic_drop),
            description = stringResource(id = R.string.precipitation_probability),
        )
    }
}
