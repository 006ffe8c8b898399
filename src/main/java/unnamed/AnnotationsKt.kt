package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.classId

internal fun Array<Annotation>.findAnnotation(fqName: SimpleType): JavaAnnotation? {
    return find { it.annotationClass.java.classId.asSingleFqName() == fqName }
            ?.let { JavaAnnotation(it) }
}

internal fun Array<Annotation>.wrapAnnotations(): List<JavaAnnotation> = map { JavaAnnotation(it) }
