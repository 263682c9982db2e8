/*
 * Maps the raw resource name keep to its packed Android resource ID.
 */
package com.ixtevo.librarypush;

public final class R$raw {
  public static final int keep = 0x7f0f0001;
}
