/*
 * Turns on crash, error and ANR reporting according to remote feature flags, but only when the SDK
 * allows automatic app-event logging. registerFeatureListeners hands FeatureManager one toggle
 * method per report feature as a callback, and each toggle acts only on a true flag, by enabling
 * its handler. The crash toggle also enables ExceptionAnalyzer and BelveRa when CrashShield is on,
 * and ThreadCheckHandler when ThreadCheck is on, so those extras depend on crash reporting being
 * enabled first.
 */
package app.diagnostics;

import androidx.annotation.RestrictTo;

import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashreport.CrashHandler;
import app.belvera.BelveRa;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;
import com.facebook.FacebookSdk;
import com.facebook.internal.instrument.threadcheck.ThreadCheckHandler;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.ExceptionAnalyzer;

import kotlin.jvm.JvmStatic;

import androidx.annotation.NonNull;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ReportFeatureSetup {
   @NonNull
   public static final ReportFeatureSetup instance = new ReportFeatureSetup();

   @JvmStatic
   public static final void registerFeatureListeners() {
      // When auto-logging is off, no feature is checked, so none of the handlers is ever enabled
      // from here.
      if (FacebookSdk.getAutoLogAppEventsEnabled()) {
         FeatureManager.checkFeature(FeatureManager.Feature.CrashReport, ReportFeatureSetup::toggleCrashPipeline);
         FeatureManager.checkFeature(FeatureManager.Feature.ErrorReport, ReportFeatureSetup::toggleErrorPipeline);
         FeatureManager.checkFeature(FeatureManager.Feature.AnrReport, ReportFeatureSetup::toggleAnrPipeline);
      }
   }

   public static final void toggleCrashPipeline(boolean isEnabled) {
      if (isEnabled) {
         CrashHandler.Companion.enable();
         if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
            ExceptionAnalyzer.enable();
            BelveRa.enable();
         }

         if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
            ThreadCheckHandler.enable();
         }
      }
   }

   public static final void toggleErrorPipeline(boolean isEnabled) {
      if (isEnabled) {
         ErrorReportHandler.enable();
      }
   }

   public static final void toggleAnrPipeline(boolean isEnabled) {
      if (isEnabled) {
         ANRHandler.enable();
      }
   }
}
