package unnamed

import java.nio.file.Path
import java.nio.file.Paths
import kotlin.math.min

object RelativePathResolver {

    private val CURRENT_DIR: Path = Paths.get("")
    private val PARENT_DIR: Path = Paths.get("..")

    /**
     * 获取相对路径
     * @param path 目标路径
     * @param base 基准路径
     */
    fun relativize(path: Path, base: Path): Path {
        val source = base.normalize()
        var destination = path.normalize()
        val result = source.relativize(destination)
        for (i in 0 until min(source.nameCount, destination.nameCount)) {
            if (source.getName(i) != PARENT_DIR) {
                break
            }
            if (destination.getName(i) != PARENT_DIR) {
                throw IllegalArgumentException("Unable to compute relative path")
            }
        }
        // 基准为空路径且两者不同时，直接返回规范化后的目标路径
        if (destination == source || source != CURRENT_DIR) {
            val resultString = result.toString()
            if (resultString.startsWith(result.fileSystem.separator)) {
                destination = result.fileSystem.getPath(resultString.drop(result.fileSystem.separator.length))
            } else {
                destination = result
            }
        }
        return destination
    }

}
