/*
 * Gives location-aware activities a fused location provider and a geocoder, which
 * LocationComponent sets at the start of onCreate.
 */
package com.pp.jetweatherfy.presentation.forecast.base

import android.location.Geocoder
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

abstract class LocationActivity : ComponentActivity() {
    lateinit var locationProvider: FusedLocationProviderClient
    lateinit var geoCoder: Geocoder

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate sets both fields before any subclass code after its own
        // super call. Reading them earlier throws UninitializedPropertyAccessException.
        LocationComponent().injectLocationActivity(this)
        super.onCreate(savedInstanceState)
    }
}

// Its providers create the location services anew at each call.
class LocationComponent : LocationActivity_GeneratedInjector {
    override fun injectLocationActivity(locationActivity: LocationActivity) =
        LocationActivity_MembersInjector.create(
            { LocationServices.getFusedLocationProviderClient(locationActivity) },
            { Geocoder(locationActivity) }
        ).injectMembers(locationActivity)
}
