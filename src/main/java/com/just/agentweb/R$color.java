/*
 * Holds integer resource identifiers for three colors as constants, in a non-instantiable class.
 */
package com.just.agentweb;

public final class R$color {
  public static final int black = 2131034147;

  public static final int select_color = 2131034543;

  public static final int white = 2131034646;

  private R$color() {
  }
}
