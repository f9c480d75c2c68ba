/*
 * Defers one of several kinds of work behind a single Runnable. The int kind chosen at
 * construction selects a branch in run(), and the four Object fields carry that branch's inputs,
 * cast back to their real types only when run() executes. The branches cover showing date and time
 * pickers, auto-clicking a year in a picker dialog, dispatching events, and running media session
 * tasks. They also finish controller connections, rebuild a legacy session queue, and forward
 * image store and plugin reporting calls. The fields are final and set once, so a run uses exactly
 * what the creator passed, and a slot filled with the wrong type fails on its cast inside run().
 */
package app.dispatch2;

import app.mediacommon.MediaEntry;
import app.mediacommon.MediaMetadataInfo;
import app.mediacommon.PlayerCommandSet;

import app.media.CallbackUtil;
import app.media.ConnectionFuture;
import app.media.ConnectionHandle;
import app.media.ConnectionRequest;
import app.media.ConnectionResult;
import app.media.ConnectionState;
import app.media.ControllerCallback;
import app.media.ControllerDetails;
import app.media.ControllerKey;
import app.media.LegacySessionAdapter;
import app.media.LocalControllerCallback;
import app.media.MediaConversions;
import app.media.PlayerCommandTask;
import app.media.PlayerState;
import app.media.PlayerWrapper;
import app.media.QueueUpdater;
import app.media.RemoteControllerCallback;
import app.media.SequenceTracker;
import app.media.SessionCallbackInvoker;
import app.media.SessionCommandSet;
import app.media.SessionImpl;
import app.media.SessionServiceBinder;
import app.media.SessionStub;
import app.media.SessionTask;
import app.media.SessionTokenData;
import app.media.SessionTokenInfo;
import app.media.StateBinder;

import app.picker.MaterialPickerDialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.LifecycleBoundObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataObserver;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.camera.ImageStoreManager;
import com.facebook.react.uimanager.y_2;
import com.reactcommunity.rndatetimepicker.DatePickerModule;
import com.reactcommunity.rndatetimepicker.MaterialDatePickerModule;
import com.reactcommunity.rndatetimepicker.MaterialTimePickerModule;
import com.reactcommunity.rndatetimepicker.TimePickerModule;

import io.appmetrica.analytics.impl.PluginReporter;
import io.appmetrica.analytics.impl.PluginErrorReporter;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.collect.ItemList;

import app.fragment.BaseDialogFragment;
import app.fragment.PickerFragmentHost;
import app.fragment.PickerFragmentManager;

import app.concurrent.CancelableFuture;
import app.concurrent.FutureHolder;
import app.concurrent.FutureState;

import app.bridge.EventSource;
import app.collection.SafeIterator;
import app.compat.MediaDescriptionInfo;
import app.compat.MetadataKeys;
import app.compat.QueueItemInfo;
import app.compat.SessionCompatImpl;
import app.dispatch.MultiHolder;
import app.events.EventCallback;
import app.events.EventDispatcher;
import app.events.EventPayload;
import app.lifecycle.LifecycleHost;
import safearea.TaskRunnable;
import app.datetime.ClassReference;
import app.util.AudioFocusHelper;
import app.util.LogUtil;
import app.util.ResultConsumer;

public final class DispatchRunnable implements Runnable {
   
   /**
    * Receiver of the work in most branches; its cast type depends on kind, e.g. a picker module
    * for kinds 0 and 4 but a fragment host for kinds 1 and 2.
    */
   public final Object target;
   
   /**
    * First input of the selected branch; for kinds 1 and 2 it holds the picker module itself
    * rather than an argument.
    */
   public final Object firstArg;
   
   /**
    * Second input; holds the ReadableMap options for the picker kinds 0, 1, 2 and 4.
    */
   public final Object secondArg;
   
   /**
    * Third input; holds the Promise for the picker kinds, and a callback, flag, handle or result
    * holder for the others.
    */
   public final Object thirdArg;
   /**
    * Selects the branch in run(); values 0 to 16 have their own cases and any other value falls to
    * the plugin error reporting branch.
    */
   public final int kind;

   /**
    * Values are stored slot by slot exactly as given, so each caller must place every value in the
    * slot that the run() branch for its kind casts.
    */
   public DispatchRunnable(Object target, Object firstArg, Object secondArg, Object thirdArg, int kind) {
      this.kind = kind;
      this.target = target;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
   }

