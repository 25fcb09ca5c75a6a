/*
 * Declares the timer contract. Initializing the interface evaluates initialized, which calls
 * createTimers once; that builds one of each implementation and discards both.
 */
package com.netflix.mediaclient.util.e;

public abstract interface Timer
{
  public static final boolean initialized = createTimers();
  
  public static boolean createTimers()
  {
    new EnabledTimer();
    new DisabledTimer();
    return true;
  }
  
  public abstract long getElapsed();
  
  public abstract boolean isEnabled();
  
  public abstract void start();
}
