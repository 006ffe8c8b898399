package unnamed;

public interface Executable extends Runnable {
}
