package unnamed;

import com.google.common.graph.ElementTypesAreNonnullByDefault;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.CheckForNull;

@ElementTypesAreNonnullByDefault
public abstract class AbstractEdgeMapNetwork<N, E> implements Network<N, E> {
  public final Map<E, N> edgeToNodeMap;

  public AbstractEdgeMapNetwork(Map<E, N> map) {
    this.edgeToNodeMap = Checks.copyOf(map);
  }

  @Override
  public Set<N> nodes() {
    return adjacentNodes();
  }

  @Override
  public void addEdge(E edge, N node, boolean skip) {
    if (!skip) {
      putEdge(edge, node);
    }
  }

  @Override
  @CheckForNull
  public N removeEdge(E edge, boolean skip) {
    return !skip ? removeEdgeNode(edge) : null;
  }

  @Override
  public N nodeOfEdge(E edge) {
    N node = edgeToNodeMap.get(edge);
    Objects.requireNonNull(node);
    return node;
  }

  @Override
  public N removeEdgeNode(E edge) {
    N n = edgeToNodeMap.remove(edge);
    Objects.requireNonNull(n);
    return n;
  }

  @Override
  public Set<E> edges() {
    return unmodifiableEdges();
  }

  @Override
  public Set<E> unmodifiableEdges() {
    return Collections.unmodifiableSet(edgeToNodeMap.keySet());
  }

  @Override
  public Set<N> nodeSet() {
    return adjacentNodes();
  }

  @Override
  public void putEdge(E edge, N node) {
    // the edge must not be mapped yet
    Checks.checkArgument(edgeToNodeMap.put(edge, node) == null);
  }

  @Override
  public Set<E> edgeSet() {
    return unmodifiableEdges();
  }
}
