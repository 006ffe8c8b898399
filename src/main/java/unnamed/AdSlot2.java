package unnamed;

/** The ad position asked for: the app's position code (or an ad pool id). */
public class AdSlot2 {

    private final String slotId;

    public AdSlot2(String slotId) {
        // The id is kept as given; null is not rejected here.
        this.slotId = slotId;
    }

    public String getSlotId() {
        return slotId;
    }
}
