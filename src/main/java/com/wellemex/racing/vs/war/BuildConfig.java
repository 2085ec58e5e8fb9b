package com.wellemex.racing.vs.war;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
