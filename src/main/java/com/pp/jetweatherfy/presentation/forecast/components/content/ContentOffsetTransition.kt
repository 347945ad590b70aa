/*
 * Animates a horizontal offset that slides content on and off screen as a Boolean transition
 * flips.
 */
package com.pp.jetweatherfy.presentation.forecast.components.content

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// A tile's offset: zero while active, else a screen's width to the left (or right, with toRight).
@Composable
fun Transition<Boolean>.contentOffsetTransition(
    baseDuration: Int = 0,
    toRight: Boolean = false,
    startDelayMillis: Int = 0
): State<Dp> {
    // Read from the configuration, so on a 360 dp wide screen an inactive tile rests at -360 dp.
    val width = LocalConfiguration.current.screenWidthDp.dp
    return animateDp(
        transitionSpec = { tween(durationMillis = 300 + baseDuration, delayMillis = startDelayMillis) },
        label = ""
    ) { active ->
        if (active) 0.dp else if (toRight) width else -width
    }
}
