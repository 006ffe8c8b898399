package unnamed

import java.io.File

/** A finished download: the file at its task's target path. */
class DownloadFile(path: String) : File(path)
