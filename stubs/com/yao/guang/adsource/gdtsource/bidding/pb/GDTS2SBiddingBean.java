// Stand-in for com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean of the maker's ad SDK (com.yao.guang), which no registry serves: its protobuf messages,
// real protobuf Messages on the served protobuf-java (see ProtoSupport), with the fields their callers use.
package com.yao.guang.adsource.gdtsource.bidding.pb;

import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.yao.guang.base.net.proto.ProtoSupport;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class GDTS2SBiddingBean {
    static final com.google.protobuf.Descriptors.FileDescriptor FILE = ProtoSupport.file("yg.gdt", new String[][]{
            {"Req", "ext:Ext:1", "app:App:2", "*imp:Imp:3", "sessionId:string:4", "device:Device:5"},
            {"Ext", "buyerId:string:1", "wxInstalled:bool:2", "opensdkVer:string:3", "sdkInfo:string:4"},
            {"App", "id:string:1", "bundle:string:2", "name:string:3"},
            {"Imp", "bidfloorcur:string:1", "tagid:string:2", "video:Video:3"},
            {"Video", "h:int32:1", "w:int32:2"},
            {"Device", "ua:string:1", "h:int32:2", "w:int32:3", "connectiontype:int32:4", "ifa:string:5", "make:string:6", "model:string:7", "osv:string:8", "os:string:9", "devicetype:string:10", "language:string:11", "geo:Geo:12", "ext:DeviceExt:13"},
            {"Geo", "country:string:1"},
            {"DeviceExt", "oaid:string:1", "androidId:string:2"},
            {"Resp", "id:string:1", "bidid:string:2", "cur:string:3", "token:string:4", "nbr:string:5", "*seatbid:SeatBid:6"},
            {"SeatBid", "seat:string:1", "*bid:Bid:2"},
            {"Bid", "price:double:1", "lurl:string:2", "nurl:string:3", "id:string:4", "impid:string:5", "cid:string:6", "crid:string:7", "bundle:string:8", "h:int32:9", "w:int32:10"}
    });

    private GDTS2SBiddingBean() {
    }

    public static final class Req extends ProtoSupport.Msg {
        static final com.google.protobuf.Descriptors.Descriptor DESCRIPTOR = FILE.findMessageTypeByName("Req");

        Req(DynamicMessage data) {
            super(data);
        }

        public static Req getDefaultInstance() {
            return new Req(DynamicMessage.getDefaultInstance(DESCRIPTOR));
        }

        public static Builder newBuilder() {
            return new Builder(DynamicMessage.newBuilder(DESCRIPTOR));
        }

        @Override
        protected ProtoSupport.Msg wrap(DynamicMessage other) {
            return new Req(other);
        }

        @Override
        protected Builder builderOf(DynamicMessage.Builder other) {
            return new Builder(other);
        }

        @Override
        public Builder toBuilder() {
            return new Builder(data.toBuilder());
        }

        public Ext getExt() {
            return msg("ext", Ext::new);
        }

        public App getApp() {
            return msg("app", App::new);
        }

        public List<Imp> getImpList() {
            return msgs("imp", Imp::new);
        }

        public Imp getImp(int index) {
            return getImpList().get(index);
        }

        public int getImpCount() {
            return getImpList().size();
        }

        public String getSessionId() {
            return str("sessionId");
        }

        public Device getDevice() {
            return msg("device", Device::new);
        }

        public static final class Builder extends ProtoSupport.Builder<Builder> {
            Builder(DynamicMessage.Builder data) {
                super(data);
            }

            @Override
            protected ProtoSupport.Msg wrap(DynamicMessage built) {
                return new Req(built);
            }

            @Override
            protected Builder self(DynamicMessage.Builder other) {
                return new Builder(other);
            }

            @Override
            public Req build() {
                return (Req) super.build();
            }

            public Builder setExt(Ext value) {
                return put("ext", value);
            }

            public Builder setApp(App value) {
                return put("app", value);
            }

            public Builder addImp(Imp value) {
                return append("imp", value);
            }

            public Builder setImp(int index, Imp value) {
                return putAt("imp", index, value);
            }

            public Builder setSessionId(String value) {
                return put("sessionId", value);
            }

            public Builder setDevice(Device value) {
                return put("device", value);
            }
        }
    }

    public static final class Ext extends ProtoSupport.Msg {
        static final com.google.protobuf.Descriptors.Descriptor DESCRIPTOR = FILE.findMessageTypeByName("Ext");

        Ext(DynamicMessage data) {
            super(data);
        }

        public static Ext getDefaultInstance() {
            return new Ext(DynamicMessage.getDefaultInstance(DESCRIPTOR));
        }

        public static Builder newBuilder() {
            return new Builder(DynamicMessage.newBuilder(DESCRIPTOR));
        }

        @Override
        protected ProtoSupport.Msg wrap(DynamicMessage other) {
            return new Ext(other);
        }

        @Override
        protected Builder builderOf(DynamicMessage.Builder other) {
            return new Builder(other);
        }

        @Override
        public Builder toBuilder() {
            return new Builder(data.toBuilder());
        }

        public String getBuyerId() {
            return str("buyerId");
        }

        public boolean getWxInstalled() {
            return bool("wxInstalled");
        }

        public String getOpensdkVer() {
            return str("opensdkVer");
        }

        public String getSdkInfo() {
            return str("sdkInfo");
        }

        public static final class Builder extends ProtoSupport.Builder<Builder> {
            Builder(DynamicMessage.Builder data) {
                super(data);
            }

            @Override
            protected ProtoSupport.Msg wrap(DynamicMessage built) {
                return new Ext(built);
            }

            @Override
            protected Builder self(DynamicMessage.Builder other) {
                return new Builder(other);
            }

            @Override
            public Ext build() {
                return (Ext) super.build();
            }

            public Builder setBuyerId(String value) {
                return put("buyerId", value);
            }

            public Builder setWxInstalled(boolean value) {
                return put("wxInstalled", value);
            }

            public Builder setOpensdkVer(String value) {
                return put("opensdkVer", value);
            }

            public Builder setSdkInfo(String value) {
                return put("sdkInfo", value);
            }
        }
    }

    public static final class App extends ProtoSupport.Msg {
        static final com.google.protobuf.Descriptors.Descriptor DESCRIPTOR = FILE.findMessageTypeByName("App");

        App(DynamicMessage data) {
            super(data);
        }

        public static App getDefaultInstance() {
            return new App(DynamicMessage.getDefaultInstance(DESCRIPTOR));
        }

        public static Builder newBuilder() {
            return new Builder(DynamicMessage.newBuilder(DESCRIPTOR));
        }

        @Override
        protected ProtoSupport.Msg wrap(DynamicMessage other) {
            return new App(other);
        }

        @Override
        protected Builder builderOf(DynamicMessage.Builder other) {
            return new Builder(other);
        }

        @Override
        public Builder toBuilder() {
            return new Builder(data.toBuilder());
        }

        public String getId() {
            return str("id");
        }

        public String getBundle() {
            return str("bundle");
        }

        public String getName() {
            return str("name");
        }

        public static final class Builder extends ProtoSupport.Builder<Builder> {
            Builder(DynamicMessage.Builder data) {
                super(data);
            }

            @Override
            protected ProtoSupport.Msg wrap(DynamicMessage built) {
                return new App(built);
            }

            @Override
            protected Builder self(DynamicMessage.Builder other) {
                return new Builder(other);
            }

            @Override
            public App build() {
                return (App) super.build();
            }

            public Builder setId(String value) {
                return put("id", value);
            }

            public Builder setBundle(String value) {
                return put("bundle", value);
            }

            public Builder setName(String value) {
                return put("name", value);
            }
        }
    }

    public static final class Imp extends ProtoSupport.Msg {
        static final com.google.protobuf.Descriptors.Descriptor DESCRIPTOR = FILE.findMessageTypeByName("Imp");

        Imp(DynamicMessage data) {
            super(data);
        }

        public static Imp getDefaultInstance() {
            return new Imp(DynamicMessage.getDefaultInstance(DESCRIPTOR));
        }

        public static Builder newBuilder() {
            return new Builder(DynamicMessage.newBuilder(DESCRIPTOR));
        }

        @Override
        protected ProtoSupport.Msg wrap(DynamicMessage other) {
            return new Imp(other);
        }

        @Override
        protected Builder builderOf(DynamicMessage.Builder other) {
            return new Builder(other);
        }

        @Override
        public Builder toBuilder() {
            return new Builder(data.toBuilder());
        }

        public String getBidfloorcur() {
            return str("bidfloorcur");
        }

        public String getTagid() {
            return str("tagid");
        }

        public Video getVideo() {
            return msg("video", Video::new);
        }

        public static final class Builder extends ProtoSupport.Builder<Builder> {
            Builder(DynamicMessage.Builder data) {
                super(data);
            }

            @Override
            protected ProtoSupport.Msg wrap(DynamicMessage built) {
                return new Imp(built);
            }

            @Override
            protected Builder self(DynamicMessage.Builder other) {
                return new Builder(other);
            }

            @Override
            public Imp build() {
                return (Imp) super.build();
            }

            public Builder setBidfloorcur(String value) {
                return put("bidfloorcur", value);
            }

            public Builder setTagid(String value) {
                return put("tagid", value);
            }

            public Builder setVideo(Video value) {
                return put("video", value);
            }
        }
    }

    public static final class Video extends ProtoSupport.Msg {
        static final com.google.protobuf.Descriptors.Descriptor DESCRIPTOR = FILE.findMessageTypeByName("Video");

        Video(DynamicMessage data) {
            super(data);
        }

        public static Video getDefaultInstance() {
            return new Video(DynamicMessage.getDefaultInstance(DESCRIPTOR));
        }

        public static Builder newBuilder() {
            return new Builder(DynamicMessage.newBuilder(DESCRIPTOR));
        }

        @Override
        protected ProtoSupport.Msg wrap(DynamicMessage other) {
            return new Video(other);
        }

        @Override
        protected Builder builderOf(DynamicMessage.Builder other) {
            return new Builder(other);
        }

        @Override
        public Builder toBuilder() {
            return new Builder(data.toBuilder());
        }

        public int getH() {
            return i32("h");
        }

        public int getW() {
            return i32("w");
        }

        public static final class Builder extends ProtoSupport.Builder<Builder> {
            Builder(DynamicMessage.Builder data) {
                super(data);
            }

            @Override
            protected ProtoSupport.Msg wrap(DynamicMessage built) {
                return new Video(built);
            }

            @Override
            protected Builder self(DynamicMessage.Builder other) {
                return new Builder(other);
            }

            @Override
            public Video build() {
                return (Video) super.build();
            }

            public Builder setH(int value) {
                return put("h", value);
            }

            public Builder setW(int value) {
                return put("w", value);
            }
        }
    }

    public static final class Device extends ProtoSupport.Msg {
        static final com.google.protobuf.Descriptors.Descriptor DESCRIPTOR = FILE.findMessageTypeByName("Device");

        Device(DynamicMessage data) {
            super(data);
        }

        public static Device getDefaultInstance() {
            return new Device(DynamicMessage.getDefaultInstance(DESCRIPTOR));
        }

        public static Builder newBuilder() {
            return new Builder(DynamicMessage.newBuilder(DESCRIPTOR));
        }

        @Override
        protected ProtoSupport.Msg wrap(DynamicMessage other) {
            return new Device(other);
        }

        @Override
        protected Builder builderOf(DynamicMessage.Builder other) {
            return new Builder(other);
        }

        @Override
        public Builder toBuilder() {
            return new Builder(data.toBuilder());
        }

        public String getUa() {
            return str("ua");
        }

        public int getH() {
            return i32("h");
        }

        public int getW() {
            return i32("w");
        }

        public int getConnectiontype() {
            return i32("connectiontype");
        }

        public String getIfa() {
            return str("ifa");
        }

        public String getMake() {
            return str("make");
        }

        public String getModel() {
            return str("model");
        }

        public String getOsv() {
            return str("osv");
        }

        public String getOs() {
            return str("os");
        }

        public String getDevicetype() {
            return str("devicetype");
        }

        public String getLanguage() {
            return str("language");
        }

        public Geo getGeo() {
            return msg("geo", Geo::new);
        }

        public DeviceExt getExt() {
            return msg("ext", DeviceExt::new);
        }

        public static final class Builder extends ProtoSupport.Builder<Builder> {
            Builder(DynamicMessage.Builder data) {
                super(data);
            }

            @Override
            protected ProtoSupport.Msg wrap(DynamicMessage built) {
                return new Device(built);
            }

            @Override
            protected Builder self(DynamicMessage.Builder other) {
                return new Builder(other);
            }

            @Override
            public Device build() {
                return (Device) super.build();
            }

            public Builder setUa(String value) {
                return put("ua", value);
            }

            public Builder setH(int value) {
                return put("h", value);
            }

            public Builder setW(int value) {
                return put("w", value);
            }

            public Builder setConnectiontype(int value) {
                return put("connectiontype", value);
            }

            public Builder setIfa(String value) {
                return put("ifa", value);
            }

            public Builder setMake(String value) {
                return put("make", value);
            }

            public Builder setModel(String value) {
                return put("model", value);
            }

            public Builder setOsv(String value) {
                return put("osv", value);
            }

            public Builder setOs(String value) {
                return put("os", value);
            }

            public Builder setDevicetype(String value) {
                return put("devicetype", value);
            }

            public Builder setLanguage(String value) {
                return put("language", value);
            }

            public Builder setGeo(Geo value) {
                return put("geo", value);
            }

            public Builder setExt(DeviceExt value) {
                return put("ext", value);
            }
        }
    }

    public static final class Geo extends ProtoSupport.Msg {
        static final com.google.protobuf.Descriptors.Descriptor DESCRIPTOR = FILE.findMessageTypeByName("Geo");

        Geo(DynamicMessage data) {
            super(data);
        }

        public static Geo getDefaultInstance() {
            return new Geo(DynamicMessage.getDefaultInstance(DESCRIPTOR));
        }

        public static Builder newBuilder() {
            return new Builder(DynamicMessage.newBuilder(DESCRIPTOR));
        }

        @Override
        protected ProtoSupport.Msg wrap(DynamicMessage other) {
            return new Geo(other);
        }

        @Override
        protected Builder builderOf(DynamicMessage.Builder other) {
            return new Builder(other);
        }

        @Override
        public Builder toBuilder() {
            return new Builder(data.toBuilder());
        }

        public String getCountry() {
            return str("country");
        }

        public static final class Builder extends ProtoSupport.Builder<Builder> {
            Builder(DynamicMessage.Builder data) {
                super(data);
            }

            @Override
            protected ProtoSupport.Msg wrap(DynamicMessage built) {
                return new Geo(built);
            }

            @Override
            protected Builder self(DynamicMessage.Builder other) {
                return new Builder(other);
            }

            @Override
            public Geo build() {
                return (Geo) super.build();
            }

            public Builder setCountry(String value) {
                return put("country", value);
            }
        }
    }

    public static final class DeviceExt extends ProtoSupport.Msg {
        static final com.google.protobuf.Descriptors.Descriptor DESCRIPTOR = FILE.findMessageTypeByName("DeviceExt");

        DeviceExt(DynamicMessage data) {
            super(data);
        }

        public static DeviceExt getDefaultInstance() {
            return new DeviceExt(DynamicMessage.getDefaultInstance(DESCRIPTOR));
        }

        public static Builder newBuilder() {
            return new Builder(DynamicMessage.newBuilder(DESCRIPTOR));
        }

        @Override
        protected ProtoSupport.Msg wrap(DynamicMessage other) {
            return new DeviceExt(other);
        }

        @Override
        protected Builder builderOf(DynamicMessage.Builder other) {
            return new Builder(other);
        }

        @Override
        public Builder toBuilder() {
            return new Builder(data.toBuilder());
        }

        public String getOaid() {
            return str("oaid");
        }

        public String getAndroidId() {
            return str("androidId");
        }

        public static final class Builder extends ProtoSupport.Builder<Builder> {
            Builder(DynamicMessage.Builder data) {
                super(data);
            }

            @Override
            protected ProtoSupport.Msg wrap(DynamicMessage built) {
                return new DeviceExt(built);
            }

            @Override
            protected Builder self(DynamicMessage.Builder other) {
                return new Builder(other);
            }

            @Override
            public DeviceExt build() {
                return (DeviceExt) super.build();
            }

            public Builder setOaid(String value) {
                return put("oaid", value);
            }

            public Builder setAndroidId(String value) {
                return put("androidId", value);
            }
        }
    }

    public static final class Resp extends ProtoSupport.Msg {
        static final com.google.protobuf.Descriptors.Descriptor DESCRIPTOR = FILE.findMessageTypeByName("Resp");

        Resp(DynamicMessage data) {
            super(data);
        }

        public static Resp getDefaultInstance() {
            return new Resp(DynamicMessage.getDefaultInstance(DESCRIPTOR));
        }

        public static Builder newBuilder() {
            return new Builder(DynamicMessage.newBuilder(DESCRIPTOR));
        }

        @Override
        protected ProtoSupport.Msg wrap(DynamicMessage other) {
            return new Resp(other);
        }

        @Override
        protected Builder builderOf(DynamicMessage.Builder other) {
            return new Builder(other);
        }

        @Override
        public Builder toBuilder() {
            return new Builder(data.toBuilder());
        }

        public String getId() {
            return str("id");
        }

        public String getBidid() {
            return str("bidid");
        }

        public String getCur() {
            return str("cur");
        }

        public String getToken() {
            return str("token");
        }

        public String getNbr() {
            return str("nbr");
        }

        public List<SeatBid> getSeatbidList() {
            return msgs("seatbid", SeatBid::new);
        }

        public SeatBid getSeatbid(int index) {
            return getSeatbidList().get(index);
        }

        public int getSeatbidCount() {
            return getSeatbidList().size();
        }

        public static final class Builder extends ProtoSupport.Builder<Builder> {
            Builder(DynamicMessage.Builder data) {
                super(data);
            }

            @Override
            protected ProtoSupport.Msg wrap(DynamicMessage built) {
                return new Resp(built);
            }

            @Override
            protected Builder self(DynamicMessage.Builder other) {
                return new Builder(other);
            }

            @Override
            public Resp build() {
                return (Resp) super.build();
            }

            public Builder setId(String value) {
                return put("id", value);
            }

            public Builder setBidid(String value) {
                return put("bidid", value);
            }

            public Builder setCur(String value) {
                return put("cur", value);
            }

            public Builder setToken(String value) {
                return put("token", value);
            }

            public Builder setNbr(String value) {
                return put("nbr", value);
            }

            public Builder addSeatbid(SeatBid value) {
                return append("seatbid", value);
            }

            public Builder setSeatbid(int index, SeatBid value) {
                return putAt("seatbid", index, value);
            }
        }
    }

    public static final class SeatBid extends ProtoSupport.Msg {
        static final com.google.protobuf.Descriptors.Descriptor DESCRIPTOR = FILE.findMessageTypeByName("SeatBid");

        SeatBid(DynamicMessage data) {
            super(data);
        }

        public static SeatBid getDefaultInstance() {
            return new SeatBid(DynamicMessage.getDefaultInstance(DESCRIPTOR));
        }

        public static Builder newBuilder() {
            return new Builder(DynamicMessage.newBuilder(DESCRIPTOR));
        }

        @Override
        protected ProtoSupport.Msg wrap(DynamicMessage other) {
            return new SeatBid(other);
        }

        @Override
        protected Builder builderOf(DynamicMessage.Builder other) {
            return new Builder(other);
        }

        @Override
        public Builder toBuilder() {
            return new Builder(data.toBuilder());
        }

        public String getSeat() {
            return str("seat");
        }

        public List<Bid> getBidList() {
            return msgs("bid", Bid::new);
        }

        public Bid getBid(int index) {
            return getBidList().get(index);
        }

        public int getBidCount() {
            return getBidList().size();
        }

        public static final class Builder extends ProtoSupport.Builder<Builder> {
            Builder(DynamicMessage.Builder data) {
                super(data);
            }

            @Override
            protected ProtoSupport.Msg wrap(DynamicMessage built) {
                return new SeatBid(built);
            }

            @Override
            protected Builder self(DynamicMessage.Builder other) {
                return new Builder(other);
            }

            @Override
            public SeatBid build() {
                return (SeatBid) super.build();
            }

            public Builder setSeat(String value) {
                return put("seat", value);
            }

            public Builder addBid(Bid value) {
                return append("bid", value);
            }

            public Builder setBid(int index, Bid value) {
                return putAt("bid", index, value);
            }
        }
    }

    public static final class Bid extends ProtoSupport.Msg {
        static final com.google.protobuf.Descriptors.Descriptor DESCRIPTOR = FILE.findMessageTypeByName("Bid");

        Bid(DynamicMessage data) {
            super(data);
        }

        public static Bid getDefaultInstance() {
            return new Bid(DynamicMessage.getDefaultInstance(DESCRIPTOR));
        }

        public static Builder newBuilder() {
            return new Builder(DynamicMessage.newBuilder(DESCRIPTOR));
        }

        @Override
        protected ProtoSupport.Msg wrap(DynamicMessage other) {
            return new Bid(other);
        }

        @Override
        protected Builder builderOf(DynamicMessage.Builder other) {
            return new Builder(other);
        }

        @Override
        public Builder toBuilder() {
            return new Builder(data.toBuilder());
        }

        public double getPrice() {
            return dbl("price");
        }

        public String getLurl() {
            return str("lurl");
        }

        public String getNurl() {
            return str("nurl");
        }

        public String getId() {
            return str("id");
        }

        public String getImpid() {
            return str("impid");
        }

        public String getCid() {
            return str("cid");
        }

        public String getCrid() {
            return str("crid");
        }

        public String getBundle() {
            return str("bundle");
        }

        public int getH() {
            return i32("h");
        }

        public int getW() {
            return i32("w");
        }

        public static final class Builder extends ProtoSupport.Builder<Builder> {
            Builder(DynamicMessage.Builder data) {
                super(data);
            }

            @Override
            protected ProtoSupport.Msg wrap(DynamicMessage built) {
                return new Bid(built);
            }

            @Override
            protected Builder self(DynamicMessage.Builder other) {
                return new Builder(other);
            }

            @Override
            public Bid build() {
                return (Bid) super.build();
            }

            public Builder setPrice(double value) {
                return put("price", value);
            }

            public Builder setLurl(String value) {
                return put("lurl", value);
            }

            public Builder setNurl(String value) {
                return put("nurl", value);
            }

            public Builder setId(String value) {
                return put("id", value);
            }

            public Builder setImpid(String value) {
                return put("impid", value);
            }

            public Builder setCid(String value) {
                return put("cid", value);
            }

            public Builder setCrid(String value) {
                return put("crid", value);
            }

            public Builder setBundle(String value) {
                return put("bundle", value);
            }

            public Builder setH(int value) {
                return put("h", value);
            }

            public Builder setW(int value) {
                return put("w", value);
            }
        }
    }
}
