/*
 * Holds the int identifiers of the two view ids toolbar and toolbarTitleTv.
 */
package cn.melnolin.core;

public final class R$id {
  public static final int toolbar = 0x7f080352;

  public static final int toolbarTitleTv = 0x7f080353;

  private R$id() {}
}
