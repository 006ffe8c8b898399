package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

public interface DownloadTaskController {

    List<DownloadTaskInfo> listTasks(final int downloadId);

    void addTask(DownloadTaskInfo info);

    FileDownloadModel findModel(int id);

    DownloadModelCollection getModelCollection();

    void saveModel(FileDownloadModel model);

    void updateModel(FileDownloadModel model);

    boolean remove(int id);

    void clear();

    void markStarted(int id);

    void markConnected(int id);

    void updateDetails(int id, String tag, long sofar, long total, int count);

    void updateSoFar(int id, long sofar);

    void updateTotal(int id, long total);

    void updateOffset(int id, long offset);

    void markError(int id, Throwable throwable, long sofar);

    void markPaused(int id);

    void markCompleted(int id, long total, String etag, String filename);

    void updateProgress(int id, int index, long sofar);

    void markFailed(int id, Throwable throwable);

    void markRetry(int id, int errorCode);


    interface DownloadModelCollection extends Iterable<FileDownloadModel> {

        void addModelAt(int index, FileDownloadModel fileDownloadModel);

        void addModel(FileDownloadModel item);

        void removeModel(FileDownloadModel fileDownloadModel);

        void clearModels();

    }
}
