package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.graph.ElementTypesAreNonnullByDefault;
import com.google.errorprone.annotations.DoNotMock;

/**
 * Supplies the successors of a node.
 */
@ElementTypesAreNonnullByDefault
@DoNotMock("Implement with a lambda, or use GraphBuilder to build a Graph with the desired edges")
@Beta
public interface NodeSuccessors<N> {
    /** Returns the successors of the given node. */
    Iterable<? extends N> successors(N node);
}
