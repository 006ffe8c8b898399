package unnamed;

/** An error of the ad SDK's config and tracking stores, handed to {@link EventReporter4#reportObject}. */
public class ErrorReport {
    /** The position the error belongs to, when there is one. */
    public String positionId;
    /** What kind of error it is. */
    public String type;
    /** The data that failed (a config's JSON, a session id). */
    public String content;
    /**
     * Free text of the error; null when it was never set.
     */
    public String message;
}
