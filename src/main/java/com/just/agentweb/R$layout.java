/*
 * Holds the integer resource identifier for one layout as a constant.
 */
package com.just.agentweb;

public final class R$layout {
  public static final int agentweb_error_page = 2131427420;

  private R$layout() {
  }
}
