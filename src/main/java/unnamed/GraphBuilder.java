package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.base.Optional;
import com.google.common.graph.ElementOrder;
import com.google.common.graph.ElementTypesAreNonnullByDefault;
import com.google.common.graph.Graphs;

/**
 * Builds graphs with a configurable directionality, element order and expected sizes.
 *
 * @param <N> node parameter type
 * @param <E> edge parameter type
 */
@Beta
@ElementTypesAreNonnullByDefault
public final class GraphBuilder<N, E> extends BaseGraphBuilder<N> {
  public ElementOrder<? super E> edgeOrder = ElementOrder.insertion();
  public Optional<Integer> expectedEdgeCount = Optional.absent();
  public boolean allowsSelfLoops2 = false;

  private GraphBuilder(boolean directed) {
    super(directed);
  }

  /** Creates a new undirected instance. */
  public static GraphBuilder<Object, Object> undirected() {
    return new GraphBuilder<>(false);
  }

  /** Creates a new instance with the edge configuration of the provided {@code graph}. */
  public static <N, E> GraphBuilder<N, E> from(GraphConfig<N, E> graph) {
    return new GraphBuilder<N, E>(graph.isDirected())
        .allowsSelfLoops(graph.allowsSelfLoops())
        .allowsParallelEdges(graph.allowsParallelEdges())
        .nodeOrder(graph.nodeOrder())
        .edgeOrder(graph.edgeOrder());
  }

  /** Creates a new directed instance. */
  public static GraphBuilder<Object, Object> directed() {
    return new GraphBuilder<>(true);
  }

  /** Sets whether self-loops are allowed. */
  public GraphBuilder<N, E> allowsSelfLoops(boolean allowsSelfLoops2) {
    this.allowsSelfLoops2 = allowsSelfLoops2;
    return this;
  }

  /**
   * Specifies the order of iteration for the edges.
   *
   * @param edgeOrder the desired edge iteration order
   * @return this {@code GraphBuilder} instance
   */
  public <E1 extends E> GraphBuilder<N, E1> edgeOrder(ElementOrder<E1> edgeOrder) {
    GraphBuilder<N, E1> newBuilder = cast();
    newBuilder.edgeOrder = Checks.checkNotNull(edgeOrder);
    return newBuilder;
  }

  /** Specifies the expected number of nodes in the graph. */
  public GraphBuilder<N, E> expectedNodeCount(int expectedNodeCount) {
    this.expectedNodeCount = Optional.of(Graphs.checkNonNegative(expectedNodeCount));
    return this;
  }

  /** Returns a builder with the properties of this {@link GraphBuilder}. */
  public <N1 extends N, E1 extends E> GraphApi.GraphBuilderImpl<N1, E1> immutable() {
    GraphBuilder<N1, E1> castBuilder = cast();
    return new GraphApi.GraphBuilderImpl<>(castBuilder);
  }

  /** Returns a {@link Graph} with the properties of this {@code GraphBuilder}. */
  public <N1 extends N, E1 extends E> Graph<N1, E1> build() {
    return new MutableGraphImpl<>(this);
  }

  /** Specifies the expected number of edges in the graph. */
  public GraphBuilder<N, E> expectedEdgeCount(int expectedEdgeCount) {
    this.expectedEdgeCount = Optional.of(Graphs.checkNonNegative(expectedEdgeCount));
    return this;
  }

  /** Sets whether parallel edges are allowed. */
  public GraphBuilder<N, E> allowsParallelEdges(boolean allowsParallelEdges) {
    this.allowsParallelEdges = allowsParallelEdges;
    return this;
  }

  /**
   * Specifies the order of iteration for the nodes.
   *
   * @param nodeOrder the desired node iteration order
   * @return this {@code GraphBuilder} instance
   */
  public <N1 extends N> GraphBuilder<N1, E> nodeOrder(ElementOrder<N1> nodeOrder) {
    GraphBuilder<N1, E> newBuilder = cast();
    newBuilder.nodeOrder = Checks.checkNotNull(nodeOrder);
    return newBuilder;
  }

  @SuppressWarnings("unchecked")
  private <N1 extends N, E1 extends E> GraphBuilder<N1, E1> cast() {
    return (GraphBuilder<N1, E1>) this;
  }
}
