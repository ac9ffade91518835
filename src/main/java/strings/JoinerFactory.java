package strings;

import java.util.StringJoiner;

/**
 * 字符连接工厂类
 */
public final class JoinerFactory {

	/**
	 * Returns a new {@code StringJoiner} composed from delimiter,prefix and suffix passed to this
	 * method.
	 * @param delimiter the sequence of characters to be used between each element added to this
	 * StringJoiner value
	 * @param prefix the sequence of characters to be used at the beginning of the joined result
	 * @param suffix the sequence of characters to be used at the end of the joined result
	 */
	public static StringJoiner newJoiner(CharSequence delimiter, CharSequence prefix, CharSequence suffix) {
		// Each call builds a fresh joiner, so callers never share accumulated state.
		return new StringJoiner(delimiter, prefix, suffix);
	}
}
