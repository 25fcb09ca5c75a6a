/*
 * Declares showing a list of achievements over an activity and resetting that UI.
 */
package com.netflix.nfgsdk.internal.achievements.ui.api;

import android.app.Activity;

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface AchievementsUi {

  /**
   * Seen from Java, this is a Kotlin suspend function: completion resumes the caller, the returned
   * Object is the result or a suspension marker, and onDismissListener is itself a suspend lambda
   * with no arguments.
   */
  Object showAchievements(WeakReference<Activity> activity,
                          List<Achievement> achievements,
                          Function1<? super Continuation<? super Unit>, ?> onDismissListener,
                          Continuation<? super Unit> completion);

  void reset();
}
