package unnamed;

public interface LookupTable {

    AdChannel lookupValue(String key);

    int lookupCount(String key);
}
