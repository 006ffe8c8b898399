package unnamed;

public interface PageStore extends Store {

}
