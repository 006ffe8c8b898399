// Stand-in for com.yao.guang.base.net.proto.bean.NetProtobuf of the maker's ad SDK (com.yao.guang), which no registry serves: members its callers use, no network.
package com.yao.guang.base.net.proto.bean;

public class NetProtobuf {
    public static class Response {
        public int code;
        public Object data;
        public Object msg;
        public int getCode() { return code; }
        @SuppressWarnings("unchecked")
        public <T> T getData() { return (T) data; }
        @SuppressWarnings("unchecked")
        public <T> T getMsg() { return (T) msg; }
        public static <T> T parseFrom(byte[] a0) { return null; }
    }
}
