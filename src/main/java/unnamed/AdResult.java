package unnamed;

/** A cached ad picked for a place: the place's position type, the ad's price and whether its loader was marked in the cache. */
public class AdResult {

    /**
     * Final fields, so the result cannot change once it is made.
     */
    public final int positionType;
    public final double price;
    public final boolean marked;

    public AdResult(int positionType, double price, boolean marked) {
        this.positionType = positionType;
        this.price = price;
        this.marked = marked;
    }
}
