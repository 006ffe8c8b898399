package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface DownloadTask2 extends DownloadEvents.SnapshotListener {

    void free();

    int getId();


    Throwable getError();

    byte getStatus();

    boolean pause();

    void interrupt();

    String getPath();

    long getTotalBytes();

    long getSoFarBytes();




    interface TaskStarter {
        boolean attach(DownloadListener downloadListener);

        void start();
    }

    interface SnapshotHandler {
        MessageSnapshot toErrorSnapshot(Throwable throwable);

        SnapshotQueue getMonitor();

        boolean shouldDispatch(MessageSnapshot messageSnapshot);

        boolean handleSnapshot(MessageSnapshot messageSnapshot);

        boolean needsReschedule(MessageSnapshot messageSnapshot);

        boolean isOverSnapshot(MessageSnapshot messageSnapshot);
    }

    boolean isUsingPool();

    boolean isOver();

    boolean isStarted();


    void reset();


}
