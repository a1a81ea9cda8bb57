/*
 * A Runnable whose run passes its stored target to one static helper chosen by kind: kind 0 casts
 * the target to ListenableFutureAdapter, and every other kind casts it to Callable for
 * WrappingExecutorService.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;

public final class DispatchingCleanupRunnable implements Runnable
{
	public final int kind;
	public final Object target;

	/**
	 * The constructor takes target before kind, the reverse of DispatchingRunnable, which takes
	 * kind first.
	 */
	public DispatchingCleanupRunnable(Object target, int kind)
	{
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run()
	{
		switch (kind)
		{
		case 0:
			final JdkFutureAdapters.ListenableFutureAdapter listenableFuture = (JdkFutureAdapters.ListenableFutureAdapter)target;
			JdkFutureAdapters.ListenableFutureAdapter.a(listenableFuture);
			return;
		default:
			final Callable callable = (Callable) target;
			WrappingExecutorService.a(callable);
		}
	}
}
