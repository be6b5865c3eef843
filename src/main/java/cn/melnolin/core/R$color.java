/*
 * Maps color resource names to int identifiers used in Android resource lookups. There are eleven
 * hues, blue through yellow, each with the ten shades 50 and 100 through 900, for 110 compile-time
 * constants. The ints identify resources and are not color values. For example, hm_red_500 is the
 * identifier 0x7f0500f9, and the color it names must be fetched through a resource lookup.
 */
package cn.melnolin.core;

/**
 * Final, holding only static constants and a private constructor, so it serves purely as a
 * namespace read as R$color.hm_blue_100, never through an instance.
 */
public final class R$color {
  /**
   * Each field is a static final int set from a literal, so javac copies the value into every
   * class that reads it. A changed value here reaches already compiled callers only when they are
   * rebuilt.
   */
  public static final int hm_blue_100 = 0x7f0500a4;

  public static final int hm_blue_200 = 0x7f0500a5;

  public static final int hm_blue_300 = 0x7f0500a6;

  public static final int hm_blue_400 = 0x7f0500a7;

  /**
   * Fields are ordered by name as text, not by shade number. "50" sorts after "400" because '5' >
   * '4', so hm_blue_50 gets 0x7f0500a8, between hm_blue_400 at 0x7f0500a7 and hm_blue_500 at
   * 0x7f0500a9.
   */
  public static final int hm_blue_50 = 0x7f0500a8;

  public static final int hm_blue_500 = 0x7f0500a9;

  public static final int hm_blue_600 = 0x7f0500aa;

  public static final int hm_blue_700 = 0x7f0500ab;

  public static final int hm_blue_800 = 0x7f0500ac;

  public static final int hm_blue_900 = 0x7f0500ad;

  /**
   * Each hue takes ten consecutive values, so brown begins right after blue ends: hm_blue_900 is
   * 0x7f0500ad and hm_brown_100 is 0x7f0500ae, which is hm_blue_100 + 10.
   */
  public static final int hm_brown_100 = 0x7f0500ae;

  public static final int hm_brown_200 = 0x7f0500af;

  public static final int hm_brown_300 = 0x7f0500b0;

  public static final int hm_brown_400 = 0x7f0500b1;

  public static final int hm_brown_50 = 0x7f0500b2;

  public static final int hm_brown_500 = 0x7f0500b3;

  public static final int hm_brown_600 = 0x7f0500b4;

  public static final int hm_brown_700 = 0x7f0500b5;

  public static final int hm_brown_800 = 0x7f0500b6;

  public static final int hm_brown_900 = 0x7f0500b7;

  public static final int hm_gray_100 = 0x7f0500b8;

  public static final int hm_gray_200 = 0x7f0500b9;

  public static final int hm_gray_300 = 0x7f0500ba;

  public static final int hm_gray_400 = 0x7f0500bb;

  public static final int hm_gray_50 = 0x7f0500bc;

  public static final int hm_gray_500 = 0x7f0500bd;

  public static final int hm_gray_600 = 0x7f0500be;

  public static final int hm_gray_700 = 0x7f0500bf;

  public static final int hm_gray_800 = 0x7f0500c0;

  public static final int hm_gray_900 = 0x7f0500c1;

  public static final int hm_green_100 = 0x7f0500c2;

  public static final int hm_green_200 = 0x7f0500c3;

  public static final int hm_green_300 = 0x7f0500c4;

  public static final int hm_green_400 = 0x7f0500c5;

  public static final int hm_green_50 = 0x7f0500c6;

  public static final int hm_green_500 = 0x7f0500c7;

  public static final int hm_green_600 = 0x7f0500c8;

  public static final int hm_green_700 = 0x7f0500c9;

  public static final int hm_green_800 = 0x7f0500ca;

  public static final int hm_green_900 = 0x7f0500cb;

  public static final int hm_indigo_100 = 0x7f0500cc;

  public static final int hm_indigo_200 = 0x7f0500cd;

  public static final int hm_indigo_300 = 0x7f0500ce;

  public static final int hm_indigo_400 = 0x7f0500cf;

  public static final int hm_indigo_50 = 0x7f0500d0;

  public static final int hm_indigo_500 = 0x7f0500d1;

  public static final int hm_indigo_600 = 0x7f0500d2;

  public static final int hm_indigo_700 = 0x7f0500d3;

