/*
 * Converts text one char at a time using a table read from the classpath resource /cfg/ts.tab, in
 * which each consecutive pair of characters is a from-to mapping. A lazily created singleton loads
 * the table once, and convert passes each char through the forward map. Chars with no mapping are
 * left as they are.
 */
package text.charconv;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CharConverter {
	private static CharConverter instance;
	private Map<Character, Character> CFanm, CSanm;

    /**
     * @throws java.io.IOException
     */
    private CharConverter() throws IOException {

        List<Character> mapping = loadConversionTable();
        CFanm = new HashMap<Character, Character>();
        CSanm = new HashMap<Character, Character>();
        // Pairs are read two at a time, e.g. the table "abcd" maps a to b and c to d. The
        // even-length check keeps i + 1 in range, and for a duplicate key the last pair wins.
        for (int i = 0; i < mapping.size(); i += 2) {
            CFanm.put(mapping.get(i), mapping.get(i + 1));
            CSanm.put(mapping.get(i + 1), mapping.get(i));
        }
    }

    public static CharConverter getInstance() throws IOException {
        if (instance == null) {
            instance = new CharConverter();
        }
        return instance;
    }

    /**
     * Every char of the resource is read, so any line breaks in the table count as characters too.
     */
    private List<Character> readTableFile(String tablename, String encoding)
            throws IOException {
        // begin reading file
        List<Character> list = new ArrayList<Character>();
        BufferedReader br = new BufferedReader(
                new InputStreamReader(getClass().getResourceAsStream(tablename),
                        encoding));
        int c;
        while ((c = br.read()) != -1) {
            list.add((char) c);
        }
        br.close();
        return list;
    }

    private List<Character> loadConversionTable() throws IOException {
        List<Character> mapping = readTableFile("/cfg/ts.tab", "UTF-8");
        // An odd count means a pair is incomplete, so loading throws and no instance is created.
        if (mapping.size() % 2 != 0) {
            throw new RuntimeException("The conversion table may be damaged or not exists");
        }
        return mapping;
    }

    public Character convertChar(char c) {
        if (CFanm.get(c) == null) {
            return c;
        } else {
            return CFanm.get(c);
        }
    }

    public String convert(String s) {
        char[] chars = new char[s.length()];
        for (int l = 0; l < s.length(); l++) {
            chars[l] = convertChar(s.charAt(l));
        }
        return new String(chars);
    }
}
