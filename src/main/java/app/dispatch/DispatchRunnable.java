/*
 * Packs a kind code, a receiver and an argument into one Runnable, so many small callbacks can
 * travel as a single type. These include React host and task continuations, web view messages,
 * keyboard animation ends, network type detection, player state and position updates, playback
 * metrics and audio route changes. run() casts receiver and argument to whatever types the
 * selected case expects, so a wrong pairing fails with ClassCastException only when the runnable
 * runs, not when it is built. The class keeps no state beyond its three fields; every case reads
 * and writes state held by its receiver. Case 28 builds and posts a new instance of kind 29 onto
 * the monitor's handler, and the default branch handles it.
 */
package app.dispatch;

import analytics.AnalyticsCollector;
import analytics.AnalyticsEventAction;
import analytics.MetricsReporter;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextWatcher;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.WindowInsetsAnimationCompat;

import app.ui.EventEmitterUtils;

import audio.AudioManagerHolder;

import audioroute.AudioRouteController;
import audioroute.AudioRouteFactory;
import audioroute.AudioRouteInfo;
import audioroute.AudioRouteState;

import checks.StateChecks;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.queue.MessageQueueThreadImpl;
import com.facebook.react.common.futures.SimpleSettableFuture;
import com.facebook.react.runtime.ReactHostImpl;

import completion.TaskCompleter;

import events.PlaybackDispatcher;

import expo.modules.audio.Metadata;

import extractor.SeekTable;
import extractor.UnseekableSeekTable;

import fonts.FontTarget;

import futures.CancelableFuture;
import futures.CancelledState;
import futures.FutureHolder;
import futures.FutureState;

import helpers.LongSparseArrayDispatcher;

import io.appmetrica.analytics.billinginterface.internal.ProductInfo;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import keyboard.KeyboardListener;

import keyboardevents.KeyboardEvent;

import media.PeriodWindow;
import media.Timeline;

import mediasource.MediaPeriodId;

import mediautil.AudioFocusHelper;
import mediautil.HandlerWrapper;
import mediautil.NetworkMonitor;
import mediautil.PlaybackLogTags;
import mediautil.PlayerHolder;
import mediautil.PlayerUpdateTask;
import mediautil.TelephonyNetworkCallback;

import metadata.MetadataConsumer;

import owners.PlayerOwner;

import player.PlaybackSnapshot;
import player.PlayerComponentListener;
import player.PlayerLock;
import player.PlayerPositionUpdater;
import player.PositionUpdate;
import player.SourceHolderSnapshot;
import player.StateTransform;
import player.TimelineSnapshot;
import player.TrackSelectionState;

import reactcontext.ReactContextCreator;

import receivers.ConnectivityReceiver;

import responses.ResponseConsumer;

import source.ProgressivePeriod;

import statusbar.StatusBarController;

import tasks.TaskCompletionListener;
import tasks.TaskResult;

import views.ViewManagerRegistry;

import viewupdates.ViewUpdate;

import webview.AppWebView;
import webview.WebViewBridge;

/** Runs one of several small callbacks; {@code kind} selects which one. */
public final class DispatchRunnable implements Runnable {
  /**
   * Selects the branch in run(): 0 to 28 each have their own case, and every other value,
   * including the 29 that case 28 posts, falls to the default branch.
   */
  public final int kind;
  /**
   * Object the selected case acts on; its required type depends on kind and is checked only by the
   * cast in run().
   */
  public final Object receiver;
  /**
   * Second input for the selected case, also cast in run(); a mismatched type surfaces only when
   * the runnable runs.
   */
  public final Object argument;

