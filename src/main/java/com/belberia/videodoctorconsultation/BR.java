/*
 * Integer ids for the data-binding variables; DataBinderMapperImpl maps these same numbers back to
 * their names.
 */
package com.belberia.videodoctorconsultation;

public class BR {
  public static final int _all = 0;

  public static final int clickHandlers = 1;

  public static final int viewModel = 2;
}
