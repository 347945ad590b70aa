/*
 * Declares the hook a component calls to fill a LocationActivity's fields.
 */
package com.pp.jetweatherfy.presentation.forecast.base;

public interface LocationActivity_GeneratedInjector {
  void injectLocationActivity(LocationActivity locationActivity);
}
