/*
 * Robolectric UI tests that launch ForecastActivity with its bundled data and check the texts on
 * screen. Each test gets a fresh activity from the compose rule, so it begins on the first day in
 * the simple view. The @Config qualifiers change the locale or the screen height.
 */
package com.pp.jetweatherfy.presentation.forecast

import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.pp.jetweatherfy.presentation.forecast.base.LocationComponent
import org.junit.Assert.assertNotSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Values from res/raw/forecast.json, in °F under Robolectric's default locale, en-US.
@RunWith(RobolectricTestRunner::class)
class ForecastActivityTest {
    @get:Rule
    val composeRule = createAndroidComposeRule<ForecastActivity>()

    /**
     * Checks each text in turn and stops at the first one that is missing.
     */
    private fun assertShown(vararg texts: String) = texts.forEach { composeRule.onNodeWithText(it).assertExists() }

    @Test
    fun startShowsTheFirstDay() {
        composeRule.onNodeWithText("Monday").assertIsSelected()
        // Monday's 24, 27 and 15 °C read 75°F and 81°F / 59°F; for example, 24 × 9 / 5 + 32 =
        // 75.2, rounded to 75.
        assertShown("Sunny", "75°F", "81°F / 59°F", "8 km/h", "5 %")
    }

    @Test
    fun simpleViewFollowsTheSelectedDay() {
        // The click goes through onDailyForecastSelected into the activity's shared selection
        // state.
        composeRule.onNodeWithText("Tuesday").performClick()
        assertShown("Rainy", "61°F", "64°F / 52°F", "21 km/h", "80 %")
        composeRule.onNodeWithText("Sunny").assertDoesNotExist()
    }

    @Test
    @Config(qualifiers = "h720dp") // a phone's height: the daily list shows below the details
    fun seeMoreOpensTheDetailedViewAndBackClosesIt() {
        composeRule.onNodeWithText("See more").performClick()
        composeRule.onNodeWithText("Wednesday").performClick()
        assertShown("Cloudy", "54°F", "15 km/h", "30 %")
        composeRule.onNodeWithText("See more").assertDoesNotExist()
        // Back must be pressed on the UI thread, where it reaches the BackHandler that is enabled
        // while the detailed view is active.
        composeRule.runOnUiThread { composeRule.activity.onBackPressedDispatcher.onBackPressed() }
        // Cloudy still shows because the selected day outlives the switch back to the simple view.
        assertShown("See more", "Cloudy")
        composeRule.onNodeWithText("Wednesday").assertDoesNotExist()
    }

    @Test
    @Config(qualifiers = "en-rUS")
    fun temperatureReadsInFahrenheitInTheUnitedStates() = assertShown("75°F")

    @Test
    @Config(qualifiers = "en-rGB")
    fun temperatureReadsInCelsiusElsewhere() = assertShown("24°C", "27°C / 15°C")

    @Test
    fun locationServicesAreInjectedAnewAtEachInjection() {
        val activity = composeRule.activity
        val locationProvider = activity.locationProvider
        val geoCoder = activity.geoCoder
        // The activity already injected once in onCreate; this second injection must replace both
        // fields with new objects.
        LocationComponent().injectLocationActivity(activity)
        assertNotSame(locationProvider, activity.locationProvider)
        assertNotSame(geoCoder, activity.geoCoder)
    }
}
