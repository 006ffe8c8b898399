package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.graph.ElementTypesAreNonnullByDefault;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.annotation.CheckForNull;

@Beta
@ElementTypesAreNonnullByDefault
public interface MutableValueGraph<N, V> extends ValueGraph<N, V> {
  @CanIgnoreReturnValue
  boolean addNode(N node);

  @CanIgnoreReturnValue
  @CheckForNull
  V putEdgeValue(N nodeU, N nodeV, V value);

  @CanIgnoreReturnValue
  @CheckForNull
  V putEndpointsValue(EndpointPair<N> endpoints, V value);

  @CanIgnoreReturnValue
  boolean removeNode(N node);

  @CheckForNull
  @CanIgnoreReturnValue
  V removeEdge(EndpointPair<N> endpoints);

  @CanIgnoreReturnValue
  @CheckForNull
  V removeEdgeValue(N nodeU, N nodeV);
}
