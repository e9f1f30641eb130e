/*
 * Holds Android permission name strings as constants in a nested class.
 */
package com;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.timesmusic.ayyappansongs.permission.C2D_MESSAGE";
    public static final String WAKE_LOCK = "android.permission.WAKE_LOCK";
  }
}
