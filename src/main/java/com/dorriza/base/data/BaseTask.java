/*
 * Base for background jobs. The constructor copies the app's executor and disk cache into
 * protected fields, and subclasses put their work in run.
 */
package com.dorriza.base.data;

import com.dorriza.base.AppExecutor;
import com.dorriza.base.BaseApp;
import com.dorriza.base.util.DiskCacheHelper;

public abstract class BaseTask {

  protected final AppExecutor appExecutor;
  protected final DiskCacheHelper diskCache;

  public BaseTask(BaseApp application){
    appExecutor = application.getAppExecutor();
    diskCache = application.getDiskCache();
  }


  public abstract void run();

}
