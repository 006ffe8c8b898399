package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.graph.ElementTypesAreNonnullByDefault;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

@ElementTypesAreNonnullByDefault
@Beta
public interface GraphStructure<N> extends BaseGraph<N> {
  @CanIgnoreReturnValue
  boolean putEdge(N nodeU, N nodeV);

  @CanIgnoreReturnValue
  boolean removeEdge(N nodeU, N nodeV);

  @CanIgnoreReturnValue
  boolean addNode(N node);

  @CanIgnoreReturnValue
  boolean removeNode(N node);

  @CanIgnoreReturnValue
  boolean putEdge(EndpointPair<N> edge);

  @CanIgnoreReturnValue
  boolean removeEdge(EndpointPair<N> edge);
}
