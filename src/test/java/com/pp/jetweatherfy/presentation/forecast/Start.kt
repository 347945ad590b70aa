/*
 * Launch entry for running the app on the JVM. It prints the launched activity's semantics tree to
 * standard output and asserts nothing.
 */
package com.pp.jetweatherfy.presentation.forecast

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The app's start (`mvn test -Dtest=Start`): launches the launcher activity under Robolectric and prints
// its screen. Surefire's default patterns skip it.
@RunWith(RobolectricTestRunner::class)
class Start {
    @get:Rule
    val composeRule = createAndroidComposeRule<ForecastActivity>()

    @Test
    fun start() = println(composeRule.onRoot().printToString())
}
