package unnamed;

public interface CacheKey extends Store {

}