  /**
   * Parameters come in the order receiver, kind, argument, unlike the field order; case 28 builds
   * its follow-up runnable in this order.
   */
  public DispatchRunnable(Object receiver, int kind, Object argument) {
    this.kind = kind;
    this.receiver = receiver;
    this.argument = argument;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        ReactHostImpl reactHostImpl = (ReactHostImpl) receiver;
        TaskResult taskResult = (TaskResult) argument;
        AtomicInteger atomicInteger = ReactHostImpl.y;
        // A task that reaches this case must carry an error; a null error throws
        // IllegalStateException instead of being passed to g.
        Exception error = taskResult.getError();
        if (error == null) {
          throw new IllegalStateException("Required value was null.");
        }
        reactHostImpl.g(error);
        break;
      }
      case 1: {
        // Runs the callable and links its task to the completion source: an already complete task
        // is applied at once, otherwise the completer is queued as a continuation.
        final Callable callable = (Callable) receiver;
        final TaskCompleter taskCompletionSource = (TaskCompleter) argument;
        TaskCompletionListener completer = new TaskCompletionListener(taskCompletionSource, 0);
        try {
          TaskResult task = (TaskResult) callable.call();
          // The completeness check and the add to continuations both run while holding the task's
          // lock, so they cannot interleave with other code that synchronizes on that lock; the
          // inner synchronized on the same lock simply re-enters it.
          synchronized (task.lock) {
            boolean completed;
            synchronized (task.lock) {
              completed = task.complete;
            }
            if (completed) {
              completer.apply(task);
            } else {
              task.continuations.add(completer);
            }
          }
        } catch (CancellationException unused) {
          // A CancellationException thrown by the callable cancels the source, while any other
          // Exception becomes its error, so the source is settled even when no task was returned.
          taskCompletionSource.setCancelled();
        } catch (Exception e) {
          taskCompletionSource.setError(e);
        }
        break;
      }
      case 2: {
        io.appmetrica.analytics.billing.impl.j_2.a(
            (io.appmetrica.analytics.billing.impl.j_2) receiver, (ProductInfo) argument);
        break;
      }
      case 3: {
        WebViewBridge bridge = (WebViewBridge) receiver;
        String message = (String) argument;
        AppWebView webView = bridge.webView;
        // The message goes to the web view together with its URL as read at run time, not when the
        // runnable was created.
        webView.onMessage(message, webView.getUrl());
        break;
      }
      case 4: {
        io.appmetrica.analytics.idsync.impl.IdSyncReporter.a(
            (io.appmetrica.analytics.idsync.impl.IdSyncReporter) receiver,
            (io.appmetrica.analytics.idsync.impl.IdSyncResult) argument);
        break;
      }
      case 5: {
        LongSparseArrayDispatcher.deliver((ResponseConsumer) receiver, (LongSparseArray) argument);
        break;
      }
      case 6: {
        ReactContextCreator creator = (ReactContextCreator) receiver;
        TaskCompleter taskCompletionSource2 = (TaskCompleter) argument;
        ReactMarker.logMarker(ReactMarkerConstants.REACT_CONTEXT_THREAD_END);
        // Blocks until the creator is no longer destroying; the loop rechecks the flag after each
        // wake-up, so a spurious or early notify does not end the wait.
        synchronized (creator.destroyLock) {
          while (creator.destroying) {
            try {
              // Interrupts are swallowed and the wait resumes, so this thread cannot be pulled out
              // of the wait by interruption.
              creator.destroyLock.wait();
            } catch (InterruptedException unused2) {
            }
          }
        }
        // The flag is set before creation starts, and the catch block clears it again together
        // with creationThread.
        creator.startedCreatingContext = true;
        try {
          android.os.Process.setThreadPriority(-4);
          ReactMarker.logMarker(ReactMarkerConstants.VM_INIT);
          ((JavaScriptExecutorFactory) taskCompletionSource2.payload).create();
          // The throw is unconditional after create(), so every run of this case ends in the catch
          // block below and reports through the creator's exception handler.
          throw new UnsupportedOperationException(
              "ReactInstanceManager.createReactContext is unsupported. CatalystInstanceImpl has been removed.");
        } catch (Exception e2) {
          creator.startedCreatingContext = false;
          creator.creationThread = null;
          creator.exceptionHandler.handleException(e2);
          return;
        }
      }
      case 7: {
        ((ViewManagerRegistry) receiver).dispatchUpdate((ViewUpdate) argument);
        break;
      }
      case 8: {
        MessageQueueThreadImpl.a((SimpleSettableFuture) receiver, (Callable) argument);
        break;
      }
      case 9: {
        Context context = (Context) receiver;
        AudioFocusHelper audioFocusHelper = (AudioFocusHelper) argument;
        // The static holder is filled before open() runs, so by the time the helper is opened the
        // holder already refers to the system audio service.
        AudioManagerHolder.audioManager = (AudioManager) context.getSystemService("audio");
        audioFocusHelper.open();
        break;
      }
      case 10: {
        TextWatcher textWatcher = (TextWatcher) receiver;
        TextView textView = (EditText) argument;
        // A null watcher is allowed and simply leaves the text view unchanged.
        if (textWatcher != null) {
          textView.removeTextChangedListener(textWatcher);
        }
        break;
      }
      case 11: {
        KeyboardListener keyboardListener = (KeyboardListener) receiver;
        WindowInsetsAnimationCompat animation = (WindowInsetsAnimationCompat) argument;
        double height = keyboardListener.getKeyboardHeight(null);
        View view = keyboardListener.view;
        com.facebook.react.uimanager.ThemedReactContext reactContext = keyboardListener.reactContext;
        // Visibility and height are stored before the branch, so both the skipped path and the
        // reporting path leave them up to date; height is read once and reused for every event
        // below.
        keyboardListener.keyboardVisible = keyboardListener.isKeyboardVisible();
        keyboardListener.keyboardHeight = height;
        HashSet set = keyboardListener.skippedAnimations;
        // An animation listed as skipped ends silently: duration and the pending animation are
        // reset, and it is removed from the set, so each listed animation is skipped only once.
        if (set.contains(animation)) {
          keyboardListener.duration = 0;
          keyboardListener.pendingAnimation = null;
          set.remove(animation);
        } else {
          keyboardListener.finishAnimation();
          // Emits either the hide or the show event, chosen by the visibility just stored, with
          // event data built from the same height.
          EventEmitterUtils.emitDeviceEvent(reactContext, !keyboardListener.keyboardVisible ? "KeyboardController::keyboardDidHide" : "KeyboardController::keyboardDidShow", keyboardListener.createEventData(height));
          view.getId();
          // The end event carries progress 1.0 when the keyboard is visible and 0.0 when hidden,
          // and uses the duration before it is reset to 0 on the next line.
          EventEmitterUtils.setEventListener(reactContext, new KeyboardEvent(keyboardListener.surfaceId, view.getId(), KeyboardEvent.END_EVENT, height, !keyboardListener.keyboardVisible ? 0.0d : 1.0d, keyboardListener.duration, keyboardListener.eventTarget));
          keyboardListener.duration = 0;
          int[] iArr = {view.getId()};
          WritableArray createArray = Arguments.createArray();
          createArray.pushInt(iArr[0]);
          WritableMap createMap = Arguments.createMap();
          createMap.putArray("tags", createArray);
          // Reports the end of the user-driven animation with a one-element tags array holding
          // this view's id.
          EventEmitterUtils.emitDeviceEvent(reactContext, "onUserDrivenAnimationEnded", createMap);
        }
        break;
      }
      case 12: {
        ((MetadataConsumer) receiver).onMetadata((Metadata) argument);
        break;
      }
      case 13: {
        PlayerHolder playerHolder = (PlayerHolder) receiver;
        // The transformed state is stored on the holder before the thread check, so it is kept
        // even when no update task gets posted.
        Object state = playerHolder.state = ((StateTransform) argument).transform(playerHolder.state);
        PlayerUpdateTask updateTask = new PlayerUpdateTask(playerHolder, state, 1);
        HandlerWrapper handlerWrapper = (HandlerWrapper) playerHolder.handlerWrapper;
        // Only post while the handler's thread is still running.
        if (handlerWrapper.handler.getLooper().getThread().isAlive()) {
          handlerWrapper.post(updateTask);
        }
        break;
      }
      case 14: {
        NetworkMonitor networkMonitor = (NetworkMonitor) receiver;
        Context context2 = (Context) argument;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Each run registers a new receiver for connectivity changes, bound to this monitor;
        // nothing here unregisters it.
        context2.registerReceiver(new ConnectivityReceiver(1, networkMonitor), intentFilter);
        break;
      }
      case 15: {
        ConnectivityReceiver connectivityReceiver = (ConnectivityReceiver) receiver;
        Context context3 = (Context) argument;
        NetworkMonitor networkMonitor2 = (NetworkMonitor) connectivityReceiver.target;
        // Derives a network type code from the active network and passes it to the monitor; a null
        // ConnectivityManager leaves the code at 0.
        ConnectivityManager connectivityManager = (ConnectivityManager) context3.getSystemService("connectivity");
        // Network type code of the active network; stays 0 when it cannot be determined.
        int i = 0;
        if (connectivityManager != null) {
          try {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // No active network, or one that is not connected, gives code 1.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
              i = 1;
            } else {
              int type = activeNetworkInfo.getType();
              // Types 0, 4 and 5 are split by subtype: for example subtype 13 gives 5, subtype 18
              // gives 2, subtypes 1 and 2 give 3, and any subtype not listed gives 6.
              if (type == 0 || type == 4 || type == 5) {
                switch (activeNetworkInfo.getSubtype()) {
                  case 1:
                  case 2:
                    i = 3;
                    break;
                  case 3:
                  case 4:
                  case 5:
                  case 6:
                  case 7:
                  case 8:
                  case 9:
                  case 10:
                  case 11:
                  case 12:
                  case 14:
                  case 15:
                  case 17:
                    i = 4;
                    break;
                  case 13:
                    i = 5;
                    break;
                  case 18:
                    i = 2;
                    break;
                  case 20:
                    // Subtype 20 gives 9 only on SDK 29 and later; on older versions it gives 0.
                    if (Build.VERSION.SDK_INT >= 29) {
                      i = 9;
                      break;
                    } else {
                      i = 0;
                      break;
                    }
                  default:
                    i = 6;
                    break;
                }
              } else if (type == 1) {
                i = 2;
              } else if (type != 6) {
                i = type != 9 ? 8 : 7;
              } else {
                i = 5;
              }
            }
          } catch (SecurityException unused3) {
          }
        }
        // On SDK 31 and later, code 5 is not reported directly; it triggers a telephony callback
        // registration instead, and every other case reports its code at once.
        if (Build.VERSION.SDK_INT >= 31 && i == 5) {
          try {
            TelephonyManager telephonyManager = (TelephonyManager) context3.getSystemService("phone");
            // getClass() throws NullPointerException on a null TelephonyManager; as a
            // RuntimeException it falls into the catch below, which reports 5.
            telephonyManager.getClass();
            TelephonyNetworkCallback telephonyCallback = new TelephonyNetworkCallback(0, networkMonitor2);
            telephonyManager.registerTelephonyCallback((Executor) networkMonitor2.callbackExecutor, telephonyCallback);
            // The callback, built with the monitor, is registered and then unregistered straight
            // away; on this success path no type is reported here.
            telephonyManager.unregisterTelephonyCallback(telephonyCallback);
          } catch (RuntimeException unused4) {
            // Any RuntimeException while probing telephony falls back to reporting code 5.
            networkMonitor2.updateNetworkType(5);
          }
        } else {
          networkMonitor2.updateNetworkType(i);
        }
        break;
      }
      case 16: {
        FutureState future = (FutureHolder) receiver;
        Future delegate = (CancelableFuture) argument;
        // Cancellation is propagated only when the holder's value is a CancelledState;
        // cancel(false) does not ask to interrupt a running delegate.
        if (future.value instanceof CancelledState) {
          delegate.cancel(false);
        }
        break;
      }
      case 17: {
        StatusBarController statusBarController = (StatusBarController) receiver;
        String style = (String) argument;
        WindowInsetsControllerCompat insetsController = statusBarController.getInsetsController();
        if (insetsController != null) {
          // The flag passed is true only for the exact string "dark-content"; any other style
          // passes false, and a missing insets controller makes this case do nothing.
          insetsController.a.T(style.equals("dark-content"));
        }
        break;
      }
      case 18: {
        ProgressivePeriod period = (ProgressivePeriod) receiver;
        SeekTable seekTable = (SeekTable) argument;
        // With header metadata present, the period gets an unseekable table with an unset duration
        // instead of the given one.
        period.seekTable = period.headerMetadata == null ? seekTable : new UnseekableSeekTable(-9223372036854775807L);
        // Duration and seekability are still read from the given table, even when an unseekable
        // table was stored above.
        period.durationUs = seekTable.getDurationUs();
        // The period counts as live only when its length is unknown and the table's duration is
        // unset; live picks data type 7, otherwise 1.
        period.live = !period.lengthKnown && seekTable.getDurationUs() == -9223372036854775807L;
        period.dataType = period.live ? 7 : 1;
        period.listener.onSourceInfoRefreshed(period.durationUs, seekTable.isSeekable(), period.live);
        // Preparation is finished only once; later refreshes still notify the listener but skip
        // maybeFinishPrepare.
        if (!period.prepared) {
          period.maybeFinishPrepare();
          break;
        }
        break;
      }
      case 19: {
        PlayerPositionUpdater playerPositionUpdater = (PlayerPositionUpdater) receiver;
        PositionUpdate playerPositionUpdate = (PositionUpdate) argument;
        // -9223372036854775807L marks an unset time.
        long startUs = -9223372036854775807L;
        // Updates are applied only when the outstanding acks reach zero: with 3 pending, an update
        // carrying 2 leaves 1 and applies nothing, and the next update carrying 1 brings it to 0
        // and applies that update's snapshot.
        int pendingAcks = playerPositionUpdater.pendingAcks -= playerPositionUpdate.operationAcks;
        // A discontinuity is recorded even while acks are outstanding; a later one overwrites the
        // reason, so the latest reason is the one reported.
        if (playerPositionUpdate.hasDiscontinuity) {
          playerPositionUpdater.pendingDiscontinuityReason = playerPositionUpdate.discontinuityReason;
          playerPositionUpdater.hasPendingDiscontinuity = true;
        }
        if (pendingAcks == 0) {
          Timeline timeline = ((PlaybackSnapshot) playerPositionUpdate.playbackInfo).timeline;
          // Going from a non-empty timeline to an empty one resets the masking index to -1 and the
          // masking position to 0.
          if (!playerPositionUpdater.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
            playerPositionUpdater.maskingIndex = -1;
            playerPositionUpdater.maskingPositionMs = 0L;
          }
          if (!timeline.isEmpty()) {
            List asList = Arrays.asList(((TimelineSnapshot) timeline).timelines);
            // The snapshot's timelines are matched to source holders by index, so the counts must
            // be equal or checkState fails before any holder is changed.
            StateChecks.checkState(asList.size() == playerPositionUpdater.sourceHolders.size());
            for (int index = 0; index < asList.size(); index++) {
              ((SourceHolderSnapshot) playerPositionUpdater.sourceHolders.get(index)).timeline = (Timeline) asList.get(index);
            }
          }
          boolean discontinuity = false;
          long discontinuityStartUs = -9223372036854775807L;
          int discontinuityIndex = -1;
          if (playerPositionUpdater.hasPendingDiscontinuity) {
            boolean bothEmpty = ((PlaybackSnapshot) playerPositionUpdate.playbackInfo).timeline.isEmpty() && playerPositionUpdater.playbackInfo.timeline.isEmpty();
            boolean samePeriod = ((PlaybackSnapshot) playerPositionUpdate.playbackInfo).periodId.equals(playerPositionUpdater.playbackInfo.periodId);
            boolean atCurrentPosition = ((PlaybackSnapshot) playerPositionUpdate.playbackInfo).discontinuityStartPositionUs == playerPositionUpdater.playbackInfo.positionUs;
            // A discontinuity is reported unless both timelines are empty, or the period id is
            // unchanged and the discontinuity start equals the current position; for example, the
            // same period with both at 5_000_000 reports none.
            if (!(bothEmpty || samePeriod && atCurrentPosition)) {
              discontinuity = true;
            }
            if (discontinuity) {
              discontinuityIndex = playerPositionUpdater.currentIndex();
              // For an empty timeline or an ad period the raw start is used; otherwise the
              // period's offset in its window is added, so a raw start of 2_000_000 with an offset
              // of 500_000 gives 2_500_000.
              if (timeline.isEmpty() || ((PlaybackSnapshot) playerPositionUpdate.playbackInfo).periodId.isAd()) {
                PlaybackSnapshot snapshot = (PlaybackSnapshot) playerPositionUpdate.playbackInfo;
                startUs = snapshot.discontinuityStartPositionUs;
              } else {
                PlaybackSnapshot snapshot2 = (PlaybackSnapshot) playerPositionUpdate.playbackInfo;
                MediaPeriodId mediaPeriodId = snapshot2.periodId;
                long rawStartUs = snapshot2.discontinuityStartPositionUs;
                Object periodUid = mediaPeriodId.periodUid;
                PeriodWindow period = playerPositionUpdater.period;
                timeline.getPeriodByUid(periodUid, period);
                startUs = rawStartUs + period.positionInWindowUs;
              }
              discontinuityStartUs = startUs;
            }
          } else {
            discontinuity = false;
          }
          // The pending flag is cleared whether or not a discontinuity was reported; without one,
          // the start stays unset and the index stays -1 in the call below.
          playerPositionUpdater.hasPendingDiscontinuity = false;
          playerPositionUpdater.updatePlaybackInfo((PlaybackSnapshot) playerPositionUpdate.playbackInfo, 1, discontinuity, playerPositionUpdater.pendingDiscontinuityReason, discontinuityStartUs, discontinuityIndex, false);
        }
        break;
      }
      case 20: {
        ((FontTarget) receiver).onFontLoaded((Typeface) argument);
        break;
      }
      case 21: {
        MetricsReporter metricsReporter = (MetricsReporter) receiver;
        TrackChangeEvent trackChangeEvent = (TrackChangeEvent) argument;
        // Cases 21 to 25 each forward one media metrics object to the reporter's playback session,
        // using the report method that matches its type.
        metricsReporter.playbackSession.reportTrackChangeEvent(trackChangeEvent);
        break;
      }
      case 22: {
        MetricsReporter metricsReporter2 = (MetricsReporter) receiver;
        NetworkEvent networkEvent = (NetworkEvent) argument;
        metricsReporter2.playbackSession.reportNetworkEvent(networkEvent);
        break;
      }
      case 23: {
        MetricsReporter metricsReporter3 = (MetricsReporter) receiver;
        PlaybackErrorEvent playbackErrorEvent = (PlaybackErrorEvent) argument;
        metricsReporter3.playbackSession.reportPlaybackErrorEvent(playbackErrorEvent);
        break;
      }
      case 24: {
        MetricsReporter metricsReporter4 = (MetricsReporter) receiver;
        PlaybackMetrics playbackMetrics = (PlaybackMetrics) argument;
        metricsReporter4.playbackSession.reportPlaybackMetrics(playbackMetrics);
        break;
      }
      case 25: {
        MetricsReporter metricsReporter5 = (MetricsReporter) receiver;
        PlaybackStateEvent playbackStateEvent = (PlaybackStateEvent) argument;
        metricsReporter5.playbackSession.reportPlaybackStateEvent(playbackStateEvent);
        break;
      }
      case 26: {
        PlaybackDispatcher playbackDispatcher = (PlaybackDispatcher) receiver;
        // Empty block: only makes the lock's latest state visible to this thread.
        synchronized ((PlayerLock) argument) {
        }
        PlayerComponentListener componentListener = (PlayerComponentListener) playbackDispatcher.callback;
        String str3 = PlaybackLogTags.TAG;
        AnalyticsCollector collector = componentListener.player.analyticsCollector;
        // Sends analytics event 1013 stamped with the event time for the period the collector is
        // currently reading.
        collector.sendEvent(collector.createEventTime((MediaPeriodId) collector.periodTracker.readingPeriodId), 1013, new AnalyticsEventAction(27));
        break;
      }
      case 27: {
        PlaybackDispatcher playbackDispatcher2 = (PlaybackDispatcher) receiver;
        TrackSelectionState trackSelectionState = (TrackSelectionState) argument;
        PlayerComponentListener componentListener2 = (PlayerComponentListener) playbackDispatcher2.callback;
        String str4 = PlaybackLogTags.TAG;
        // Delivers the track selection state to the player's listener collection through the
        // static helper.
        PlaybackDispatcher.notifyListener(componentListener2.player.listeners, trackSelectionState);
        break;
      }
      case 28: {
        AudioRouteMonitor audioRouteMonitor = (AudioRouteMonitor) receiver;
        AudioDeviceInfo routedDevice = ((AudioRouting) argument).getRoutedDevice();
        // Only a non-null routed device is handled; it is posted to the monitor's handler as a
        // kind 29 runnable, which the default branch processes.
        if (routedDevice != null) {
          ((Handler) audioRouteMonitor.handler).post(new DispatchRunnable(audioRouteMonitor, 29, routedDevice));
        }
        break;
      }
      // Handles kind 29 and any other kind without its own case, treating receiver and argument as
      // a route monitor and a device.
      default: {
        AudioRouteMonitor audioRouteMonitor2 = (AudioRouteMonitor) receiver;
        AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) argument;
        AudioRouteState routeState = (AudioRouteState) audioRouteMonitor2.routeState;
        if (routeState != null) {
          AudioRouteInfo audioRouteInfo = ((AudioRouteController) ((PlayerOwner) audioRouteMonitor2.owner).controller).routeInfo;
          // The route changes only when route state and route info both exist and the device
          // differs from the one stored, so a repeated device triggers no onRouteChanged call.
          if (audioRouteInfo != null && !audioDeviceInfo.equals(audioRouteInfo.routedDevice)) {
            audioRouteInfo.routedDevice = audioDeviceInfo;
            audioRouteInfo.onRouteChanged(AudioRouteFactory.create(audioRouteInfo.context, audioRouteInfo.audioAttributes, audioDeviceInfo));
          }
        }
        break;
      }
    }
  }
}
