/*
 * Fills a LocationActivity's location client and geocoder fields from two providers through
 * Dagger's MembersInjector contract. The create factory or the constructor stores the providers,
 * then injectMembers takes one value from each and assigns it through the static setters, which
 * callers can also use directly with instances they already hold.
 */
package com.pp.jetweatherfy.presentation.forecast.base;

import android.location.Geocoder;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationActivity_MembersInjector implements MembersInjector<LocationActivity> {
  private final Provider<FusedLocationProviderClient> locationProvider;

  private final Provider<Geocoder> geoCoderProvider;

  public LocationActivity_MembersInjector(
      Provider<FusedLocationProviderClient> locationProvider,
      Provider<Geocoder> geoCoderProvider) {
    this.locationProvider = locationProvider;
    this.geoCoderProvider = geoCoderProvider;
  }

  public static MembersInjector<LocationActivity> create(
      Provider<FusedLocationProviderClient> locationProvider,
      Provider<Geocoder> geoCoderProvider) {
    return new LocationActivity_MembersInjector(locationProvider, geoCoderProvider);
  }

  @Override
  public void injectMembers(LocationActivity instance) {
    // The location client is set before the geocoder, and each provider is queried once per
    // injectMembers call.
    injectLocationProvider(instance, locationProvider.get());
    injectGeoCoder(instance, geoCoderProvider.get());
  }

  public static void injectLocationProvider(LocationActivity instance,
      FusedLocationProviderClient locationProvider) {
    // This assigns the field directly, so the field must not be private.
    instance.locationProvider = locationProvider;
  }

  public static void injectGeoCoder(LocationActivity instance, Geocoder geoCoder) {
    instance.geoCoder = geoCoder;
  }
}
