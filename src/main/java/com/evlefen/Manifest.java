/*
 * Holds the custom permission name used for push message delivery.
 */
package com.evlefen;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.melnodex.tongban.permission.JPUSH_MESSAGE";

  }
}
