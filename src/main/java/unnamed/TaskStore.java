package unnamed;

import android.util.SparseArray;

public class TaskStore<T extends DownloadTask3> {

    private final SparseArray<T> items = new SparseArray<>();

    public void addOrReplace(T task) {
        items.remove(task.getId());
        items.put(task.getId(), task);
    }

    public T take(int taskId) {
        T task = peek(taskId);
        if (task == null) return null;
        items.remove(taskId);
        return task;
    }

    public boolean contains(int taskId) {
        return peek(taskId) != null;
    }

    public void updateTask(int taskId, int sofarBytes, int totalBytes) {
        T task = peek(taskId);
        if (task == null) return;

        task.setState(3);
        task.update(sofarBytes, totalBytes);
    }

    public void destroyAll() {
        final SparseArray<T> items = this.items.clone();
        this.items.clear();

        for (int i = 0; i < items.size(); i++) {
            final T task = items.get(items.keyAt(i));
            task.release();
        }
    }

    public void setState(int taskId, int state) {
        T task = peek(taskId);
        if (task == null) return;

        task.setState(state);
        task.setBlocked(false);
    }

    public void removeAndRelease(int taskId) {
        T task = take(taskId);
        if (task == null) return;
        task.release();
    }


    public T peek(int taskId) {
        return items.get(taskId);
    }
}
