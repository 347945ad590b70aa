/*
 * Shows a forecast, read once from a bundled JSON resource, in either a simple or a detailed view.
 * onCreate parses the data and picks the temperature unit from the locale's country. It then
 * composes both views stacked in one Box. The views share two pieces of Compose state: the
 * selected day and whether the detailed view is active. Either view can change the day, only the
 * simple view can open the detailed one, and the back button closes it.
 */
package com.pp.jetweatherfy.presentation.forecast

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.pp.jetweatherfy.domain.model.DailyForecast
import com.pp.jetweatherfy.domain.model.Forecast
import com.pp.jetweatherfy.domain.model.HourlyForecast
import com.pp.jetweatherfy.domain.model.Weather
import com.pp.jetweatherfy.presentation.R
import com.pp.jetweatherfy.presentation.forecast.base.LocationActivity
import com.pp.jetweatherfy.presentation.forecast.components.content.detailed.ForecastDetailedView
import com.pp.jetweatherfy.presentation.forecast.components.content.simple.ForecastSimpleView
import com.pp.jetweatherfy.presentation.forecast.state.WeatherUnit
import org.json.JSONArray
import org.json.JSONObject

class ForecastActivity : LocationActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parsing runs on the main thread at every onCreate, so a recreated activity reads the
        // file again.
        val forecast = readForecast()
        // Only the country matters: en-US gives IMPERIAL, while en-GB or any other country gives
        // METRIC.
        val weatherUnit = if (resources.configuration.locales[0].country == "US") WeatherUnit.IMPERIAL else WeatherUnit.METRIC

        setContent {
            // Starts on the first day, and an empty day list makes first() throw
            // NoSuchElementException. Plain remember lasts only as long as the composition, so a
            // recreated activity starts again on day one in the simple view.
            var selectedDailyForecast by remember { mutableStateOf(forecast.dailyForecasts.first()) }
            var isDetailed by remember { mutableStateOf(false) }
            // Enabled only while the detailed view is active; otherwise back falls through to the
            // activity's default handling.
            BackHandler(enabled = isDetailed) { isDetailed = false }

            MaterialTheme {
                Box {
                    ForecastSimpleView(
                        isActive = !isDetailed,
                        forecast = forecast,
                        selectedDailyForecast = selectedDailyForecast,
                        weatherUnit = weatherUnit,
                        onSeeMoreClick = { isDetailed = true },
                        onDailyForecastSelected = { selectedDailyForecast = it }
                    )
                    ForecastDetailedView(
                        isActive = isDetailed,
                        forecast = forecast,
                        selectedDailyForecast = selectedDailyForecast,
                        weatherUnit = weatherUnit,
                        onDailyForecastSelected = { selectedDailyForecast = it }
                    )
                }
            }
        }
    }

    // The data file stands in for a weather service.
    private fun readForecast() = Forecast(
        JSONArray(resources.openRawResource(R.raw.forecast).bufferedReader().readText()).mapObjects { day ->
            DailyForecast(
                day.getString("day"), weatherOf(day), day.getInt("temperature"), day.getInt("maxTemperature"),
                day.getInt("minTemperature"), day.getInt("windSpeed"), day.getInt("precipitationProbability"),
                day.getJSONArray("hourlyForecasts").mapObjects { HourlyForecast(it.getString("time"), weatherOf(it), it.getInt("temperature")) }
            )
        }
    )

    /**
     * Maps each element by index, and getJSONObject throws JSONException if an element is not an
     * object.
     */
    private fun <T> JSONArray.mapObjects(transform: (JSONObject) -> T) = (0 until length()).map { transform(getJSONObject(it)) }

    /**
     * valueOf is case-sensitive and throws IllegalArgumentException for any name outside Weather,
     * such as "sunny".
     */
    private fun weatherOf(json: JSONObject) = Weather.valueOf(json.getString("weather"))
}
