package unnamed;

public interface AdErrorCodes {
    int CODE_FIRST = 10102;
    int CODE_SECOND = 10129;
    int CODE_THIRD = 10103;
}
