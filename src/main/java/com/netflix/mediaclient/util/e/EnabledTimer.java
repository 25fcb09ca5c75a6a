/*
 * Timer that reports itself enabled, yet always returns 0 elapsed and ignores start.
 */
package com.netflix.mediaclient.util.e;

class EnabledTimer
  implements Timer
{
  @Override
  public long getElapsed()
  {
    return 0L;
  }
  
  @Override
  public boolean isEnabled()
  {
    return true;
  }
  
  @Override
  public void start() {}
}
