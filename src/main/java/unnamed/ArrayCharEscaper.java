package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.escape.ElementTypesAreNonnullByDefault;

import java.util.Map;

import javax.annotation.CheckForNull;

/**
 * An escaper that looks up replacements for characters below the array length in a replacement
 * array and hands code points outside the safe range to {@link #escapeUnsafe(int)}.
 */
@ElementTypesAreNonnullByDefault
@Beta
@GwtCompatible
public abstract class ArrayCharEscaper extends CodePointEscaper {

  /** The replacement array. */
  private final char[][] replacements;

  /** The number of elements in the replacement array. */
  private final int replacementsLength;

  /** The lowest safe Java char. */
  private final char safeMinChar;
  /** The highest safe Java char. */
  private final char safeMaxChar;

  /** The lowest safe code point. */
  private final int safeMin;
  /** The highest safe code point. */
  private final int safeMax;

  /**
   * Creates a new {@code ArrayCharEscaper} with the given replacement mappings and two indexes
   * that mark the bounds of the safe character range.
   *
   * @param replacementMap a map of characters to their replacement values
   * @param safeMin the lowest safe <b>unescaped</b> character
   * @param safeMax the highest safe <b>unescaped</b> character
   * @param unsafeReplacement a default replacement for unsafe characters
   */
  public ArrayCharEscaper(
      Map<Character, String> replacementMap, int safeMin, int safeMax, String unsafeReplacement) {
    this(ReplacementTable.create(replacementMap), safeMin, safeMax, unsafeReplacement);
  }

  /**
   * Creates a new {@code ArrayCharEscaper} with the given replacement data and two indexes that
   * mark the bounds of the safe character range.
   *
   * @param replacements a replacement table describing the escape sequences for specific characters
   * @param safeMin the lowest safe <b>unescaped</b> character
   * @param safeMax the highest safe <b>unescaped</b> character
   * @param unsafeReplacement a default replacement for unsafe characters
   */
  public ArrayCharEscaper(ReplacementTable replacements, int safeMin, int safeMax, String unsafeReplacement) {
    Checks.checkNotNull(replacements);
    this.replacements = replacements.getReplacementArray();
    this.replacementsLength = this.replacements.length;
    if (safeMax < safeMin) {
      // An empty safe range becomes opposite extremes so that every range test fails.
      safeMax = -1;
      safeMin = Integer.MAX_VALUE;
    }
    this.safeMin = safeMin;
    this.safeMax = safeMax;
    // Set the safe range Java chars, which never reach into the surrogate range.
    if (safeMin >= 0xD800) {
      // No char is safe, so use an empty range
      this.safeMinChar = Character.MAX_VALUE;
      this.safeMaxChar = 0;
    } else {
      this.safeMinChar = (char) safeMin;
      this.safeMaxChar = (char) Math.min(safeMax, 0xD7FF);
    }
  }

  @CheckForNull
  public abstract char[] escapeUnsafe(int c);

  @CheckForNull
  @Override
  public final char[] escape(int cp) {
    // Characters with an entry in the replacement array use that entry.
    if (cp < replacementsLength) {
      char[] chars = replacements[cp];
      if (chars != null) {
        return chars;
      }
    }
    if (cp >= safeMin && cp <= safeMax) {
      // Inside the safe range nothing is escaped.
      return null;
    } else {
      return escapeUnsafe(cp);
    }
  }

  @Override
  public final int nextEscapeIndex(CharSequence s, int start, int end) {
    while (start < end) {
      char c = s.charAt(start);
      if ((c < replacementsLength && replacements[c] != null)
          || c > safeMaxChar
          || c < safeMinChar) {
        break;
      }
      start++;
    }
    return start;
  }

  @Override
  public final String escape(String s) {
    Checks.checkNotNull(s);
    for (int i = 0, len = s.length(); i < len; i++) {
      char c = s.charAt(i);
      if ((c < replacementsLength && replacements[c] != null)
          || c > safeMaxChar
          || c < safeMinChar) {
        return escapeSlow(s, i);
      }
    }
    return s;
  }
}
