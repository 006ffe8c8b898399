package unnamed;

import com.google.common.collect.HashMultiset;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Multiset;
import com.google.common.graph.ElementTypesAreNonnullByDefault;
import com.google.errorprone.annotations.concurrent.LazyInit;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

/**
 * Edge connections of a node that keep lazily built, softly cached multisets of the adjacent nodes.
 */
@ElementTypesAreNonnullByDefault
public final class MultisetNetworkConnections<N, E> extends AbstractNetworkConnections<N, E> {
    private MultisetNetworkConnections(Map<E, N> inEdges, Map<E, N> outEdges, int selfLoopCount) {
        super(inEdges, outEdges, selfLoopCount);
    }

    public static <N, E> MultisetNetworkConnections<N, E> ofImmutable(
            Map<E, N> inEdges, Map<E, N> outEdges, int selfLoopCount) {
        return new MultisetNetworkConnections<>(
                ImmutableMap.copyOf(inEdges), ImmutableMap.copyOf(outEdges), selfLoopCount);
    }

    public static <N, E> MultisetNetworkConnections<N, E> create() {
        return new MultisetNetworkConnections<>(
                new HashMap<E, N>(/* initialCapacity= */ 2, /* loadFactor= */ 1.0f),
                new HashMap<E, N>(/* initialCapacity= */ 2, /* loadFactor= */ 1.0f),
                /* selfLoopCount= */ 0);
    }

    @CheckForNull
    private static <T> T dereference(@CheckForNull Reference<T> reference) {
        return reference == null ? null : reference.get();
    }

    // Gives the anonymous edge view access to the cached predecessor multiset.
    public static Multiset predecessorMultisetOf(MultisetNetworkConnections connections) {
        return connections.predecessorMultiset();
    }

    @LazyInit
    @CheckForNull
    private transient Reference<Multiset<N>> successorCache;

    private Multiset<N> successorMultiset() {
        Multiset<N> successorMultiset = dereference(successorCache);
        if (successorMultiset == null) {
            successorMultiset = HashMultiset.create(outEdges.values());
            successorCache = new SoftReference<Multiset<N>>(successorMultiset);
        }
        return successorMultiset;
    }

    @Override
    public Set<N> successorNodes() {
        return Collections.unmodifiableSet(successorMultiset().elementSet());
    }

    @Override
    public void addOutEdge(E edge, N node, boolean isSelfLoop) {
        super.addOutEdge(edge, node, isSelfLoop);
        Multiset<N> successorMultiset = dereference(successorCache);
        if (successorMultiset != null) {
            Checks.checkState(successorMultiset.add(node));
        }
    }

    @Override
    public N removeOutEdge(E edge, boolean isSelfLoop) {
        N node = super.removeOutEdge(edge, isSelfLoop);
        Multiset<N> successorMultiset = dereference(successorCache);
        if (successorMultiset != null) {
            Checks.checkState(successorMultiset.remove(node));
        }
        return node;
    }

    @LazyInit
    @CheckForNull
    private transient Reference<Multiset<N>> predecessorCache;

    private Multiset<N> predecessorMultiset() {
        Multiset<N> predecessorMultiset = dereference(predecessorCache);
        if (predecessorMultiset == null) {
            predecessorMultiset = HashMultiset.create(inEdges.values());
            predecessorCache = new SoftReference<Multiset<N>>(predecessorMultiset);
        }
        return predecessorMultiset;
    }

    @Override
    public Set<N> predecessorNodes() {
        return Collections.unmodifiableSet(predecessorMultiset().elementSet());
    }

    @Override
    public void addInEdge(E edge, N node) {
        super.addInEdge(edge, node);
        Multiset<N> predecessorMultiset = dereference(predecessorCache);
        if (predecessorMultiset != null) {
            Checks.checkState(predecessorMultiset.add(node));
        }
    }

    @Override
    public N removeInEdge(E edge) {
        N node = super.removeInEdge(edge);
        Multiset<N> predecessorMultiset = dereference(predecessorCache);
        if (predecessorMultiset != null) {
            Checks.checkState(predecessorMultiset.remove(node));
        }
        return node;
    }

    @Override
    public Set<E> inEdgesOf(N node) {
        return new AbstractEdgeSetView<E>(inEdges, node) {
            @Override
            public int size() {
                return predecessorMultisetOf(MultisetNetworkConnections.this).count(node);
            }
        };
    }
}
