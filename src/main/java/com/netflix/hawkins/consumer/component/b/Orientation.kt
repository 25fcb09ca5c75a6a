/*
 * Names the two layout orientations, Vertical and Horizontal.
 */
package com.netflix.hawkins.consumer.component.b

public enum class Orientation {
  Vertical,

  Horizontal,
}
