/*
 * An ad callback whose dismissal and failure handlers do nothing.
 */
package com.zalranor.toolboxforminecraftpe;

public final class EmptyAdCallback implements MyApplication.AdCallback {

   @Override
   public final void onFailure() {
   }

   @Override
   public final void onDismissed() {
   }
}
