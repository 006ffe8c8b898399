// Stand-in for com.bytedance.applog.encryptor.IEncryptorType (the AppLog analytics SDK), which no registry serves:
// names the encryptor that the app hands to the SDK.
package com.bytedance.applog.encryptor;

public interface IEncryptorType {
    String encryptorType();
}
