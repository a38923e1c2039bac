/*
 * Holds a reward task's title, description and completion flag, and tells Observable subscribers
 * each time that flag actually flips. markCompleted and markIncomplete are the only writers that
 * notify. parseJson sets the flag straight from a JSON boolean without notifying, and toJson
 * writes the flag back out under a key.
 */
package com.kwad.components.ad.reward.task;

import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import java.util.Observable;

import org.json.JSONObject;

public abstract class RewardState extends Observable implements RewardTask, JsonModel {
  /**
   * Starts false, so a new task reads as incomplete until it is marked or parsed.
   */
  private boolean completed = false;
  
  public String desc;
  
  public String title;
  
  private boolean getState() {
    return this.completed;
  }
  
  private void notifyStateChanged() {
    // setChanged must come first, because Observable.notifyObservers delivers nothing unless the
    // object is flagged as changed; observers receive the new flag boxed as a Boolean.
    setChanged();
    notifyObservers(Boolean.valueOf(this.completed));
  }
  
  @Override
  public final String getDesc() {
    return this.desc;
  }
  
  @Override
  public final String getTitle() {
    return this.title;
  }
  
  @Override
  public boolean isCompleted() {
    return getState();
  }
  
  public final void markCompleted() {
    // The guard means repeated calls notify only once per real transition, and an already
    // completed task stays silent.
    if (!this.completed) {
      this.completed = true;
      notifyStateChanged();
    } 
  }
  
  public final void markIncomplete() {
    if (this.completed) {
      this.completed = false;
      notifyStateChanged();
    } 
  }
  
  @Override
  public void parseJson(@Nullable JSONObject json) {
    String key = decrypt_string.decrypt(new int[] { 10915,208,198,207,197,224,204,206,211,207,198,215,198,199 });
    try {
      // optBoolean gives false when the key is absent or not a boolean, so parsing can also reset
      // a completed task, and observers are not told either way.
      this.completed = json.optBoolean(key);
    } catch (Throwable e) {
      // A missing or unreadable object leaves the state unchanged.
    }
  }
  
  @Override
  public JSONObject toJson() {
    JSONObject json = new JSONObject();
    JsonUtils.putValue(json, decrypt_string.decrypt(new int[] { 47921,66,84,93,87,114,94,92,65,93,84,69,84,85 }), this.completed);
    return json;
  }
}
