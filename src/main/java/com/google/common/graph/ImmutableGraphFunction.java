/*
 * A Function whose kind field picks where apply sends each node: kind 0 casts the stored graph to
 * Network and passes it, the key and the node to ImmutableNetwork.c, and any other kind does the
 * same with ValueGraph and ImmutableValueGraph.a.
 */
package com.google.common.graph;

import com.google.common.base.Function;

public final class ImmutableGraphFunction implements Function
{
	public final int kind;
	public final Object graph;
	public final Object key;

	public ImmutableGraphFunction(int kind, Object graph, Object key)
	{
		this.kind = kind;
		this.graph = graph;
		this.key = key;
	}

	@Override
	public final Object apply(Object node)
	{
		switch(kind)
		{
		case 0:
			final Network network = (Network)graph;
			return ImmutableNetwork.c(network, key, node);
		default:
			final ValueGraph valueGraph = (ValueGraph)graph;
			return ImmutableValueGraph.a(valueGraph, key, node);
		}
	}
}
