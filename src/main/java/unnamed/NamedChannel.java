package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 命名管理器
 */
public class NamedChannel extends AdLoaderManager2 {
    private final String channelName;

    public NamedChannel(String channelName) {
        this.channelName = channelName;
    }

    @Override
    public String getChannelName() {
        long startTime = System.currentTimeMillis();
        String result = this.channelName;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1744621948351L) {
            System.out.println(elapsedTime + "ms)");
        }
        return result;
    }

    @Override
    public boolean addLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean result = super.addLoader(loader);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1744621948351L) {
            System.out.println(elapsedTime + "ms)");
        }
        return result;
    }

    @Override
    public void setMaxLoaders(int maxLoaders) {
        long startTime = System.currentTimeMillis();
        super.setMaxLoaders(maxLoaders);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1744621948351L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    @Override
    public int getSize() {
        long startTime = System.currentTimeMillis();
        int result = super.getSize();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1744621948351L) {
            System.out.println(elapsedTime + "ms)");
        }
        return result;
    }

    @Override
    public void removeLoader(AdLoader loader, boolean release) {
        long startTime = System.currentTimeMillis();
        super.removeLoader(loader, release);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1744621948351L) {
            System.out.println(elapsedTime + "ms)");
        }
    }
}
