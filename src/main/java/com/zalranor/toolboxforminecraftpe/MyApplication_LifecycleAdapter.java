package com.zalranor.toolboxforminecraftpe;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import java.util.Map;

/**
 * Forwards process lifecycle events to MyApplication; only ON_START is acted on.
 */
public class MyApplication_LifecycleAdapter implements GeneratedAdapter {

   public final MyApplication app;

   public MyApplication_LifecycleAdapter(MyApplication myApplication) {
      this.app = myApplication;
   }

   @Override
   public final void a(Lifecycle.Event event, boolean z, MethodCallsLogger logger) {
      boolean z2 = logger != null;
      if (!z) {
         if (event == Lifecycle.Event.ON_START) {
            boolean wasCalled = false;
            // Without a logger the method is called on every ON_START.
            if (z2) {
               // Record the call so the observer method runs only once per event
               Integer mask = (Integer) ((Map) logger.b).get("onMoveToForeground");
               int intValue = mask != null ? mask : 0;
               // Bit 1 marks an earlier call: stored mask 0 → call and store 1; stored mask 1 →
               // skip.
               wasCalled = (intValue & 1) != 0;
               ((Map) logger.b).put("onMoveToForeground", intValue | 1);
            }
            if (!wasCalled) {
               this.app.onMoveToForeground();
            }
         }
      }
   }
}
