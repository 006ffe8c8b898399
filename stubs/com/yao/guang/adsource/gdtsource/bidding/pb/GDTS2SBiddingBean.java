// Stand-in for com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean of the maker's ad SDK (com.yao.guang), which no registry serves: members its callers use, no network.
package com.yao.guang.adsource.gdtsource.bidding.pb;

public class GDTS2SBiddingBean {
    public static class App {
        public static <T> T newBuilder() { return null; }
    }
    public static class Bid {
        protected Object lurl;
        protected Object nurl;
        protected double price;
        @SuppressWarnings("unchecked")
        public <T> T getLurl() { return (T) lurl; }
        @SuppressWarnings("unchecked")
        public <T> T getNurl() { return (T) nurl; }
        public double getPrice() { return price; }
        public static <T> T newBuilder() { return null; }
        public static class Builder {
        }
    }
    public static class Device {
        public static <T> T newBuilder() { return null; }
    }
    public static class DeviceExt {
        public static <T> T newBuilder() { return null; }
    }
    public static class Ext {
        public static <T> T newBuilder() { return null; }
    }
    public static class Geo {
        public static <T> T newBuilder() { return null; }
    }
    public static class Imp {
        public static <T> T newBuilder() { return null; }
    }
    public static class Req {
        public static <T> T newBuilder() { return null; }
    }
    public static class Resp {
        protected Object adm;
        protected String desc;
        protected Object ksOriginResponse;
        protected Object lossNoticeUrlList_2;
        protected String nbr;
        protected Object price;
        protected java.util.List<GDTS2SBiddingBean.SeatBid> seatbidList;
        protected Object statusCode;
        protected String token;
        protected Object winNoticeUrlList_2;
        @SuppressWarnings("unchecked")
        public <T> T getAdm() { return (T) adm; }
        public static <T> T getDefaultInstance() { return null; }
        public String getDesc() { return desc; }
        @SuppressWarnings("unchecked")
        public <T> T getKsOriginResponse() { return (T) ksOriginResponse; }
        @SuppressWarnings("unchecked")
        public <T> T getLossNoticeUrlList_2() { return (T) lossNoticeUrlList_2; }
        public String getNbr() { return nbr; }
        @SuppressWarnings("unchecked")
        public <T> T getPrice() { return (T) price; }
        public java.util.List<GDTS2SBiddingBean.SeatBid> getSeatbidList() { return seatbidList; }
        @SuppressWarnings("unchecked")
        public <T> T getStatusCode() { return (T) statusCode; }
        public String getToken() { return token; }
        @SuppressWarnings("unchecked")
        public <T> T getWinNoticeUrlList_2() { return (T) winNoticeUrlList_2; }
        public static <T> T newBuilder() { return null; }
        public static class Builder {
        }
    }
    public static class SeatBid {
        public static java.util.List<GDTS2SBiddingBean.Bid> getBidList() { return null; }
        public static <T> T newBuilder() { return null; }
        public static class Builder {
        }
    }
    public static class Video {
        public static <T> T newBuilder() { return null; }
    }
}
