/*
 * Holds the integer resource identifier for one style as a constant.
 */
package com.just.agentweb;

public final class R$style {
  public static final int actionActivity = 2131755722;

  private R$style() {
  }
}
