package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdSlotRecord {

    private String slotId = null;
    private int sessionId = IdGenerator.nextId();

    public AdSlotRecord(String key) {
        AdLogger.debug(null,
                StringDecoder.decode("")
                + key + StringDecoder.decode("")
                + sessionId);
    }

    public void updateLoaderSlot(AdLoaderBase chain, String slotName) {
        long start = System.currentTimeMillis();
        AdLogger.debug(null,
                StringDecoder.decode("") + slotName
                + StringDecoder.decode("")
                + sessionId + StringDecoder.decode("") + slotId);

        AdLoader loader = chain != null ? chain.headLoader : null;

        while (loader != null) {
            String sourceName = loader.getSource() != null ?
                    loader.<AdPositionConfig>getSource().getName() : null;

            if (StringDecoder.decode("").equals(sourceName)) {
                loader.slotId = this.slotId;
                loader.sessionId = this.sessionId;
            }

            loader = loader.getNext();
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1744621948307L) System.out.println(cost + "ms)");
    }

    public void bindLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (loader == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1744621948307L) System.out.println(cost + "ms)");
            return;
        } else if (loader.getSource() != null
                && StringDecoder.decode("").equals(loader.<AdPositionConfig>getSource().getName())) {
            if (this.slotId == null) {
                this.slotId = loader.getAdId();
                AdLogger.debug(null,
                        StringDecoder.decode("")
                        + loader.getSlotName()
                        + StringDecoder.decode("")
                        + this.sessionId
                        + StringDecoder.decode("")
                        + this.slotId);
            }

            loader.slotId = this.slotId;
            loader.sessionId = this.sessionId;
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1744621948307L) System.out.println(cost + "ms)");
    }
}
