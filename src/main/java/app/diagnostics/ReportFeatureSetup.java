package app.diagnostics;

import androidx.annotation.RestrictTo;

import app.anr.AnrTracker;
import app.crash.CrashDiagnostics;
import app.belvera.BelveRa;
import app.error.LocalSoundAction;
import app.sdk.SdkConfig;
import app.threadcheck.ThreadCheck;

import com.facebook.internal.FeatureManager;

import kotlin.jvm.JvmStatic;

import androidx.annotation.NonNull;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ReportFeatureSetup {
   @NonNull
   public static final ReportFeatureSetup instance = new ReportFeatureSetup();

   @JvmStatic
   public static final void registerFeatureListeners() {
      // When SdkConfig is disabled no callback is registered, so none of the pipelines below can
      // start.
      if (SdkConfig.isEnabled()) {
         FeatureManager.checkFeature(FeatureManager.Feature.CrashReport, ReportFeatureSetup::toggleCrashPipeline);
         FeatureManager.checkFeature(FeatureManager.Feature.ErrorReport, ReportFeatureSetup::toggleErrorPipeline);
         FeatureManager.checkFeature(FeatureManager.Feature.AnrReport, ReportFeatureSetup::toggleAnrPipeline);
      }
   }

   public static final void toggleCrashPipeline(boolean isEnabled) {
      // A false flag does nothing, and no method here turns a pipeline off once it is on.
      if (isEnabled) {
         CrashDiagnostics.Companion.enable();
         // CrashShield and ThreadCheck are checked only after the crash pipeline is enabled, never
         // on their own.
         if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
            CrashMonitor.enable();
            BelveRa.enable();
         }

         if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
            ThreadCheck.enable();
         }
      }
   }

   public static final void toggleErrorPipeline(boolean isEnabled) {
      if (isEnabled) {
         LocalSoundAction.enable();
      }
   }

   public static final void toggleAnrPipeline(boolean isEnabled) {
      if (isEnabled) {
         AnrTracker.enable();
      }
   }
}
