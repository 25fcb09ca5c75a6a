/*
 * Timer that reports itself disabled, returns -1 as elapsed time and ignores start.
 */
package com.netflix.mediaclient.util.e;

class DisabledTimer
  implements Timer
{
  @Override
  public long getElapsed()
  {
    return -1L;
  }
  
  @Override
  public boolean isEnabled()
  {
    return false;
  }
  
  @Override
  public void start() {}
}
