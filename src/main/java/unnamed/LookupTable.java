package unnamed;

public interface LookupTable {

    LookupResult lookupValue(String key);

    int lookupCount(String key);
}
