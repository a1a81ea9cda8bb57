/*
 * A Runnable that holds a kind, a target and an argument. When run, it hands target and argument
 * to AggregateFuture for kind 0, with the argument cast to ImmutableCollection. For any other kind
 * it hands them to Callables as a Supplier and a Runnable.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableCollection;

public final class DispatchingRunnable implements Runnable
{
	public final int kind;
	public final Object target;
	public final Object argument;

	public DispatchingRunnable(int kind, Object target, Object argument)
	{
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public final void run()
	{
		// The casts are checked only here, so a target or argument of the wrong type for its kind
		// fails at run time with ClassCastException, not at construction.
		switch (kind)
		{
		case 0:
			final AggregateFuture aggregateFuture = (AggregateFuture) target;
			AggregateFuture.a(aggregateFuture, (ImmutableCollection) argument);
			return;
		default:
			final Supplier supplier = (Supplier) target;
			Callables.a(supplier, (Runnable) argument);
		}
	}
}