   /**
    * Fixes kind to 7; the name, extras and connection handle go into the slots case 7 reads, and
    * the binder becomes the target whose executor runs the task.
    */
   public DispatchRunnable(SessionServiceBinder binder, ControllerKey key, String name, Bundle extras, ConnectionHandle handle) {
      this.kind = 7;
      this.target = binder;
      this.firstArg = name;
      this.secondArg = extras;
      this.thirdArg = handle;
   }

   /**
    * Fixes kind to 3 for the year auto-click; the dialog, selected date holder, LiveData and
    * lifecycle owner go into the slots case 3 reads.
    */
   public DispatchRunnable(MaterialPickerDialog dialog, ClassReference selection, ViewFinder finder, LiveData liveData, LifecycleHost owner) {
      this.kind = 3;
      this.target = dialog;
      this.firstArg = selection;
      this.secondArg = liveData;
      this.thirdArg = owner;
   }

   /**
    * Suits kinds 1 and 2: the host goes into target and the module into firstArg, matching the
    * argument order those cases pass on. Kinds 0 and 4 expect the module in target instead, so
    * they take the general constructor's layout.
    */
   public DispatchRunnable(ReadableMap map, Promise promise, PickerFragmentHost host, ReactContextBaseJavaModule module, int kind) {
      this.kind = kind;
      this.secondArg = map;
      this.thirdArg = promise;
      this.target = host;
      this.firstArg = module;
   }

   /**
    * Fixes kind to 14, whose branch throws before reading any of the stored values.
    */
   public DispatchRunnable(com.facebook.react.devsupport.g_2 devSupport, String message, Double first, Double second, Boolean flag) {
      this.kind = 14;
      this.target = message;
      this.firstArg = first;
      this.secondArg = second;
      this.thirdArg = flag;
   }

