package unnamed

public interface AnnotationHolder : Declaration {
    override fun findAnnotation(fqName: SimpleType): AnnotationInstance? =
        annotations.find { it.classId()?.asSingleFqName() == fqName }
}
