/*
 * Holds the single int identifier of the drawable resource ic_back_with_black.
 */
package cn.melnolin.core;

public final class R$drawable {
  public static final int ic_back_with_black = 0x7f0700f9;

  private R$drawable() {}
}
