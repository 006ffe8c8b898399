// Stand-in for com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto of the maker's ad SDK (com.yao.guang), which no registry serves: its protobuf messages,
// real protobuf Messages on the served protobuf-java (see ProtoSupport), with the fields their callers use.
package com.yao.guang.adcore.ad.data.pb;

import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.yao.guang.base.net.proto.ProtoSupport;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class AdAutoStrategyProto {
    static final com.google.protobuf.Descriptors.FileDescriptor FILE = ProtoSupport.file("yg.autostg", new String[][]{
            {"AdAutoStrategy", "*adAutoStrategyTables:AdAutoStrategyTable:1"},
            {"AdAutoStrategyTable", "abscissa:int32:1", "*adPlatforms:string:2", "*autoStrategyDetails:AdAutoStrategyItem:3", "bidPriceHigh:double:4", "bidPriceLow:double:5"},
            {"AdAutoStrategyItem", "ecpmGapHigh:double:1", "ecpmGapLow:double:2", "ordinate:int32:3", "probability:double:4"}
    });

    private AdAutoStrategyProto() {
    }

    public static final class AdAutoStrategy extends ProtoSupport.Msg {
        static final com.google.protobuf.Descriptors.Descriptor DESCRIPTOR = FILE.findMessageTypeByName("AdAutoStrategy");

        AdAutoStrategy(DynamicMessage data) {
            super(data);
        }

        public static AdAutoStrategy getDefaultInstance() {
            return new AdAutoStrategy(DynamicMessage.getDefaultInstance(DESCRIPTOR));
        }

        public static Builder newBuilder() {
            return new Builder(DynamicMessage.newBuilder(DESCRIPTOR));
        }

        /**
         * Only the InputStream overload exists in this stub. A generated protobuf message also has
         * parseFrom overloads for byte arrays, ByteString and CodedInputStream.
         */
        public static AdAutoStrategy parseFrom(InputStream input) throws IOException {
            return new AdAutoStrategy(DynamicMessage.parseFrom(DESCRIPTOR, input));
        }

        @Override
        protected ProtoSupport.Msg wrap(DynamicMessage other) {
            return new AdAutoStrategy(other);
        }

        @Override
        protected Builder builderOf(DynamicMessage.Builder other) {
            return new Builder(other);
        }

        @Override
        public Builder toBuilder() {
            return new Builder(data.toBuilder());
        }

        public List<AdAutoStrategyTable> getAdAutoStrategyTablesList() {
            return msgs("adAutoStrategyTables", AdAutoStrategyTable::new);
        }

        public AdAutoStrategyTable getAdAutoStrategyTables(int index) {
            return getAdAutoStrategyTablesList().get(index);
        }

        public int getAdAutoStrategyTablesCount() {
            return getAdAutoStrategyTablesList().size();
        }

        public static final class Builder extends ProtoSupport.Builder<Builder> {
            Builder(DynamicMessage.Builder data) {
                super(data);
            }

            @Override
            protected ProtoSupport.Msg wrap(DynamicMessage built) {
                return new AdAutoStrategy(built);
            }

            @Override
            protected Builder self(DynamicMessage.Builder other) {
                return new Builder(other);
            }

            @Override
            public AdAutoStrategy build() {
                return (AdAutoStrategy) super.build();
            }

            public Builder addAdAutoStrategyTables(AdAutoStrategyTable value) {
                return append("adAutoStrategyTables", value);
            }

            public Builder setAdAutoStrategyTables(int index, AdAutoStrategyTable value) {
                return putAt("adAutoStrategyTables", index, value);
            }
        }
    }

    public static final class AdAutoStrategyTable extends ProtoSupport.Msg {
        static final com.google.protobuf.Descriptors.Descriptor DESCRIPTOR = FILE.findMessageTypeByName("AdAutoStrategyTable");

        AdAutoStrategyTable(DynamicMessage data) {
            super(data);
        }

        public static AdAutoStrategyTable getDefaultInstance() {
            return new AdAutoStrategyTable(DynamicMessage.getDefaultInstance(DESCRIPTOR));
        }

        public static Builder newBuilder() {
            return new Builder(DynamicMessage.newBuilder(DESCRIPTOR));
        }

        @Override
        protected ProtoSupport.Msg wrap(DynamicMessage other) {
            return new AdAutoStrategyTable(other);
        }

        @Override
        protected Builder builderOf(DynamicMessage.Builder other) {
            return new Builder(other);
        }

        @Override
        public Builder toBuilder() {
            return new Builder(data.toBuilder());
        }

        public int getAbscissa() {
            return i32("abscissa");
        }

        public List<String> getAdPlatformsList() {
            return scalars("adPlatforms");
        }

        public List<AdAutoStrategyItem> getAutoStrategyDetailsList() {
            return msgs("autoStrategyDetails", AdAutoStrategyItem::new);
        }

        public double getBidPriceHigh() {
            return dbl("bidPriceHigh");
        }

        public double getBidPriceLow() {
            return dbl("bidPriceLow");
        }

        public static final class Builder extends ProtoSupport.Builder<Builder> {
            Builder(DynamicMessage.Builder data) {
                super(data);
            }

            @Override
            protected ProtoSupport.Msg wrap(DynamicMessage built) {
                return new AdAutoStrategyTable(built);
            }

            @Override
            protected Builder self(DynamicMessage.Builder other) {
                return new Builder(other);
            }

            @Override
            public AdAutoStrategyTable build() {
                return (AdAutoStrategyTable) super.build();
            }
        }
    }

    /**
     * This stub has no static getDefaultInstance or newBuilder for AdAutoStrategyItem, although
     * every generated protobuf message class has both.
     */
    public static final class AdAutoStrategyItem extends ProtoSupport.Msg {
        static final com.google.protobuf.Descriptors.Descriptor DESCRIPTOR = FILE.findMessageTypeByName("AdAutoStrategyItem");

        AdAutoStrategyItem(DynamicMessage data) {
            super(data);
        }

        @Override
        protected ProtoSupport.Msg wrap(DynamicMessage other) {
            return new AdAutoStrategyItem(other);
        }

        @Override
        protected Builder builderOf(DynamicMessage.Builder other) {
            return new Builder(other);
        }

        @Override
        public Builder toBuilder() {
            return new Builder(data.toBuilder());
        }

        public double getEcpmGapHigh() {
            return dbl("ecpmGapHigh");
        }

        public double getEcpmGapLow() {
            return dbl("ecpmGapLow");
        }

        public int getOrdinate() {
            return i32("ordinate");
        }

        public double getProbability() {
            return dbl("probability");
        }

        public static final class Builder extends ProtoSupport.Builder<Builder> {
            Builder(DynamicMessage.Builder data) {
                super(data);
            }

            @Override
            protected ProtoSupport.Msg wrap(DynamicMessage built) {
                return new AdAutoStrategyItem(built);
            }

            @Override
            protected Builder self(DynamicMessage.Builder other) {
                return new Builder(other);
            }

            @Override
            public AdAutoStrategyItem build() {
                return (AdAutoStrategyItem) super.build();
            }
        }
    }
}
