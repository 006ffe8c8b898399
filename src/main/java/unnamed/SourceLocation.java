package unnamed;

import kotlin.reflect.jvm.internal.impl.incremental.components.Position;

import org.jetbrains.annotations.NotNull;

/**
 * Location of an element in a source file.
 */
public interface SourceLocation {
  @NotNull
  String getFilePath();

  @NotNull
  Position getPosition();
}
