package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.Modality

internal fun ClassDescriptor.isFinalNonEnum(): Boolean = this.getModality() === Modality.FINAL && this.getKind() !== ClassKind.ENUM_CLASS
