package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ElementTypesAreNonnullByDefault;
import com.google.common.collect.ParametricNullness;

import java.util.Map;

import javax.annotation.CheckForNull;

@ElementTypesAreNonnullByDefault
@GwtCompatible
public abstract class DelegatingMapEntry<K, V> extends DelegatingObject implements Map.Entry<K,V> {
  public DelegatingMapEntry() {
  }

  @Override
  public abstract Map.Entry<K, V> delegate();

  @Override
  public boolean equals(@CheckForNull Object object) {
    return this.delegate().equals(object);
  }

  @Override
  @ParametricNullness
  public K getKey() {
    return this.delegate().getKey();
  }

  @Override
  @ParametricNullness
  public V getValue() {
    return this.delegate().getValue();
  }

  @Override
  public int hashCode() {
    return this.delegate().hashCode();
  }

  @Override
  @ParametricNullness
  public V setValue(@ParametricNullness V value) {
    return this.delegate().setValue(value);
  }

  public boolean standardEquals(@CheckForNull Object object) {
    boolean result = false;
    if (object instanceof Map.Entry) {
      Map.Entry<?, ?> that = (Map.Entry<?, ?>) object;
      if (ObjectUtil.equal(getKey(), that.getKey()) && ObjectUtil.equal(getValue(), that.getValue())) {
        result = true;
      }
    }
    return result;
  }

  public int standardHashCode() {
    K key = getKey();
    V value = getValue();
    return ((key == null) ? 0 : key.hashCode()) ^ ((value == null) ? 0 : value.hashCode());
  }

  @Beta
  public String standardToString() {
    String key = String.valueOf(getKey());
    String value = String.valueOf(getValue());
    return new StringBuilder(key.length() + 1 + value.length())
        .append(key)
        .append("=")
        .append(value)
        .toString();
  }
}
