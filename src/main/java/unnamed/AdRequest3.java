package unnamed;

import java.util.Map;

public class AdRequest3 {
    public static final int STATUS_INACTIVE = 0;
    public static final int STATUS_ACTIVE = 1;
    public static final int STATUS_PENDING = 2;
    public static final int STATUS_CLOSED = 3;

    private int status;
    private String name;
    private AdLoadCallback detail;
    private String label;
    private String code;
    private int level;
    private Double price;
    private Map<String, Double> prices;
    private boolean enabled;
    private int count;

    public AdRequest3() {
    }

    public boolean hasActivePrices() {
        return isActive() && getPrices() != null && getPrices().size() != 0;
    }

    public boolean isActiveWithoutPrices() {
        return isActive() && (getPrices() == null || getPrices().size() == 0);
    }

    public static RequestConfigBuilder newBuilder() {
        return new RequestConfigBuilder();
    }

    public static final class RequestConfigBuilder {
        private String name;
        private String code;
        private String label;
        private int level;
        private AdLoadCallback detail;
        private int status;
        private Double price;
        private boolean enabled = false;
        private int count;
        private Map<String, Double> prices;

        private RequestConfigBuilder() {

        }

        public RequestConfigBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public RequestConfigBuilder setPrices(Map<String, Double> prices) {
            this.prices = prices;
            return this;
        }

        public RequestConfigBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public RequestConfigBuilder setLevel(int level) {
            this.level = level;
            return this;
        }

        public RequestConfigBuilder setDetail(AdLoadCallback detail) {
            this.detail = detail;
            return this;
        }

        public RequestConfigBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        public RequestConfigBuilder setPrice(Double price) {
            this.price = price;
            return this;
        }

        public RequestConfigBuilder setCode(String code) {
            this.code = code;
            return this;
        }

        public RequestConfigBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public RequestConfigBuilder setStatus(int status) {
            this.status = status;
            return this;
        }

        public AdRequest3 build() {
            AdRequest3 adRequest = new AdRequest3();
            AdRequest3.setDetail(adRequest, this.detail);
            AdRequest3.setPrice(adRequest, this.price);
            AdRequest3.setPrices(adRequest, this.prices);
            AdRequest3.setLevel(adRequest, this.level);
            AdRequest3.setName(adRequest, this.name);
            AdRequest3.setLabel(adRequest, this.label);
            AdRequest3.setCode(adRequest, this.code);
            AdRequest3.setStatus(adRequest, this.status);
            AdRequest3.setEnabled(adRequest, this.enabled);
            AdRequest3.setCount(adRequest, this.count);
            return adRequest;
        }
    }

    public int getLevel() {
        return level;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    public AdLoadCallback getDetail() {
        return detail;
    }

    public boolean isActive() {
        return status == STATUS_ACTIVE;
    }

    public Double getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public Map<String, Double> getPrices() {
        return prices;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static int setCount(AdRequest3 request, int value) {
        long start = System.currentTimeMillis();
        request.count = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948089L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static String setName(AdRequest3 request, String value) {
        long start = System.currentTimeMillis();
        request.name = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948089L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static Map setPrices(AdRequest3 request, Map value) {
        long start = System.currentTimeMillis();
        request.prices = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948089L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static String setCode(AdRequest3 request, String value) {
        long start = System.currentTimeMillis();
        request.code = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948089L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static String typeName(int type) {
        long start = System.currentTimeMillis();
        String result;
        if (type == 0) {
            result = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1744621948089L) {
                System.out.println(elapsed + "");
            }

            return result;
        } else if (type == 1) {
            result = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1744621948089L) {
                System.out.println(elapsed + "");
            }

            return result;
        } else if (type == 2) {
            result = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1744621948089L) {
                System.out.println(elapsed + "");
            }

            return result;
        } else if (type == 3) {
            result = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1744621948089L) {
                System.out.println(elapsed + "");
            }

            return result;
        } else {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1744621948089L) {
                System.out.println(elapsed + "");
            }

            return "";
        }
    }

    public static boolean setEnabled(AdRequest3 request, boolean value) {
        long start = System.currentTimeMillis();
        request.enabled = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948089L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static Double setPrice(AdRequest3 request, Double value) {
        long start = System.currentTimeMillis();
        request.price = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948089L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static int setStatus(AdRequest3 request, int value) {
        long start = System.currentTimeMillis();
        request.status = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948089L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static boolean isActiveStatus(int status) {
        long start = System.currentTimeMillis();
        boolean active = status == 1;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948089L) {
            System.out.println(elapsed + "");
        }

        return active;
    }

    public static String setLabel(AdRequest3 request, String value) {
        long start = System.currentTimeMillis();
        request.label = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948089L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static AdLoadCallback setDetail(AdRequest3 request, AdLoadCallback value) {
        long start = System.currentTimeMillis();
        request.detail = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948089L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static int setLevel(AdRequest3 request, int value) {
        long start = System.currentTimeMillis();
        request.level = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948089L) {
            System.out.println(elapsed + "");
        }

        return value;
    }
}
