/*
 * Contract for types that can supply a non-null text description.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface Describable {
    @NotNull String getDescription();
}