  public static final int hm_indigo_800 = 0x7f0500d4;

  public static final int hm_indigo_900 = 0x7f0500d5;

  public static final int hm_orange_100 = 0x7f0500d6;

  public static final int hm_orange_200 = 0x7f0500d7;

  public static final int hm_orange_300 = 0x7f0500d8;

  public static final int hm_orange_400 = 0x7f0500d9;

  public static final int hm_orange_50 = 0x7f0500da;

  public static final int hm_orange_500 = 0x7f0500db;

  public static final int hm_orange_600 = 0x7f0500dc;

  public static final int hm_orange_700 = 0x7f0500dd;

  public static final int hm_orange_800 = 0x7f0500de;

  public static final int hm_orange_900 = 0x7f0500df;

  public static final int hm_pink_100 = 0x7f0500e0;

  public static final int hm_pink_200 = 0x7f0500e1;

  public static final int hm_pink_300 = 0x7f0500e2;

  public static final int hm_pink_400 = 0x7f0500e3;

  public static final int hm_pink_50 = 0x7f0500e4;

  public static final int hm_pink_500 = 0x7f0500e5;

  public static final int hm_pink_600 = 0x7f0500e6;

  public static final int hm_pink_700 = 0x7f0500e7;

  public static final int hm_pink_800 = 0x7f0500e8;

  public static final int hm_pink_900 = 0x7f0500e9;

  public static final int hm_purple_100 = 0x7f0500ea;

  public static final int hm_purple_200 = 0x7f0500eb;

  public static final int hm_purple_300 = 0x7f0500ec;

  public static final int hm_purple_400 = 0x7f0500ed;

  public static final int hm_purple_50 = 0x7f0500ee;

  public static final int hm_purple_500 = 0x7f0500ef;

  public static final int hm_purple_600 = 0x7f0500f0;

  public static final int hm_purple_700 = 0x7f0500f1;

  public static final int hm_purple_800 = 0x7f0500f2;

  public static final int hm_purple_900 = 0x7f0500f3;

  public static final int hm_red_100 = 0x7f0500f4;

  public static final int hm_red_200 = 0x7f0500f5;

  public static final int hm_red_300 = 0x7f0500f6;

  public static final int hm_red_400 = 0x7f0500f7;

  public static final int hm_red_50 = 0x7f0500f8;

  public static final int hm_red_500 = 0x7f0500f9;

  public static final int hm_red_600 = 0x7f0500fa;

  public static final int hm_red_700 = 0x7f0500fb;

  public static final int hm_red_800 = 0x7f0500fc;

  public static final int hm_red_900 = 0x7f0500fd;

  public static final int hm_teal_100 = 0x7f0500fe;

  public static final int hm_teal_200 = 0x7f0500ff;

  /**
   * Values carry across the low byte without a break: hm_teal_200 is 0x7f0500ff and hm_teal_300 is
   * 0x7f050100, still exactly one apart.
   */
  public static final int hm_teal_300 = 0x7f050100;

  public static final int hm_teal_400 = 0x7f050101;

  public static final int hm_teal_50 = 0x7f050102;

  public static final int hm_teal_500 = 0x7f050103;

  public static final int hm_teal_600 = 0x7f050104;

  public static final int hm_teal_700 = 0x7f050105;

  public static final int hm_teal_800 = 0x7f050106;

  public static final int hm_teal_900 = 0x7f050107;

  public static final int hm_yellow_100 = 0x7f050108;

  public static final int hm_yellow_200 = 0x7f050109;

  public static final int hm_yellow_300 = 0x7f05010a;

  public static final int hm_yellow_400 = 0x7f05010b;

  public static final int hm_yellow_50 = 0x7f05010c;

  public static final int hm_yellow_500 = 0x7f05010d;

  public static final int hm_yellow_600 = 0x7f05010e;

  public static final int hm_yellow_700 = 0x7f05010f;

  public static final int hm_yellow_800 = 0x7f050110;

  /**
   * Highest value in the table. With 0x7f0500a4 as the first, the span 0x111 - 0xa4 + 1 = 110
   * equals the number of fields, so the color ids have no gaps.
   */
  public static final int hm_yellow_900 = 0x7f050111;

  /**
   * Private and empty, so the class cannot be instantiated from outside and the compiler adds no
   * public default constructor.
   */
  private R$color() {}
}
