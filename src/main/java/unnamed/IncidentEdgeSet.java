package unnamed;

import com.google.common.graph.ElementTypesAreNonnullByDefault;

import java.util.AbstractSet;
import java.util.Set;

import javax.annotation.CheckForNull;

@ElementTypesAreNonnullByDefault
public abstract class IncidentEdgeSet<N> extends AbstractSet<EndpointPair<N>> {
  public final N node;
  public final Graph<N> graph;

  public IncidentEdgeSet(Graph<N> graph, N node) {
    this.graph = graph;
    this.node = node;
  }

  @Override
  public boolean contains(@CheckForNull Object obj) {
    if (!(obj instanceof EndpointPair)) {
      return false;
    }
    EndpointPair<?> edge = (EndpointPair<?>) obj;

    if (graph.isDirected()) {
      if (!edge.isOrdered()) {
        return false;
      }
      Object source = edge.source();
      Object target = edge.target();
      return (node.equals(source) && graph.successors(node).contains(target))
          || (node.equals(target) && graph.predecessors(node).contains(source));
    } else /* undirected */ {
      if (edge.isOrdered()) {
        return false;
      }
      Set<N> adjacent = graph.adjacentNodes(node);
      Object nodeU = edge.nodeU();
      Object nodeV = edge.nodeV();
      return (node.equals(nodeV) && adjacent.contains(nodeU))
          || (node.equals(nodeU) && adjacent.contains(nodeV));
    }
  }

  @Override
  public boolean remove(@CheckForNull Object o) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int size() {
    if (graph.isDirected()) {
      // a self-loop is counted in both degrees, so subtract it once
      return graph.inDegree(node) + graph.outDegree(node)
          - (graph.successors(node).contains(node) ? 1 : 0);
    }
    return graph.adjacentNodes(node).size();
  }
}
