package unnamed;

public class ForegroundKeys {

    public static final String IS_FOREGROUND = "is_foreground";
}
