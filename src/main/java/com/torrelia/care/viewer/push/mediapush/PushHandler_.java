/*
 * Subclass of PushHandler, reached only through the two getInstance_ factories. getGifImageUrl and
 * sendNotification return at once after queueing the superclass implementation on
 * BackgroundExecutor, so callers never see its result or its exceptions directly. A Throwable
 * raised in the task goes to the default uncaught-exception handler on the worker thread. rebind
 * swaps the stored context for later use.
 */
package com.torrelia.care.viewer.push.mediapush;

import android.content.Context;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Subclass that moves the two overridden calls off the caller's thread by submitting them to
 * BackgroundExecutor.
 */
public final class PushHandler_
  extends PushHandler
{
  private Context context_;
  private Object rootFragment_;
  
  private PushHandler_(Context context)
  {
    this.context_ = context;
    init_();
  }
  
  /**
   * Builds a fresh instance on every call; nothing is cached or shared between callers.
   */
  public static PushHandler_ getInstance_(Context context)
  {
    return new PushHandler_(context);
  }
  
  @Override
  public void getGifImageUrl(final boolean clickPush)
  {
    // The task is created with zero delay, so it starts as soon as the executor runs it; clickPush
    // is captured as final for the anonymous task.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      @Override
      public void execute()
      {
        try
        {
          PushHandler_.super.getGifImageUrl(clickPush);
          return;
        }
        catch (Throwable throwable)
        {
          // Forwards the failure to the default uncaught-exception handler instead of letting it
          // vanish inside the executor.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
      }
    });
  }
  
  /**
   * Replaces the context on an existing instance and repeats the same initialisation the
   * constructors run.
   */
  public void rebind(Context context)
  {
    this.context_ = context;
    init_();
  }
  
  @Override
  public void sendNotification()
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      @Override
      public void execute()
      {
        try
        {
          PushHandler_.super.sendNotification();
          return;
        }
        catch (Throwable throwable)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
      }
    });
  }
  
  public static PushHandler_ getInstance_(Context context, Object rootFragment)
  {
    return new PushHandler_(context, rootFragment);
  }
  
  private PushHandler_(Context context, Object rootFragment)
  {
    this.context_ = context;
    this.rootFragment_ = rootFragment;
    init_();
  }
  
  private void init_() {}
}
