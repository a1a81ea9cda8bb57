package com.google.android.play.corecommon;

public final class R {

  private R() {}

  /** Style resource identifiers. */
  public static final class style {
    public static final int Theme_PlayCore_Transparent = 2132083605;

    private style() {}
  }
}
