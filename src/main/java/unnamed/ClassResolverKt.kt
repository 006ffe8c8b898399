package unnamed

fun KotlinClassFinder.resolveJavaClass(javaClass: JavaClassData): KotlinClassSource? {
    return findKotlinClass(javaClass)?.source()
}

fun KotlinClassFinder.resolveClassId(classId: ClassId): KotlinClassSource? {
    return findKotlinClassByClassId(classId)?.source()
}