   @Override
   public final void run() {
      // Each case casts the fields back to the types its creator stored; a non-null value of the
      // wrong type surfaces here as a ClassCastException.
      switch (this.kind) {
         case 0: {
                  DatePickerModule module = (DatePickerModule)this.target;
                  // The module's static entry point receives the module, fragment manager, options
                  // map and promise in that order.
                  DatePickerModule.a(module, (PickerFragmentManager)this.firstArg, (ReadableMap)this.secondArg, (Promise)this.thirdArg);
                  break;
         }
         case 1:
                  // Kinds 1 and 2 pass the map and promise first, then the host and module,
                  // matching the layout of the ReadableMap constructor.
                  MaterialDatePickerModule.a((ReadableMap)this.secondArg, (Promise)this.thirdArg, (PickerFragmentHost)this.target, (MaterialDatePickerModule)this.firstArg);
                  break;
         case 2:
                  MaterialTimePickerModule.a((ReadableMap)this.secondArg, (Promise)this.thirdArg, (PickerFragmentHost)this.target, (MaterialTimePickerModule)this.firstArg);
                  break;
         case 3: {
                  BaseDialogFragment fragment = (MaterialPickerDialog)this.target;
                  ClassReference selection = (ClassReference)this.firstArg;
                  LiveData liveData = (LiveData)this.secondArg;
                  LifecycleHost owner = (LifecycleHost)this.thirdArg;
                  // If the dialog, its window or its decor view is missing, the branch ends
                  // without doing anything.
                  Dialog dialog = fragment.dialog;
                  if (dialog != null) {
                     Window window = dialog.getWindow();
                     if (window != null) {
                        View decorView = window.getDecorView();
                        if (decorView != null) {
                           // Clicks the entry showing the selected year; without one, the owner's observers are removed.
                           String year = String.valueOf(((Calendar)selection.value).get(Calendar.YEAR));
                           // The year is matched as the plain text that String.valueOf gives for
                           // Calendar.YEAR, with no padding or digit grouping.
                           View view = ViewFinder.findView(decorView, new TextMatcher(year, 0));
                           if (view == null) {
                              liveData.getClass();
                              LiveData.a("removeObservers");
                              Iterator iterator = liveData.b.iterator();
                              // The loop leaves the method through its return once the iterator is
                              // exhausted, so performClick below is reached only when a matching
                              // view was found.
                              while (true) {
                                 SafeIterator entries = (SafeIterator)iterator;
                                 if (!entries.hasNext()) {
                                    return;
                                 }
                                 Map.Entry entry = (Map.Entry)entries.next();
                                 if (((LifecycleBoundObserver)entry.getValue()).e(owner)) {
                                    liveData.e((LiveDataObserver)entry.getKey());
                                 }
                              }
                           }
                           view.performClick();
                        }
                     }
                  }
                  return;
         }
         case 4: {
                  TimePickerModule module = (TimePickerModule)this.target;
                  TimePickerModule.a(module, (PickerFragmentManager)this.firstArg, (ReadableMap)this.secondArg, (Promise)this.thirdArg);
                  break;
         }
         case 5: {
                  EventSource source = (EventSource)this.target;
                  EventDispatcher dispatcher = (EventDispatcher)this.firstArg;
                  EventPayload payload = (EventPayload)this.secondArg;
                  EventCallback callback = (EventCallback)this.thirdArg;
                  // The event goes to the source's own target rather than to the source object,
                  // with the callback handed to the dispatcher alongside the payload.
                  dispatcher.dispatch(source.target, payload, callback);
                  break;
         }
         case 6: {
                  MultiHolder holder = (MultiHolder)this.target;
                  AtomicBoolean released = (AtomicBoolean)this.firstArg;
                  SessionTask task = (SessionTask)this.secondArg;
                  AtomicBoolean skipped = (AtomicBoolean)this.thirdArg;
                  // The released check and the task run under holder.owner as a single step. A task
                  // that arrives after release is not run, and the skipped flag is set instead.
                  synchronized (holder.owner) {
                     if (!released.get()) {
                        holder.flushCommandQueue(task);
                     } else {
                        skipped.set(true);
                     }
                  }
                  return;
         }
         case 7: {
                  SessionServiceBinder binder = (SessionServiceBinder)this.target;
                  String name = (String)this.firstArg;
                  Bundle extras = (Bundle)this.secondArg;
                  ConnectionHandle handle = (ConnectionHandle)this.thirdArg;
                  // This branch only schedules: the task runs later on the binder's executor, not
                  // on the current thread.
                  binder.executor.execute(new TaskRunnable(binder, handle, name, extras));
                  break;
         }
         case 8: {
                  SessionServiceBinder binder = (SessionServiceBinder)this.target;
                  FutureState future = (ConnectionFuture)this.firstArg;
                  ConnectionRequest request = (ConnectionRequest)this.secondArg;
                  ControllerKey key = (ControllerKey)this.thirdArg;
                  try {
                     // A zero timeout means the handle is taken only if the future has already
                     // completed; a pending, cancelled or failed future throws and goes to the
                     // catch.
                     ConnectionHandle handle = (ConnectionHandle)future.get(0L, TimeUnit.MILLISECONDS);
                     // For a key the binder already tracks, the request's target is first marked
                     // inactive through its owner before the handle is attached.
                     if (binder.isTracked(key)) {
                        request.owner.setActive(request.target, false);
                     }
                     handle.attach(request);
                  } catch (CancellationException | ExecutionException | InterruptedException | TimeoutException e) {
                     // On any failure to obtain the handle, the key is released from the registry
                     // and the request is never attached.
                     binder.registry.release(key);
                  }
                  return;
         }
         case 9: {
                  QueueUpdater updater = (QueueUpdater)this.target;
                  AtomicInteger completed = (AtomicInteger)this.firstArg;
                  ArrayList items = (ArrayList)this.secondArg;
                  ArrayList bitmapFutures = (ArrayList)this.thirdArg;
                  // The queue is built once the last artwork request has finished.
                  if (completed.incrementAndGet() == items.size()) {
                     ArrayList queue = new ArrayList<>();
                     for (int i = 0; i < bitmapFutures.size(); i++) {
                        CancelableFuture bitmapFuture = (CancelableFuture)bitmapFutures.get(i);
                        Bitmap bitmap = null;
                        if (bitmapFuture != null) {
                           try {
                              // A null future, or one that was cancelled or failed, leaves the
                              // entry without an icon; the failure is only logged and the rest of
                              // the queue is still built.
                              bitmap = (Bitmap)y_2.F(bitmapFuture);
                           } catch (CancellationException | ExecutionException e) {
                              LogUtil.error("MediaSessionLegacyStub", "Failed to get bitmap", e);
                           }
                        }
                        MediaEntry entry = (MediaEntry)items.get(i);
                        int marker = MediaConversions.marker;
                        // An empty media id is passed on as null.
                        String mediaId = entry.mediaId.equals("") ? null : entry.mediaId;
                        MediaMetadataInfo metadata = entry.metadata;
                        Bitmap icon = bitmap != null ? bitmap : null;
                        Bundle extras = metadata.extras;
                        CharSequence title = metadata.title;
                        CharSequence subtitle = metadata.subtitle;
                        AbstractCollection commands = metadata.supportedCommands;
                        Integer mediaType = metadata.mediaType;
                        Integer folderType = metadata.folderType;
                        if (extras != null) {
                           // The metadata extras are copied before keys are added, so the entry's
                           // own Bundle is not modified.
                           extras = new Bundle(extras);
                        }
                        // A folder type of -1 counts as absent, just like null; the media type
                        // counts as present whenever it is non-null.
                        boolean hasFolderType = folderType != null && folderType.intValue() != -1;
                        boolean hasMediaType = mediaType != null;
                        if (hasFolderType || hasMediaType) {
                           if (extras == null) {
                              extras = new Bundle();
                           }
                           if (hasFolderType) {
                              folderType.getClass();
                              // The folder type goes through MediaConversions.toFolderType before
                              // being stored as a long, while the media type is stored as its raw
                              // int value.
                              extras.putLong("android.media.extra.BT_FOLDER_TYPE", MediaConversions.toFolderType(folderType));
                           }
                           if (hasMediaType) {
                              mediaType.getClass();
                              extras.putLong("androidx.media3.session.EXTRAS_KEY_MEDIA_TYPE_COMPAT", mediaType.intValue());
                           }
                        }
                        if (!commands.isEmpty()) {
                           if (extras == null) {
                              extras = new Bundle();
                           }
                           // Supported command ids are stored as a fresh ArrayList copy, and only
                           // when there is at least one.
                           extras.putStringArrayList("androidx.media.utils.extras.CUSTOM_BROWSER_ACTION_ID_LIST", new ArrayList<>(commands));
                        }
                        CharSequence displayTitle = metadata.displayTitle;
                        CharSequence description;
                        if (displayTitle == null) {
                           // Without a display title, the first three non-empty texts in key order are used.
                           CharSequence[] texts = new CharSequence[3];
                           int filled = 0;
                           int keyIndex = 0;
                           // Scanning stops after three non-empty texts or when the key order runs
                           // out, whichever comes first, and unmatched keys yield null and are
                           // skipped. For example, if the order yields a null artist, then title
                           // T, then album A, the result is display title T, subtitle A and a null
                           // description.
                           while (filled < 3) {
                              String[] keys = MetadataKeys.PREFERRED_DESCRIPTION_ORDER;
                              if (keyIndex >= keys.length) {
                                 break;
                              }
                              String key = keys[keyIndex];
                              keyIndex++;
                              CharSequence text;
                              switch (key) {
                                 case "android.media.metadata.ARTIST":
                                    text = metadata.artist;
                                    break;
                                 case "android.media.metadata.WRITER":
                                    text = metadata.writer;
                                    break;
                                 case "android.media.metadata.DISPLAY_SUBTITLE":
                                    text = subtitle;
                                    break;
                                 case "android.media.metadata.COMPOSER":
                                    text = metadata.composer;
                                    break;
                                 case "android.media.metadata.ALBUM":
                                    text = metadata.albumTitle;
                                    break;
                                 case "android.media.metadata.TITLE":
                                    text = title;
                                    break;
                                 case "android.media.metadata.ALBUM_ARTIST":
                                    text = metadata.albumArtist;
                                    break;
                                 default:
                                    text = null;
                                    break;
                              }
                              if (!TextUtils.isEmpty(text)) {
                                 texts[filled] = text;
                                 filled++;
                              }
                           }
                           displayTitle = texts[0];
                           // The computed subtitle replaces the metadata subtitle read earlier, so
                           // in this branch the item's own subtitle appears only if its key was
                           // among the texts chosen.
                           subtitle = texts[1];
                           description = texts[2];
                        } else {
                           // With an explicit display title, the description comes straight from
                           // the metadata and the plain title is still kept in the extras under
                           // its own key.
                           description = metadata.description;
                           if (extras == null) {
                              extras = new Bundle();
                           }
                           extras.putCharSequence("androidx.media3.mediadescriptioncompat.title", title);
                        }
                        Uri iconUri = metadata.artworkUri;
                        Uri mediaUri = entry.requestInfo.mediaUri;
                        MediaDescriptionInfo info = new MediaDescriptionInfo(mediaId, displayTitle, subtitle, description, icon, iconUri, extras, mediaUri);
                        // The loop index starts at 0, so the queue id equals the item's position,
                        // e.g. the third item gets 2.
                        long queueId = i == -1 ? -1L : i;
                        queue.add(new QueueItemInfo(null, info, queueId));
                     }
                     // The legacy session's queue is replaced in one call, only after every item
                     // has been converted.
                     LegacySessionAdapter.updateQueue(((LegacySessionAdapter)updater.owner).sessionCompat, queue);
                  }
                  return;
         }
         case 10: {
                  SessionCallbackInvoker invoker = (SessionCallbackInvoker)this.target;
                  AtomicReference result = (AtomicReference)this.firstArg;
                  ControllerDetails controller = (ControllerDetails)this.secondArg;
                  AudioFocusHelper helper = (AudioFocusHelper)this.thirdArg;
                  // The result is stored before signal() is called, so it is already in place when
                  // the helper is signalled.
                  result.set(invoker.callback.resolve(controller));
                  helper.signal();
                  break;
         }
         case 11: {
                  SessionStub stub = (SessionStub)this.target;
                  ControllerDetails controller = (ControllerDetails)this.firstArg;
                  SessionImpl session = (SessionImpl)this.secondArg;
                  ControllerCallback caller = (ControllerCallback)this.thirdArg;
                  MultiHolder controllers = stub.controllers;
                  // The caller is disconnected on every path except a delivered connection state.
                  boolean connected = false;
                  try {
                     // The controller leaves the pending set first, even when the connection is
                     // then refused.
                     stub.pendingControllers.remove(controller);
                     if (session.isReleased()) {
                        // A released session refuses the connection, and the finally block
                        // disconnects the caller.
                        return;
                     }
                     RemoteControllerCallback remote = (RemoteControllerCallback)controller.controllerCallback;
                     remote.getClass();
                     // The controller's callback is cast to the remote kind, and its binder is
                     // passed to addController together with the controller.
                     IBinder binder = remote.callbackInterface.asBinder();
                     ConnectionResult result = session.onConnect(controller);
                     boolean accepted = result.accepted;
                     // A refused controller is turned away unless it is trusted. A trusted one is
                     // let in with empty session and player command sets and no layout, buttons or
                     // extras, so the session defaults below fill those.
                     if (!accepted && !controller.trusted) {
                        return;
                     }
                     if (!accepted) {
                        result = new ConnectionResult(true, SessionCommandSet.EMPTY, PlayerCommandSet.EMPTY, null, null, null);
                     }
                     // A repeated connection request is only logged; the controller is still added
                     // with the new command sets.
                     if (controllers.isConnected(controller)) {
                        LogUtil.warn("MediaSessionStub", "Controller " + controller + " has sent connection request multiple times");
                     }
                     controllers.addController(binder, controller, result.sessionCommands, result.playerCommands);
                     SequenceTracker tracker = controllers.getControllerSequencer(controller);
                     // If no sequencer exists for the controller even after adding it, the
                     // connection is dropped and the caller is disconnected.
                     if (tracker == null) {
                        LogUtil.warn("MediaSessionStub", "Ignoring connection request from unknown controller info");
                        return;
                     }
                     PlayerWrapper player = session.player;
                     PlayerState playerState = session.playerState;
                     PlayerCommandSet playerCommands = result.playerCommands;
                     // The player state sent to the controller is the stub's filtered version, not
                     // the raw session state.
                     PlayerState filteredState = stub.filterState(playerState);
                     MediaSession.Token token = ((SessionCompatImpl)session.legacyAdapter.sessionCompat.impl).tokenHolder.token;
                     ItemList layout = result.layout;
                     // Layout, buttons and extras from the connection result take priority, and
                     // each falls back to the session's default when the result leaves it null.
                     if (layout == null) {
                        layout = session.defaultLayout;
                     }
                     ItemList buttons = result.buttons;
                     if (buttons == null) {
                        buttons = session.defaultButtons;
                     }
                     ItemList commandButtons = session.commandButtons;
                     SessionCommandSet sessionCommands = result.sessionCommands;
                     PlayerCommandSet availableCommands = player.getAvailableCommands();
                     SessionTokenInfo tokenInfo = session.sessionToken;
                     SessionTokenData tokenData = tokenInfo.impl;
                     tokenData.getClass();
                     // Token extras are copied into a new Bundle before going into the connection
                     // state.
                     Bundle tokenExtras = new Bundle(tokenData.extras);
                     Bundle extras = result.extras;
                     if (extras == null) {
                        extras = session.extras;
                     }
                     ConnectionState state = new ConnectionState(1009000300, 8, stub, null, layout, buttons, commandButtons, sessionCommands, playerCommands, availableCommands, tokenExtras, extras, filteredState, token);
                     // Release is checked again because it can happen while the state is being
                     // assembled; a released session here also ends in disconnection through
                     // finally.
                     if (!session.isReleased()) {
                        try {
                           // The sequence number is drawn just before sending, so the connected
                           // message carries the tracker's next value.
                           int sequence = tracker.nextSequence();
                           Bundle bundle;
                           // A local callback receives the state object itself, wrapped in a
                           // binder under ConnectionState.BINDER_KEY. A remote one receives it
                           // flattened by toBundle for the controller's interface version.
                           if (caller instanceof LocalControllerCallback) {
                              bundle = new Bundle();
                              bundle.putBinder(ConnectionState.BINDER_KEY, new StateBinder(state));
                           } else {
                              bundle = state.toBundle(controller.interfaceVersion);
                           }
                           caller.onConnected(sequence, bundle);
                           // The flag is set only after onConnected returns, so any exception from
                           // the call leaves it false and the caller is disconnected.
                           connected = true;
                        } catch (RemoteException e) {
                           // Left unconnected, so the caller is disconnected below.
                        }
                        if (connected) {
                           if (!session.handleSystemControllers || !SessionImpl.isSystemController(controller)) {
                              session.sessionCallback.getClass();
                           }
                        }
                     }
                  } finally {
                     if (!connected) {
                        CallbackUtil.notifyDisconnected(caller);
                     }
                  }
                  return;
         }
         case 12: {
                  SessionImpl session = (SessionImpl)this.target;
                  FutureState future = (FutureHolder)this.firstArg;
                  ResultConsumer consumer = (ResultConsumer)this.secondArg;
                  CancelableFuture source = (CancelableFuture)this.thirdArg;
                  // The future always completes. It gets null when the session is released (the
                  // consumer is then skipped) or after the consumer returns, and it gets the
                  // thrown value if the consumer throws anything, errors included.
                  if (session.isReleased()) {
                     future.set(null);
                  } else {
                     try {
                        consumer.accept(source);
                        future.set(null);
                     } catch (Throwable t) {
                        future.setException(t);
                     }
                  }
                  return;
         }
         case 13: {
                  SessionImpl session = (SessionImpl)this.target;
                  PlayerCommandTask task = (PlayerCommandTask)this.firstArg;
                  ControllerDetails controller = (ControllerDetails)this.secondArg;
                  List args = (List)this.thirdArg;
                  // Player commands are dropped without notice once the session is released.
                  if (!session.isReleased()) {
                     task.apply(session.player, controller, args);
                  }
                  break;
         }
         case 14:
                  // Always fails with a NullPointerException.
                  throw null;
         case 15: {
                  ImageStoreManager manager = (ImageStoreManager)this.target;
                  String uri = (String)this.firstArg;
                  Callback success = (Callback)this.secondArg;
                  Callback error = (Callback)this.thirdArg;
                  // The uri and both callbacks are forwarded to the image store's static helper,
                  // which takes the manager as its first argument.
                  ImageStoreManager.a(manager, uri, success, error);
                  break;
         }
         case 16: {
                  PluginReporter reporter = (PluginReporter)this.target;
                  String first = (String)this.firstArg;
                  String second = (String)this.secondArg;
                  String third = (String)this.thirdArg;
                  // The three strings are forwarded unchanged, with the reporter as the first
                  // argument.
                  PluginReporter.a(reporter, first, second, third);
                  break;
         }
         // Every kind not matched above, negative values included, lands in this plugin error
         // branch, so a mistaken kind is not silently ignored.
         default: {
                  PluginErrorReporter reporter = (PluginErrorReporter)this.target;
                  String first = (String)this.firstArg;
                  String second = (String)this.secondArg;
                  PluginErrorDetails details = (PluginErrorDetails)this.thirdArg;
                  PluginErrorReporter.a(reporter, first, second, details);
         }
      }
   }
}
