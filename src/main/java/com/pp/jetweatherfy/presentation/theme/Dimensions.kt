/*
 * Shared spacing steps for padding and gaps in the forecast layouts.
 */
package com.pp.jetweatherfy.presentation.theme

import androidx.compose.ui.unit.dp

val mediumDimension = 8.dp
val bigDimension = 16.dp
