/*
 * Joins the Named and Described contracts and adds a KEY constant, decoded once.
 */
package unnamed;

public interface PrefsKeys extends Named, Described {
    String KEY = EncodedStrings.decode("");
}
