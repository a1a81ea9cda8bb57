/*
 * Keeps each UI group's view in step with the set of groups marked visible. The constructor builds
 * a UiGroupRegistry that maps groups to views and uses the manager's component map as controllers.
 * requestUpdate posts work to the handler, and updateGroups then shows each view whose group is in
 * the registry's set and hides the rest.
 */
package com.jwplayer.ui;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.ui.animation.FadeAnimator;
import com.jwplayer.ui.views.ControlsContainerView;

import app.ads.compat.DispatchRunnable;

public final class ControlsGroupCoordinator {
	public ControlsManager controller;
	private Handler handler;
	public UiGroupRegistry groupRegistry;

	public ControlsGroupCoordinator(
			@NonNull ControlsContainerView container,
			@NonNull Handler handler,
			@NonNull ControlsManager manager,
			@NonNull LifecycleOwner lifecycleOwner) {
		controller = manager;
		this.handler = handler;

		groupRegistry = new UiGroupRegistry(
				container,
				manager.components,
				new FadeAnimator(),
				lifecycleOwner
		);
	}

	public static void applyUpdate(ControlsGroupCoordinator controlsGroupCoordinator, UpdateRequest updateRequest) {
		controlsGroupCoordinator.updateGroups(updateRequest);
	}

	public final void requestUpdate() {
		UpdateRequest updateRequest = new UpdateRequest();
		handler.post(new DispatchRunnable(23, this, updateRequest));
	}

	private void updateGroups(UpdateRequest updateRequest) {
		for (UiGroup group : UiGroup.values()) {
			UiGroupRegistry controller = groupRegistry;
			boolean shouldShow = controller.groups.contains(group);
			UiComponent view = (UiComponent) controller.views.get(group);
			// show runs only for a view that is not yet shown, while hide runs for every group
			// outside the set, whether it is shown or not.
			if (shouldShow && !view.isShown()) {
				view.show(controller);
			} else if (!shouldShow){
				view.hide();
			}
		}
	}
}
