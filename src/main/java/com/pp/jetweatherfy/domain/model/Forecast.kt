/*
 * Immutable forecast data: a forecast holds days, each day holds its hours, and every value is a
 * whole number.
 */
package com.pp.jetweatherfy.domain.model

enum class Weather { Sunny, Cloudy, Rainy, Snowy }

// Temperatures are in degrees Celsius, wind speed in km/h, precipitation probability in %.
data class HourlyForecast(val time: String, val weather: Weather, val temperature: Int)

/**
 * Data-class equality decides which day the lists mark as selected, so two days with identical
 * fields would both be marked.
 */
data class DailyForecast(
    val day: String,
    val weather: Weather,
    val temperature: Int,
    val maxTemperature: Int,
    val minTemperature: Int,
    val windSpeed: Int,
    val precipitationProbability: Int,
    val hourlyForecasts: List<HourlyForecast>
)

data class Forecast(val dailyForecasts: List<DailyForecast>)
