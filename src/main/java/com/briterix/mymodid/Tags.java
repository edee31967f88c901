package com.briterix.mymodid;

/**
 * This class is used to store constant values that are used throughout the mod.
 */
public class Tags {

  /**
   * Private constructor: this class only holds constants and is never instantiated.
   */
  private Tags() {}

  public static final String MODID = "ceurecipefix";
  public static final String VERSION = "1.0.2";
  public static final String MODNAME = "CEuRecipeFix";
}
