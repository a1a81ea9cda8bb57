/*
 * Runnable that defers a call on a target object, choosing the call by kind: 0 refreshes a
 * ControlsVisibilityManager, and any other value builds a ControlsManager's components.
 */
package com.jwplayer.ui;

public final class RunnableDispatcher implements Runnable {
  public final int kind;
  public final Object target;

  public RunnableDispatcher(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        ControlsVisibilityManager.refreshVisibility((ControlsVisibilityManager) target);
        break;
      // ControlsManager posts kind 1, which lands here.
      default:
        ControlsManager.initComponents((ControlsManager) target);
    }
  }
}
