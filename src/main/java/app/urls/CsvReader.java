/*
 * Wraps one asset stream; moveToRow reads forward line by line and keeps only the current row's
 * split columns for getColumn. Rows can only be visited in rising order, and close must be called
 * when done.
 */
package app.urls;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a comma-separated file from the assets one row at a time: row 0 is the header line,
 * column 0 the row number.
 */
public class CsvReader {

    private final BufferedReader reader;
    /**
     * -1 means no line has been read yet, so moveToRow(0) reads the header.
     */
    private int row = -1;
    private String[] columns = new String[0];

    public CsvReader(Context context, String assetPath) throws IOException {
        reader = new BufferedReader(new InputStreamReader(context.getAssets().open(assetPath), StandardCharsets.UTF_8));
    }

    /**
     * Moves forward to the given row; past the last row the columns are empty.
     */
    public void moveToRow(int index) throws IOException {
        // An index at or below the current row reads nothing, and the current row stays.
        while (row < index) {
            String line = reader.readLine();
            // Limit -1 keeps trailing empty fields: "a,," gives three columns, not one.
            columns = line == null ? new String[0] : line.split(",", -1);
            row++;
        }
    }

    public String getColumn(int index) {
        // Indexes past the row's end give an empty string, as does any column once the last row is
        // passed.
        return index < columns.length ? columns[index] : "";
    }

    public void close() {
        try {
            reader.close();
        } catch (IOException ignored) {
        }
    }
}
