package unnamed

fun ClassId.toJvmName(): String {
    return buildJvmName()
}

private fun ClassId.buildJvmName(): String {
    val relativeName = relativeClassName.asString().replace('.', '$')
    return if (!packageFqName.isRoot) "$packageFqName.$relativeName" else relativeName
}
