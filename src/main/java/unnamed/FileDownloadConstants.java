package unnamed;

public final class FileDownloadConstants {
    public final static String BUILD_TYPE = "release";
    public final static boolean DEBUG = false;

    public final static String PACKAGE_NAME = "com.liulishuo.filedownloader";

    @Deprecated
    public final static String PACKAGE_NAME_LEGACY =
            "com" + '.' + "liulishuo" + '.' +
                    "filedownloader";

    public final static String VERSION_NAME = "1.0";

    public final static int NO_ID = -1;

    public final static String EMPTY = "";
}
