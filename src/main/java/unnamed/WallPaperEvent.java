package unnamed;

/** Posted on the EventBus when a wallpaper was collected or liked, or that was taken back. */
public class WallPaperEvent {
    private final int id;
    private final boolean collect;
    private final boolean add;

    /** collect: a collect (else a like); add: done (else taken back). */
    public WallPaperEvent(int id, boolean collect, boolean add) {
        this.id = id;
        this.collect = collect;
        this.add = add;
    }

    public int getId() {
        return id;
    }

    /**
     * Same value as getId().
     */
    public int getWallPaperId() {
        return id;
    }

    /**
     * Exactly one of isCollect, isLike, isCancelCollect and isCancelLike is true for any event.
     * The other checks below are aliases of these four.
     */
    public boolean isCollect() {
        return collect && add;
    }

    public boolean isLike() {
        return !collect && add;
    }

    public boolean isCancelCollect() {
        return collect && !add;
    }

    public boolean isCancelLike() {
        return !collect && !add;
    }

    public boolean isUnCollect() {
        return isCancelCollect();
    }

    public boolean isUnLike() {
        return isCancelLike();
    }

    public boolean isCollectAdd() {
        return isCollect();
    }

    public boolean isLikeAdd() {
        return isLike();
    }

    public boolean isCollectRemove() {
        return isCancelCollect();
    }

    public boolean isLikeRemove() {
        return isCancelLike();
    }
}
