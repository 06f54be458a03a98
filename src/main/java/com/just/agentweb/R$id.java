/*
 * Holds integer resource identifiers for four view ids as constants; the private constructor keeps
 * the class from being instantiated.
 */
package com.just.agentweb;

public final class R$id {
  public static final int agentweb_webview_id = 2131230813;

  public static final int mainframe_error_container_id = 2131232012;

  public static final int mainframe_error_viewsub_id = 2131232013;

  public static final int web_parent_layout_id = 2131233022;

  private R$id() {
  }
}
