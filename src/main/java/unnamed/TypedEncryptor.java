package unnamed;

import android.text.TextUtils;

import com.bytedance.applog.encryptor.IEncryptorType;

public class TypedEncryptor implements IEncryptorType, Encryptor {

    public final Encryptor delegate;
    public final String typeName;

    public TypedEncryptor(Encryptor encryptor, String typeName) {
        this.delegate = encryptor;
        this.typeName = typeName;
    }

    @Override
    public String encryptorType() {
        return TextUtils.isEmpty(typeName) ? "a" : typeName;
    }

    @Override
    public byte[] encrypt(byte[] content, int type) {
        if(delegate != null) {
            return delegate.encrypt(content,type);
        }

        return content;
    }
}
