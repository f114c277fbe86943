package com.zalranor.toolboxforminecraftpe;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards process lifecycle events to MyApplication; only ON_START is acted on.
 */
public class MyApplication_LifecycleAdapter implements GeneratedAdapter {

   public final MyApplication app;

   public MyApplication_LifecycleAdapter(MyApplication myApplication) {
      this.app = myApplication;
   }

   @Override
   public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
      boolean hasLogger = logger != null;
      if (!onAny) {
         if (event == Lifecycle.Event.ON_START) {
            // Without a logger the method is called on every ON_START; with one, the logger
            // records the call so the observer method runs only once per event.
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
               this.app.onMoveToForeground();
            }
         }
      }
   }
}
